/*
 * Holds a course's data with the same fields as CourseDetailsModel, except for attendance. In
 * place of an attendance object, device list and playable-device count, it carries only a flag for
 * whether attendance contains the device, and it adds an optional physicalPath. The device-limit
 * warning flag follows the same pattern: a nullable Gson-mapped private field exposed through a
 * non-null property. There is no placeholder constructor, so every field must be supplied.
 */
package ir.pririvik.learn.domain.model.course

import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import com.google.gson.annotations.SerializedName
import ir.pririvik.learn.domain.model.CollectionResultModel
import java.util.UUID

/**
 * nestedCourses holds further CourseModel values, so courses can nest to any depth; it defaults to
 * an empty list.
 */
class CourseModel(override val id: UUID, override val title: String,
                       val creationDate: String, val description: String, val thumbnailPath: String,
                       val lessonsCount: Int, val teacherId: UUID, val teacherName: String, val isAttended: Boolean,
                       val totalAndroidCourseSize: Long, val isPublished: Boolean,
                       val isViewerTeacherOfCourse: Boolean,
                       val sections: List<SectionModel>, val hasSections: Boolean, val duration: String, val teacher: TeacherModel,
                       val attendanceContainsDevice: Boolean,
                       @SerializedName("warnWhenDeviceLimitNotExceeded") private var warnWhenDeviceLimitNotExceededValue: Boolean?,
                       override val isFree: Boolean,
                       override val price: Int?,
                       override val priceWithDiscount: Int?,
                       override var storageType: StorageType,
                       override val canBePlayedOnDevice: Boolean, val physicalPath: String?,
                       val nestedCourses: CollectionResultModel<CourseModel> = CollectionResultModel(emptyList(), 0)) : BaseCourseModel() {

    /**
     * Reads a null field as false, so the warning applies only when the value is explicitly true.
     */
    val warnWhenDeviceLimitNotExceeded: Boolean
        get() = warnWhenDeviceLimitNotExceededValue != null && warnWhenDeviceLimitNotExceededValue == true

    fun setWarnWhenDeviceLimitNotExceeded(warnWhenDeviceLimitNotExceeded: Boolean?) {
        this.warnWhenDeviceLimitNotExceededValue = warnWhenDeviceLimitNotExceeded
    }
}
