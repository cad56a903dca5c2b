/*
 * Builds the navigation action that reopens the course details screen for another course. It puts
 * the course id into a Bundle under the "courseId" key, which CourseDetailsFragmentArgs reads
 * back.
 */
package ir.pririvik.learn.presentation.courseDetail

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.pririvik.learn.presentation.R

class CourseDetailDirections private constructor() {
  private data class ActionCourseDetailsFragmentSelf(
    val courseId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_courseDetailsFragment_self

    /**
     * A fresh Bundle is built on each read, so no caller shares one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        return result
      }
  }

  companion object {
    fun actionCourseDetailsFragmentSelf(courseId: String): NavDirections =
        ActionCourseDetailsFragmentSelf(courseId)
  }
}
