/*
 * Lists the user actions the attended-courses screen can emit.
 */
package ir.pririvik.learn.presentation.attendedCourses

import ir.pririvik.learn.domain.model.course.BaseCourseModel
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel

/**
 * The class is sealed, so a when over it covers every case without an else branch.
 */
sealed class AttendedCoursesEvents {
    data class CourseClick(val course: CourseModel) : AttendedCoursesEvents()
    /**
     * CourseDetails and UpdateStorage accept any BaseCourseModel, while the click, menu and
     * options events need a CourseModel.
     */
    data class CourseDetails(val course: BaseCourseModel) : AttendedCoursesEvents()
    data class CourseMenu(val course: CourseModel) : AttendedCoursesEvents()
    data class CourseOptions(val course: CourseModel) : AttendedCoursesEvents()
    data class UpdateStorage(val course: BaseCourseModel) : AttendedCoursesEvents()
    data class TeacherDetails(val teacher: TeacherModel) : AttendedCoursesEvents()
    /**
     * Refresh and Retry carry no data, so each is a single shared instance.
     */
    object Refresh : AttendedCoursesEvents()
    object Retry : AttendedCoursesEvents()
}
