/*
 * Suspend access to stored download records by id, download id or content id, with a separate call
 * that writes only a checksum.
 */
package unnamed

import ir.pririvik.learn.domain.model.download.DownloadDetailsModel
import java.util.UUID

/**
 * The app's store of download records (Room), as DownloadRepositoryImpl implements it.
 */
interface DownloadRepository {
    suspend fun insert(model: DownloadDetailsModel)
    suspend fun delete(id: UUID)
    suspend fun findByDownloadId(downloadId: Long): DownloadDetailsModel?
    suspend fun getAll(): List<DownloadDetailsModel>
    suspend fun findLatestByContentId(contentId: UUID): DownloadDetailsModel?
    suspend fun update(model: DownloadDetailsModel)
    suspend fun updateChecksum(id: UUID, checksum: String)
}
