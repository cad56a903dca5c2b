/*
 * Lists the events the course details screen can receive: lifecycle steps, clicks, retries and
 * storage changes. Each event is one subtype of a sealed class, so a `when` over it can be checked
 * for completeness. Events with fixed payloads are data classes or singletons. Three events
 * instead have a lateinit field that must be assigned after construction and before any other use.
 */
package ir.pririvik.learn.presentation.courseDetail

import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.course.CourseModel
import java.util.UUID

sealed class CourseDetailsEvent {
  data class OnStart(val courseId: UUID) : CourseDetailsEvent()
  object OnResume : CourseDetailsEvent()
  object OnPause : CourseDetailsEvent()
  object OnStop : CourseDetailsEvent()
  object OnBackClick : CourseDetailsEvent()
  object OnDownloadClick : CourseDetailsEvent()
  object OnRetry : CourseDetailsEvent()
  /**
   * Because course is lateinit, equals, hashCode and toString all throw
   * UninitializedPropertyAccessException until it is set. Equality compares only course, so two
   * instances holding equal courses are equal.
   */
  class OnOtherTeacherCourseStorageChange : CourseDetailsEvent() {
    lateinit var course: CourseModel

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnOtherTeacherCourseStorageChange) return false
      return course == other.course
    }

    override fun hashCode(): Int = course.hashCode()

    override fun toString(): String = "OnOtherTeacherCourseStorageChange(course=$course)"
  }
  data class OnOtherTeacherCourseClick(val course: CourseModel) : CourseDetailsEvent()
  data class OnOtherTeacherCourseLongClick(val course: CourseModel) : CourseDetailsEvent()
  data class OnOtherTeacherCourseMoreClick(val course: CourseModel) : CourseDetailsEvent()
  class OnOtherTeacherCourseDetailsClick : CourseDetailsEvent() {
    lateinit var course: CourseModel

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnOtherTeacherCourseDetailsClick) return false
      return course == other.course
    }

    override fun hashCode(): Int = course.hashCode()

    override fun toString(): String = "OnOtherTeacherCourseDetailsClick(course=$course)"
  }
  /**
   * Follows the same pattern: equality rests only on storage, which must be assigned first.
   */
  class OnUpdateCourseStorage : CourseDetailsEvent() {
    lateinit var storage: StorageType

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUpdateCourseStorage) return false
      return storage == other.storage
    }

    override fun hashCode(): Int = storage.hashCode()

    override fun toString(): String = "OnUpdateCourseStorage(storage=$storage)"
  }
}
