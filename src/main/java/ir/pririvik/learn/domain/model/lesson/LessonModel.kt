/*
 * Holds one lesson as read from JSON by Gson, with each field bound to its key through
 * @SerializedName on the backing field. Some Kotlin names differ from their keys: androidFileSize
 * reads "totalAndroidFileSize", attendedToCourse reads "isAttendedToCourse" and free reads
 * "isFree". Because the class is Serializable, Java serialization of a lesson works only if the
 * nested ContentModel, SectionModel, TeacherModel and AdDistributionModel values are serializable
 * as well.
 */
package ir.pririvik.learn.domain.model.lesson

import ir.pririvik.learn.domain.model.adDistribution.AdDistributionModel
import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.course.SectionModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.UUID

class LessonModel(

	@field:SerializedName("id")
	var id: UUID,

	@field:SerializedName("creationDate")
	var creationDate: String?,

	@field:SerializedName("title")
	var title: String,

	@field:SerializedName("description")
	var description: String?,

	@field:SerializedName("courseId")
	var courseId: UUID?,

	@field:SerializedName("courseTitle")
	var courseTitle: String?,

	@field:SerializedName("order")
	var order: Int,

	@field:SerializedName("thumbnailPath")
	var thumbnailPath: String?,

	@field:SerializedName("courseCanBePlayedOnDevice")
	var courseCanBePlayedOnDevice: Boolean,

	@field:SerializedName("totalAndroidFileSize")
	var androidFileSize: Long,

	@field:SerializedName("teacherId")
	var teacherId: UUID?,

	@field:SerializedName("contents")
	var contents: List<ContentModel>?,

	@field:SerializedName("section")
	var section: SectionModel?,

	@field:SerializedName("duration")
	var duration: String?,

	@field:SerializedName("teacher")
	var teacher: TeacherModel?,

	@field:SerializedName("isAttendedToCourse")
	var attendedToCourse: Boolean,

	@field:SerializedName("isFree")
	var free: Boolean,

	@field:SerializedName("courseIsFree")
	var courseIsFree: Boolean,

	@field:SerializedName("attendanceContainsDevice")
	var attendanceContainsDevice: Boolean,

	@field:SerializedName("courseWarnWhenDeviceLimitNotExceeded")
	private var courseWarnWhenDeviceLimitNotExceededFlag: Boolean?,

	@field:SerializedName("adDelta")
	var adDelta: Int,

	@field:SerializedName("adDistribution")
	var adDistribution: AdDistributionModel?,

    ) : Serializable {
	// A missing value counts as false
	val courseWarnWhenDeviceLimitNotExceeded: Boolean
		get() = courseWarnWhenDeviceLimitNotExceededFlag == true

	// Stores the value as given, so passing null makes the getter report false again.
	fun setCourseWarnWhenDeviceLimitNotExceeded(courseWarnWhenDeviceLimitNotExceeded: Boolean?) {
		this.courseWarnWhenDeviceLimitNotExceededFlag = courseWarnWhenDeviceLimitNotExceeded
	}

	// Builds a lesson from only an id and a title. Every nullable field is null, order,
	// androidFileSize and adDelta are 0, and every Boolean is false. The warning flag starts as
	// null, so its getter reads false. The arguments are positional, so a new primary-constructor
	// parameter needs a value inserted at the same place here.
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
