package unnamed

import ir.pririvik.learn.domain.model.download.DownloadDetailsModel
import java.util.UUID

/**
 * Each call hands off to dao, converting between DownloadDetailsModel and the cache entity in both
 * directions.
 */
class DownloadRepositoryImpl(
    private val dao: DownloadDetailDao
) : DownloadRepository {

    override suspend fun insert(model: DownloadDetailsModel) {
        dao.insert(model.toCacheEntity())
    }

    override suspend fun delete(id: UUID) {
        dao.delete(id)
    }

    /**
     * Returns null when no row has this downloadId.
     */
    override suspend fun findByDownloadId(downloadId: Long): DownloadDetailsModel? {
        return dao.findByDownloadId(downloadId)?.toDownloadDetailsModel()
    }

    override suspend fun getAll(): List<DownloadDetailsModel> {
        return dao.getAll().map { it.toDownloadDetailsModel() }
    }

    override suspend fun findLatestByContentId(contentId: UUID): DownloadDetailsModel? {
        return dao.findLatestByContentId(contentId)?.toDownloadDetailsModel()
    }

    override suspend fun update(model: DownloadDetailsModel) {
        // dao.update takes a list, so the single entity is wrapped in one.
        dao.update(listOf(model.toCacheEntity()))
    }

    override suspend fun updateStatus(id: UUID, status: String) {
        dao.updateStatus(id, status)
    }

    /**
     * These three queries are not in DownloadRepository, so callers need the concrete type to use
     * them.
     */
    suspend fun findByContentId(contentId: UUID): List<DownloadDetailsModel> {
        return dao.findByContentId(contentId).map { it.toDownloadDetailsModel() }
    }

    suspend fun findByLessonId(lessonId: String): List<DownloadDetailsModel> {
        return dao.findByLessonId(lessonId).map { it.toDownloadDetailsModel() }
    }

    suspend fun loadAllByDownloadIds(ids: IntArray): List<DownloadDetailsModel> {
        return dao.loadAllByDownloadIds(ids).map { it.toDownloadDetailsModel() }
    }
}
