/*
 * Room entity storing one download row, which links a downloadId to course, lesson and content
 * identifiers, titles, the source URL, modification date, storage type and checksum. Every column
 * except id and downloadId is nullable, so a row can be inserted with any of those left unset.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import ir.pririvik.framework.storage.StorageType
import java.util.Date
import java.util.UUID

/**
 * Because autoGenerate is set, an id of 0 is treated as unset and Room assigns a new key on
 * insert.
 */
@Entity(indices = [(Index(value = ["id"], name = "downloadDetail_table_id_index", unique = true))])
data class DownloadDetail (
    @PrimaryKey(autoGenerate = true) var id: Int,
    @ColumnInfo(name = "download_id") var downloadId: Long,
    @ColumnInfo(name = "course_id") var courseId: UUID?,
    @ColumnInfo(name = "lesson_id") var lessonId: UUID?,
    @ColumnInfo(name = "content_id") var contentId: UUID?,
    @ColumnInfo(name = "course_title") var courseTitle: String?,
    @ColumnInfo(name = "lesson_title") var lessonTitle: String?,
    @ColumnInfo(name = "download_url") var downloadUrl: String?,
    @ColumnInfo(name = "content_last_modified_date") var contentLastModifiedDate: Date?,
    @ColumnInfo(name = "storage_type") var storageType: StorageType?,
    var checksum: String?
)
