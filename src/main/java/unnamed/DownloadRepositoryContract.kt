package unnamed

import ir.pririvik.learn.domain.model.download.DownloadDetailsModel
import java.util.UUID

/** Placeholder written by the catalogue area from DownloadRepositoryImpl's overrides; the downloads area owns it. */
interface DownloadRepository {
    suspend fun insert(model: DownloadDetailsModel)
    suspend fun delete(id: UUID)
    suspend fun findByDownloadId(downloadId: Long): DownloadDetailsModel?
    suspend fun getAll(): List<DownloadDetailsModel>
    suspend fun findLatestByContentId(contentId: UUID): DownloadDetailsModel?
    suspend fun update(model: DownloadDetailsModel)
    suspend fun updateStatus(id: UUID, status: String)
}
