/*
 * Closeable store that looks downloads up by id or by Download object, reports pending work and
 * clears everything.
 */
package unnamed

import com.tonyodev.fetch2.Download
import java.io.Closeable

interface DownloadStore : Closeable {

    fun hasId(downloadId: Int): Boolean

    fun containsDownload(download: Download): Boolean

    fun existsById(downloadId: Int): Boolean

    fun hasPending(): Boolean

    fun clearAll()
}
