package unnamed

import android.database.ContentObserver

/** Lets [downloader] refresh the download [downloadId] whenever its content changes. */
class DownloadCompletionObserver protected constructor() : ContentObserver(null) {
    var downloadId: Long = 0
    /**
     * Must be set before the first onChange, or it throws.
     */
    lateinit var downloader: SystemDownloader

    /**
     * selfChange is ignored; every change refreshes the same downloadId.
     */
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        downloader.updateDownload(downloadId)
    }
}
