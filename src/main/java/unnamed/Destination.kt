package unnamed

import androidx.navigation.NavDirections

/** Where a screen's Navigate event leads. */
sealed class Destination {
    data class Directions(val directions: NavDirections) : Destination()
    data class Url(val url: String) : Destination()
    data class CourseDetails(val courseId: String) : Destination()
    data class CourseSections(val courseId: String) : Destination()
    data class CourseLessons(val courseId: String) : Destination()
    data class TeacherDetails(val teacherId: String, val teacherName: String? = null) : Destination()
    data class Lessons(val courseId: String, val courseTitle: String?, val sectionId: String) : Destination()
    data class Home(val removeAllBackStack: Boolean, val isDialog: Boolean) : Destination()
    data class ProfileSetup(val removeAllBackStack: Boolean, val isDialog: Boolean) : Destination()
    data class Login(val removeAllBackStack: Boolean, val isDialog: Boolean) : Destination()
}


/** Destinations the course details screen names, with the title the next screen shows. */
sealed class CourseDestination {
    data class CourseSections(val courseId: String, val courseTitle: String?) : CourseDestination()
    data class CourseLessons(val courseId: String, val courseTitle: String?) : CourseDestination()
    data class TeacherDetails(val teacherId: String, val teacherName: String?) : CourseDestination()
}
