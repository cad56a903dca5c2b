package unnamed

import android.content.Context
import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.lesson.LessonModel
import java.util.UUID

/**
 * ContentDownloadManager over the two downloaders: a file whose path lies in the internal storage's download folder
 * goes through Android's DownloadManager (SystemDownloader, which takes no other folder), any other path (app media
 * folders, SD card, USB) through Fetch (LessonDownloader). The choice made for a content is kept for its later calls.
 */
class ContentDownloadManagerImpl(
    private val context: Context,
    private val systemDownloader: SystemDownloader,
    private val lessonDownloader: LessonDownloader
) : ContentDownloadManager {

    private val downloaders = mutableMapOf<UUID, ContentDownloadManager>()

    private fun downloaderFor(contentId: UUID) = downloaders[contentId] ?: lessonDownloader

    private fun downloaderFor(content: ContentModel) = downloaders.getOrPut(content.id) {
        if (content.getPath(context).startsWith("${StorageType.getMountPath(StorageType.INTERNAL, context)}/download", ignoreCase = true))
            systemDownloader
        else
            lessonDownloader
    }

    override fun getChecksum(contentId: UUID) = downloaderFor(contentId).getChecksum(contentId)

    override fun cancelDownload(contentId: UUID) = downloaderFor(contentId).cancelDownload(contentId)

    override fun deleteDownload(contentId: UUID) = downloaderFor(contentId).deleteDownload(contentId)

    override fun getAudioWave(contentModel: ContentModel) = downloaderFor(contentModel).getAudioWave(contentModel)

    override fun getPlaybackUrl(contentModel: ContentModel) = downloaderFor(contentModel).getPlaybackUrl(contentModel)

    override fun isDownloaded(contentModel: ContentModel, fileExists: Boolean) = downloaderFor(contentModel).isDownloaded(contentModel, fileExists)

    override fun observeStatus(contentId: UUID) = downloaderFor(contentId).observeStatus(contentId)

    override fun getStatus(contentId: UUID) = downloaderFor(contentId).getStatus(contentId)

    override fun registerContent(contentModel: ContentModel, lessonModel: LessonModel) =
        downloaderFor(contentModel).registerContent(contentModel, lessonModel)

    override fun observeDownloadProgress(contentId: UUID) = downloaderFor(contentId).observeDownloadProgress(contentId)

    override suspend fun saveDownloadedContent(contentModel: ContentModel, lessonModel: LessonModel, progress: Long) =
        downloaderFor(contentModel).saveDownloadedContent(contentModel, lessonModel, progress)
}
