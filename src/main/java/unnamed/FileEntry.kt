/*
 * Stores which storage each course uses, one Course row per course id, and copies that choice onto
 * course models. Both mappers set storageType on the object they are given and return that same
 * object, not a copy.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.course.CourseDetailsModel
import ir.pririvik.learn.domain.model.course.CourseModel
import java.util.UUID

/** A course's chosen storage: the Course table AppDatabase_Impl creates. */
@Entity(tableName = "Course", indices = [(Index(value = ["id"], name = "course_table_id_index", unique = true))])
/**
 * The id column is both primary key and unique index, so a course has at most one storage row.
 */
data class FileEntry(
    @PrimaryKey @ColumnInfo(name = "id") val courseId: UUID,
    @ColumnInfo(name = "storage_type") val storageType: StorageType
)

typealias CourseStorageEntity = FileEntry

object CourseStorageMapper {
    fun courseWithStorageType(course: CourseModel, storageType: StorageType, nestedCourses: List<CourseModel>): CourseModel {
        course.storageType = storageType
        return course
    }

    fun detailsWithStorageType(details: CourseDetailsModel, storageType: StorageType, nestedCourses: List<CourseModel>): CourseDetailsModel {
        details.storageType = storageType
        return details
    }
}
