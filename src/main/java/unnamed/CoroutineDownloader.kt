/*
 * Keeps one status flow and one progress flow per content id, each created on first request, and
 * serves them through the download-manager calls the contents screen makes. Subclasses supply
 * getDownloadState and enqueue, and registerContent starts a download through enqueue. Writers
 * share the same holders through setStatus and setProgress, or through the maps that
 * progressHolders and statusHolders hand out. Room records go through LearnUseCases:
 * recordDownload stores a record with no checksum. saveDownloadedContent hashes the finished file,
 * stores the checksum, then marks the status CHECKSUM_CALCULATED.
 */
package unnamed

import android.content.Context
import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.download.DownloadDetailsModel
import ir.pririvik.learn.domain.model.lesson.LessonModel
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Base of LessonDownloader and SystemDownloader (missing from the first commit, written from their calls): per-content
 * status/progress holders, the Room record of each download, and the ContentDownloadManager surface ContentsViewModel uses.
 */
abstract class CoroutineDownloader(private val context: Context, private val learnUseCases: LearnUseCases) : ContentDownloadManager {

    /**
     * Null until a first value arrives; observeDownloadProgress filters that null out, so
     * collectors see nothing before it.
     */
    private val progress = mutableMapOf<UUID, MutableStateFlow<Int?>>()

    private val status = mutableMapOf<UUID, MutableStateFlow<DownloadStatus?>>()

    /**
     * Held in memory only, filled by saveDownloadedContent, so getChecksum is null for any content
     * not hashed by this instance.
     */
    private val checksums = mutableMapOf<UUID, String>()

    /**
     * Returns the live maps, not copies, so whoever is given them writes into the same flows that
     * observers collect.
     */
    fun progressHolders() = progress

    fun statusHolders() = status

    /**
     * getOrPut lets a writer and an observer of the same id share one flow, whichever of them asks
     * first.
     */
    fun progressFor(contentId: UUID) = progress.getOrPut(contentId) { MutableStateFlow(null) }

    fun statusFor(contentId: UUID) = status.getOrPut(contentId) { MutableStateFlow(null) }

    fun setProgress(contentId: UUID, value: Int) {
        progressFor(contentId).value = value
    }

    fun setStatus(contentId: UUID, value: DownloadStatus) {
        statusFor(contentId).value = value
    }

    abstract fun getDownloadState(contentId: UUID): DownloadStatus

    abstract fun enqueue(content: ContentModel, lesson: LessonModel)

    suspend fun recordDownload(content: ContentModel, lesson: LessonModel, downloadId: Number) =
        learnUseCases.saveDownload(
            DownloadDetailsModel(0, downloadId.toLong(), lesson.courseId, lesson.id, content.id, lesson.courseTitle, lesson.title,
                content.downloadUrl, content.lastModifiedDate, content.storageType, null)
        )

    suspend fun findDownloadById(downloadId: Long) = learnUseCases.getDownloadByDownloadId(downloadId)

    suspend fun findDownloadByContentId(contentId: UUID) = learnUseCases.getDownloadByContentId.loadDownload(contentId)

    /**
     * Hex MD5 over the file at the content's path, read block by block; two lowercase digits per
     * byte give 32 characters. A missing file throws.
     */
    fun computeFileHash(content: ContentModel, lesson: LessonModel, downloadId: Number): String =
        MessageDigest.getInstance("MD5").also { md -> File(content.getPath(context)).forEachBlock { block, size -> md.update(block, 0, size) } }
            .digest().joinToString("") { "%02x".format(it) }

    override fun getStatus(contentId: UUID) = getDownloadState(contentId)

    override fun getChecksum(contentId: UUID) = checksums[contentId]

    override fun isDownloaded(contentModel: ContentModel, fileExists: Boolean) = contentModel.isFileValid(context, fileExists)

    override fun getPlaybackUrl(contentModel: ContentModel) = contentModel.getPath(context)

    override fun getAudioWave(contentModel: ContentModel) = contentModel.getByteArray(context)

    @Suppress("UNCHECKED_CAST")
    override fun observeStatus(contentId: UUID): StateFlow<DownloadStatus> =
        statusFor(contentId).also { if (it.value == null) it.value = getDownloadState(contentId) } as StateFlow<DownloadStatus>

    override fun observeDownloadProgress(contentId: UUID): Flow<Int> = progressFor(contentId).filterNotNull()

    override fun registerContent(contentModel: ContentModel, lessonModel: LessonModel) = enqueue(contentModel, lessonModel)

    override suspend fun saveDownloadedContent(contentModel: ContentModel, lessonModel: LessonModel, progress: Long) {
        val checksum = computeFileHash(contentModel, lessonModel, progress)
        checksums[contentModel.id] = checksum
        contentModel.persistedChecksum = checksum
        // Only an existing Room record gets the checksum; without one, the value stays in memory
        // and on the model.
        findDownloadByContentId(contentModel.id)?.let { learnUseCases.updateDownloadChecksum(it.copy(checksum = checksum)) }
        // Set last, so anyone reacting to CHECKSUM_CALCULATED can already read the checksum
        // through getChecksum.
        setStatus(contentModel.id, DownloadStatus.CHECKSUM_CALCULATED)
    }
}
