/*
 * Describes one course in full: its sections, teacher, attendance record with its devices,
 * pricing, storage settings and nested courses. It is a subtype of BaseCourseModel and supplies
 * the members it overrides. The device-limit warning flag is kept in a nullable private field that
 * Gson fills from the JSON key "warnWhenDeviceLimitNotExceeded". Callers read that flag through a
 * non-null property that treats a missing value as false. A no-argument constructor builds a
 * placeholder instance.
 */
package ir.pririvik.learn.domain.model.course

import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.AttendanceModel
import ir.pririvik.learn.domain.model.DeviceModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import java.util.Date
import com.google.gson.annotations.SerializedName
import ir.pririvik.learn.domain.model.CollectionResultModel
import java.util.UUID
import unnamed.defaultUuid

/**
 * storageType is a var, so it can be reassigned after construction. nestedCourses defaults to an
 * empty list with 0 as its second argument whenever it is not passed, including from the
 * placeholder constructor. That constructor also stamps creationDate with the current time through
 * Date().toString().
 */
class CourseDetailsModel(override val id: UUID, override val title: String,
                              val creationDate: String, val description: String, val thumbnailPath: String,
                              val lessonsCount: Int, val teacherId: UUID, val teacherName: String, val isAttended: Boolean,
                              val totalAndroidCourseSize: Long, val isPublished: Boolean, val isViewerTeacherOfCourse: Boolean,
                              val sections: List<SectionModel>, val hasSections: Boolean, val duration: String, val teacher: TeacherModel,
                              val attendance: AttendanceModel, val attendanceDevices: List<DeviceModel>,
                              val playableDevicesCount: Int, @SerializedName("warnWhenDeviceLimitNotExceeded") private var warnWhenDeviceLimitNotExceededValue: Boolean?,
                              override val isFree: Boolean,
                              override val price: Int?,
                              override val priceWithDiscount: Int?,
                              override var storageType: StorageType,
                              override val canBePlayedOnDevice: Boolean,
                              val nestedCourses: CollectionResultModel<CourseModel> = CollectionResultModel(emptyList(), 0)) : BaseCourseModel() {

    // Empty placeholder details; cannot be played on the device
    constructor() : this(id = defaultUuid(),
            title = "",
            creationDate = Date().toString(),
            description = "",
            thumbnailPath = "",
            lessonsCount = 0,
            teacherId = defaultUuid(),
            teacherName = "",
            isAttended = false,
            totalAndroidCourseSize = 0,
            isPublished = true,
            isViewerTeacherOfCourse = false,
            sections = emptyList(),
            hasSections = false,
            duration = "",
            teacher = TeacherModel(),
            attendance = AttendanceModel(),
            attendanceDevices = emptyList(),
            playableDevicesCount = 0,
            warnWhenDeviceLimitNotExceededValue = false,
            isFree = false,
            price = null,
            priceWithDiscount = null,
            storageType = StorageType.INTERNAL,
            canBePlayedOnDevice = false)

    /**
     * Null and false both read as false and only true reads as true, so callers never see null
     * here.
     */
    val warnWhenDeviceLimitNotExceeded: Boolean
        get() = warnWhenDeviceLimitNotExceededValue != null && warnWhenDeviceLimitNotExceededValue == true

    /**
     * Accepts null, which the warnWhenDeviceLimitNotExceeded property then reports as false.
     */
    fun setWarnWhenDeviceLimitNotExceeded(warnWhenDeviceLimitNotExceeded: Boolean?) {
        this.warnWhenDeviceLimitNotExceededValue = warnWhenDeviceLimitNotExceeded
    }
}
