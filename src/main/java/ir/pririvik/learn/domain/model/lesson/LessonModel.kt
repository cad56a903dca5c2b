package ir.pririvik.learn.domain.model.lesson

import ir.pririvik.learn.domain.model.adDistribution.AdDistributionModel
import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.course.SectionModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import unnamed.r45
import java.io.Serializable
import java.util.UUID

/**
 * Several properties are named differently from their annotated keys: androidFileSize carries
 * "totalAndroidFileSize", attendedToCourse carries "isAttendedToCourse", free carries "isFree".
 */
class LessonModel(

	@field:r45("id")
	var id: UUID,

	@field:r45("creationDate")
	var creationDate: String?,

	@field:r45("title")
	var title: String,

	@field:r45("description")
	var description: String?,

	@field:r45("courseId")
	var courseId: UUID?,

	@field:r45("courseTitle")
	var courseTitle: String?,

	@field:r45("order")
	var order: Int,

	@field:r45("thumbnailPath")
	var thumbnailPath: String?,

	@field:r45("courseCanBePlayedOnDevice")
	var courseCanBePlayedOnDevice: Boolean,

	@field:r45("totalAndroidFileSize")
	var androidFileSize: Long,

	@field:r45("teacherId")
	var teacherId: UUID?,

	@field:r45("contents")
	var contents: List<ContentModel>?,

	@field:r45("section")
	var section: SectionModel?,

	@field:r45("duration")
	var duration: String?,

	@field:r45("teacher")
	var teacher: TeacherModel?,

	@field:r45("isAttendedToCourse")
	var attendedToCourse: Boolean,

	@field:r45("isFree")
	var free: Boolean,

	@field:r45("courseIsFree")
	var courseIsFree: Boolean,

	@field:r45("attendanceContainsDevice")
	var attendanceContainsDevice: Boolean,

	@field:r45("courseWarnWhenDeviceLimitNotExceeded")
	private var courseWarnWhenDeviceLimitNotExceededFlag: Boolean?,

	@field:r45("adDelta")
	var adDelta: Int,

	@field:r45("adDistribution")
	var adDistribution: AdDistributionModel?,

    ) : Serializable {
	// A missing value counts as false
	val courseWarnWhenDeviceLimitNotExceeded: Boolean
		get() = courseWarnWhenDeviceLimitNotExceededFlag == true

	/**
	 * Passing null puts the flag back to missing, which the getter reads as false.
	 */
	fun setCourseWarnWhenDeviceLimitNotExceeded(courseWarnWhenDeviceLimitNotExceeded: Boolean?) {
		this.courseWarnWhenDeviceLimitNotExceededFlag = courseWarnWhenDeviceLimitNotExceeded
	}

	/**
	 * Builds a lesson from id and title alone. Other nullable fields are null, order,
	 * androidFileSize and adDelta are 0, and every flag is false.
	 */
	constructor(id: UUID, title: String) : this(
		id,
		null,
		title,
		null,
		null,
		null,
		0,
		null,
		false,
		0,
		null,
		null,
		null,
		null,
		null,
		false,
		false,
		false,
		false,
		null,
		0,
		null,
	)
}
