package unnamed

/** Download state of a content row as the screen shows it (the code also calls it DownloadStatus2). */
enum class ContentDownloadState {
    NOT_DOWNLOADED,
    PENDING,
    DOWNLOADING,
    DOWNLOADED,
    STORAGE_NOT_FOUND
}
