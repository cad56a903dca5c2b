package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import ir.pririvik.framework.storage.StorageType
import java.util.UUID

/**
 * A course's storage choice: the Course table as AppDatabase_Impl creates it.
 */
@Entity(tableName = "Course", indices = [(Index(value = ["id"], name = "course_table_id_index", unique = true))])
data class FileEntry(
    @PrimaryKey var id: UUID,
    @ColumnInfo(name = "storage_type") var storageType: StorageType
)
