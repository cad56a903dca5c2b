/*
 * Each method passes straight through to one wrapper call, and getDownloadInfo may return null.
 */
package unnamed

import com.tonyodev.fetch2.database.DownloadInfo

/**
 * Repository for managing downloads.
 */
class DownloadRepository(private val wrapper: FetchDatabaseManagerWrapper) {

    fun getDownloadInfo(): DownloadInfo? {
        return wrapper.K()
    }

    fun removeDownload(downloadInfo: DownloadInfo) {
        wrapper.r(downloadInfo)
    }

    fun updateDownload(downloadInfo: DownloadInfo) {
        wrapper.H1(downloadInfo)
    }
}
