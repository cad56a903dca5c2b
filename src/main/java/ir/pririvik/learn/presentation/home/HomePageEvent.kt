package ir.pririvik.learn.presentation.home

import ir.pririvik.learn.domain.model.course.BaseCourseModel
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.homePage.HomePageBannerModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel

/**
 * Home screen inputs. CourseMoreClick and CourseLongClick both open the course menu. In
 * BannerClick, a non-null course takes precedence over the banner's clickUrl.
 * Sealed, so a when over events must handle every case.
 */
sealed class HomePageEvent {
    object RefreshClick : HomePageEvent()
    object DismissClick : HomePageEvent()
    object ViewAllClick : HomePageEvent()
    object RetryClick : HomePageEvent()
    data class CourseClick(val course: CourseModel) : HomePageEvent()
    data class CourseDetailsClick(val course: BaseCourseModel) : HomePageEvent()
    data class CourseStorageChange(val course: BaseCourseModel) : HomePageEvent()
    data class CourseMoreClick(val course: CourseModel) : HomePageEvent()
    data class CourseLongClick(val course: CourseModel) : HomePageEvent()
    data class CourseTeacherClick(val teacher: TeacherModel) : HomePageEvent()
    /**
     * course is nullable, so handlers must accept a banner with no course.
     */
    data class BannerClick(val banner: HomePageBannerModel, val course: CourseModel?) : HomePageEvent()
}
