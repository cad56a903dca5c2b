/*
 * Suspend queries over stored download records, looked up by download id, content id or lesson id,
 * with checksum reads and writes.
 */
package unnamed

import java.util.UUID

/** Written by the catalogue area from DownloadDetailDaoImpl's methods, so AppDatabase builds; the downloads area owns it. */
interface DownloadDetailDao {
    /**
     * JvmWildcard keeps a wildcard in the Java signature of the list parameter, so Java
     * implementations override this exact form.
     */
    suspend fun insert(downloadDetails: List<@JvmWildcard DownloadDetail>)
    suspend fun delete(downloadDetail: DownloadDetail)
    suspend fun deleteByContentId(contentId: UUID)
    suspend fun getAll(): List<DownloadDetail>
    suspend fun getByDownloadId(id: Long): DownloadDetail?
    suspend fun getByDownloadIds(ids: IntArray): List<DownloadDetail>
    suspend fun getByLessonId(lessonId: String): List<DownloadDetail>
    suspend fun getLatestByContentId(contentId: UUID): DownloadDetail?
    suspend fun updateChecksum(contentId: UUID, checksum: String)
    suspend fun getChecksumsByContentIds(contentIds: Array<UUID>): List<DownloadDetail>
    suspend fun getAllByContentId(contentId: UUID): List<DownloadDetail>
}
