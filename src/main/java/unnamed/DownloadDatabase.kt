/*
 * Declares a closable store for download records of type T. It offers single and batch insert,
 * update and delete, and lookups by status, namespace, file, sort order or id list. A settable
 * delegate exposes an onChanged callback. Callers should close the store when finished, since it
 * extends Closeable.
 */
package unnamed

import com.tonyodev.fetch2.database.DownloadInfo

import java.io.Closeable

internal interface DownloadDatabase<T : DownloadInfo> : Closeable {

    fun insert(downloadInfo: DownloadInfo)

    fun getRequest(downloadInfo: DownloadInfo): Request

    fun getRequestHelper(): RequestHelper

    fun update(downloadInfo: DownloadInfo)

    fun delete(downloadInfo: DownloadInfo)

    fun get(): List<T>

    fun getByStatus(status: Int): List<T>

    fun getByNamespace(namespace: String): List<T>

    fun getBySortOrder(sortOrder: SortOrder): List<T>

    fun getByFile(file: String): DownloadInfo?

    fun getByIds(ids: List<Int>): List<T>

    /**
     * Passing null clears the delegate, as the nullable type allows.
     */
    fun setDelegate(delegate: Delegate<T>?)

    fun getDelegate(): Delegate<T>?

    fun createDownloadInfo(): DownloadInfo

    fun clearAll()

    fun countDownloads(includeAddRequest: Boolean): Long

    fun deleteBatch(infos: List<T>)

    fun updateBatch(infos: List<T>)

    interface Delegate<T : DownloadInfo> {
        fun onChanged(downloadInfo: DownloadInfo)
    }
}
