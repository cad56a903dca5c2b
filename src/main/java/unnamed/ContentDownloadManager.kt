package unnamed

import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.lesson.LessonModel
import java.util.UUID

/**
 * Manages downloads of content files and their download state.
 */
interface ContentDownloadManager {
    /**
     * Downloads the content with the given identifier.
     *
     * @param contentId The unique identifier of the content to download.
     */
    suspend fun fetchDownload(contentId: UUID): UUID

    /**
     * Cancels an active download operation.
     *
     * @param contentId The unique identifier of the content to cancel.
     */
    fun cancelDownload(contentId: UUID)

    /**
     * Removes the download of the content.
     *
     * @param contentId The unique identifier of the content to delete.
     */
    fun deleteDownload(contentId: UUID)

    /**
     * Returns the key bytes for the given content.
     */
    fun getContentKey(contentModel: ContentModel): ByteArray

    /**
     * Retrieves the file path for downloaded content.
     *
     * @param contentModel The content to query.
     */
    fun getContentFilePath(contentModel: ContentModel): String

    /**
     * Checks whether the downloaded file of the content is valid.
     *
     * @param contentModel The content to check.
     * @param fileExists Optional flag, false by default.
     * @return True if the file is valid, false otherwise.
     */
    fun isDownloadedContentFileValid(
        contentModel: ContentModel, fileExists: Boolean = false
    ): Boolean

    /**
     * Observes the download information for a specific content item.
     *
     * @param contentId The unique identifier of the content to observe.
     */
    fun observeDownloadInfo(contentId: UUID): ContentDownloadInfo

    /**
     * Retrieves the download information for a specific content item.
     *
     * @param contentId The unique identifier of the content to query.
     */
    fun getDownloadInfo(contentId: UUID): ContentDownloadInfo

    /**
     * Registers content for download.
     *
     * @param contentModel The content to register.
     * @param lessonModel The lesson the content belongs to.
     */
    fun registerContent(contentModel: ContentModel, lessonModel: LessonModel)

    /**
     * Observes the download progress for a specific content item.
     *
     * @param contentId The unique identifier of the content to observe.
     */
    fun observeDownloadProgress(contentId: UUID): DownloadStatus

    /**
     * Saves download progress.
     *
     * @param contentModel The content being downloaded.
     * @param lessonModel The lesson the content belongs to.
     * @param progress The progress to store.
     */
    suspend fun saveProgress(
        contentModel: ContentModel,
        lessonModel: LessonModel,
        progress: Long
    )
}
