package unnamed

import androidx.room.Entity
import androidx.room.Index
import ir.pririvik.framework.storage.StorageType
import java.util.Date
import java.util.UUID

/**
 * The unique index on id means no two rows share an id, so inserting a duplicate id conflicts.
 */
@Entity(indices = [(Index(value = ["id"], name = "downloadDetail_table_id_index", unique = true))])
data class DownloadDetail (
    var id: Int,
    var downloadId: Long,
    var courseId: UUID?,
    var lessonId: UUID?,
    var contentId: UUID?,
    var courseTitle: String?,
    var lessonTitle: String?,
    var downloadUrl: String?,
    var contentLastModifiedDate: Date?,
    var storageType: StorageType?,
    var checksum: String?
)
