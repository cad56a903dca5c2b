package unnamed

import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.lesson.LessonModel
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Manages downloads of content files and their download state.
 */
interface ContentDownloadManager {
    /**
     * The checksum last computed for the content's downloaded file, if any.
     */
    fun getChecksum(contentId: UUID): String?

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
    fun getAudioWave(contentModel: ContentModel): ByteArray

    /**
     * Retrieves the file path for downloaded content.
     *
     * @param contentModel The content to query.
     */
    fun getPlaybackUrl(contentModel: ContentModel): String

    /**
     * Checks whether the downloaded file of the content is valid.
     *
     * @param contentModel The content to check.
     * @param fileExists Optional flag, false by default.
     * @return True if the file is valid, false otherwise.
     */
    fun isDownloaded(
        contentModel: ContentModel, fileExists: Boolean = false
    ): Boolean

    /**
     * Observes the download information for a specific content item.
     *
     * @param contentId The unique identifier of the content to observe.
     */
    fun observeStatus(contentId: UUID): StateFlow<DownloadStatus>

    /**
     * Retrieves the download information for a specific content item.
     *
     * @param contentId The unique identifier of the content to query.
     */
    fun getStatus(contentId: UUID): DownloadStatus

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
    fun observeDownloadProgress(contentId: UUID): Flow<Int>

    /**
     * Saves download progress.
     *
     * @param contentModel The content being downloaded.
     * @param lessonModel The lesson the content belongs to.
     * @param progress The progress to store.
     */
    suspend fun saveDownloadedContent(
        contentModel: ContentModel,
        lessonModel: LessonModel,
        progress: Long
    )
}
