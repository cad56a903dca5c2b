package unnamed

import ir.pririvik.learn.domain.model.course.BaseCourseModel

/** A view model whose courses the course menu and storage dialogs act on (CourseDialogs). */
interface StorageViewModel : AnalyticsTracker {
    fun goToCourseDetails(course: BaseCourseModel)
    fun updateCourseStorage(course: BaseCourseModel)
}
