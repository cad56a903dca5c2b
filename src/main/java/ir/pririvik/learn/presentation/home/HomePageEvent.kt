package ir.pririvik.learn.presentation.home

import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.homePage.HomePageBannerModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel

/**
 * Sealed, so a when over events must handle every case.
 */
sealed class HomePageEvent {
    object ViewAllClick : HomePageEvent()
    object RetryClick : HomePageEvent()
    /**
     * course is nullable, so handlers must accept a banner with no course.
     */
    data class OnBannerClick(
        val banner: HomePageBannerModel,
        val course: CourseModel?,
    ) : HomePageEvent()
    data class OnCourseClick(val course: CourseModel) : HomePageEvent()
    data class OnCourseMoreClick(val course: CourseModel) : HomePageEvent()
    data class OnCourseTeacherClick(val teacher: TeacherModel) : HomePageEvent()
    data class OnCourseDetailsClick(val course: CourseModel) : HomePageEvent()
    data class OnCourseStorageChange(val course: CourseModel) : HomePageEvent()
    object RefreshClick : HomePageEvent()
    object DismissClick : HomePageEvent()
    data class OnCourseLongClick(
        val course: CourseModel,
    ) : HomePageEvent()
}
