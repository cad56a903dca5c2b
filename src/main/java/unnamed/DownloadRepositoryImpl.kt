package unnamed

import ir.pririvik.learn.domain.model.download.DownloadDetailsModel
import java.util.UUID

class DownloadRepositoryImpl(
    private val dao: DownloadDetailDao
) : DownloadRepository {

    override suspend fun insert(model: DownloadDetailsModel) {
        dao.insert(listOf(model.toCacheEntity()))
    }

    override suspend fun delete(id: UUID) {
        dao.deleteByContentId(id)
    }

    /**
     * Returns null when the DAO finds no row; otherwise the entity is converted to a model.
     */
    override suspend fun findByDownloadId(downloadId: Long): DownloadDetailsModel? {
        return dao.getByDownloadId(downloadId)?.toDownloadDetailsModel()
    }

    override suspend fun getAll(): List<DownloadDetailsModel> {
        return dao.getAll().map { it.toDownloadDetailsModel() }
    }

    override suspend fun findLatestByContentId(contentId: UUID): DownloadDetailsModel? {
        return dao.getLatestByContentId(contentId)?.toDownloadDetailsModel()
    }

    /**
     * Makes the same call as insert, passing a one-element list to dao.insert, so whether an
     * existing row is replaced depends on how that insert handles conflicts.
     */
    override suspend fun update(model: DownloadDetailsModel) {
        dao.insert(listOf(model.toCacheEntity()))
    }

    /**
     * Changes only the checksum through the DAO, without loading or converting a model.
     */
    override suspend fun updateChecksum(id: UUID, checksum: String) {
        dao.updateChecksum(id, checksum)
    }

    suspend fun findByContentId(contentId: UUID): List<DownloadDetailsModel> {
        return dao.getAllByContentId(contentId).map { it.toDownloadDetailsModel() }
    }

    suspend fun findByLessonId(lessonId: String): List<DownloadDetailsModel> {
        return dao.getByLessonId(lessonId).map { it.toDownloadDetailsModel() }
    }

    suspend fun loadAllByDownloadIds(ids: IntArray): List<DownloadDetailsModel> {
        return dao.getByDownloadIds(ids).map { it.toDownloadDetailsModel() }
    }
}
