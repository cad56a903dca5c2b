/*
 * Events of the teacher-details screen. Each case carries the teacher id or course it acts on,
 * while Retry carries nothing. Some course cases take a BaseCourseModel and others a CourseModel.
 */
package ir.pririvik.learn.presentation.teacher

import ir.pririvik.learn.domain.model.course.BaseCourseModel
import ir.pririvik.learn.domain.model.course.CourseModel
import java.util.UUID

sealed class TeacherDetailsEvent {
    /**
     * The teacher id is nullable, so a Refresh can be built without an id.
     */
    data class Refresh(val teacherId: UUID?) : TeacherDetailsEvent()
    data class GoToCourseDetails(val course: BaseCourseModel) : TeacherDetailsEvent()
    data class CourseClick(val course: CourseModel) : TeacherDetailsEvent()
    data class ShowCourseMenu(val course: CourseModel) : TeacherDetailsEvent()
    data class ShowCourseOptions(val course: CourseModel) : TeacherDetailsEvent()
    data class UpdateCourseStorage(val course: BaseCourseModel) : TeacherDetailsEvent()
    object Retry : TeacherDetailsEvent()
}
