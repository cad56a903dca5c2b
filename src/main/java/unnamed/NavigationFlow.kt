/*
 * A flow that needs no arguments is a singleton object. Any other flow is a data class carrying
 * its ids as strings. The nullable fields hold optional titles, a section filter and a lesson to
 * scroll to.
 */
package unnamed

/** The app's flows that NavControllerNavigator.handleEffect maps to NavigationDirections' global actions. */
sealed class NavigationFlow {
    object Base : NavigationFlow()
    object Home : NavigationFlow()
    object Profile : NavigationFlow()
    data class Auth(val msg: String) : NavigationFlow()
    data class Section(val courseId: String, val courseTitle: String?) : NavigationFlow()
    data class Lesson(val courseId: String, val courseTitle: String?, val sectionId: String?, val lessonToScrollTo: String?) : NavigationFlow()
    data class TeacherDetails(val teacherId: String, val teacherName: String?) : NavigationFlow()
    data class CourseDetails(val courseId: String) : NavigationFlow()
    object Teachers : NavigationFlow()
}
