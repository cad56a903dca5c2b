/*
 * Copies each Fetch download event into the shared per-content progress and status flows, so
 * anything observing a content sees what the downloader exposes. Every overridden callback funnels
 * into update, and repeating an event just writes the same values again.
 */
package unnamed

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Fetch listener of LessonDownloader (missing from the first commit): mirrors each download's progress and status,
 * keyed by its tag (the content id), into the downloader's holders.
 */
class DownloadProgressListener(
    private val progressHolders: MutableMap<UUID, MutableStateFlow<Int?>>,
    private val statusHolders: MutableMap<UUID, MutableStateFlow<DownloadStatus?>>
) : FetchListener {

    private fun update(download: Download) {
        // A download without a tag is ignored; a tag that is not a UUID makes fromString throw
        // IllegalArgumentException.
        val contentId = UUID.fromString(download.tag ?: return)
        // Negative progress is stored as 0, so observers only ever see values of 0 or more.
        progressHolders.getOrPut(contentId) { MutableStateFlow(null) }.value = download.progress.coerceAtLeast(0)
        statusHolders.getOrPut(contentId) { MutableStateFlow(null) }.value = DownloadStatus.valueOf(download.status)
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) = update(download)

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) = update(download)

    override fun onCompleted(download: Download) = update(download)

    override fun onError(download: Download, error: Error, throwable: Throwable?) = update(download)

    override fun onPaused(download: Download) = update(download)

    override fun onCancelled(download: Download) = update(download)

    override fun onRemoved(download: Download) = update(download)

    override fun onDeleted(download: Download) = update(download)
}
