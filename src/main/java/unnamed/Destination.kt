/*
 * Maps navigation requests onto the navigation graph's global flows. Destination lists each place
 * a Navigate event can point to, and ActivityInterface.navigate turns each one into a
 * NavigationDirections action or a NavigationFlow. CourseDestination is a separate set carrying
 * titles, which this mapping does not take.
 */
package unnamed

import androidx.navigation.NavDirections
import ir.pririvik.navigation.NavigationDirections

/** Where a screen's Navigate event leads. */
sealed class Destination {
    /**
     * Holds ready-made directions, passed to navigate unchanged.
     */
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

/** Opens a destination through the nav graph's global actions. */
fun ActivityInterface.navigate(destination: Destination) {
    // One branch per destination. CourseSections and CourseLessons pass null for their optional
    // arguments, while Lessons passes its title and section and leaves the last argument null. Url
    // does nothing here, and Login opens the auth flow with an empty string. As a statement over a
    // sealed class, this when must stay exhaustive, so a new Destination subclass needs a branch.
    when (destination) {
        is Destination.Directions -> navigate(destination.directions)
        is Destination.CourseDetails -> navigate(NavigationDirections.courseDetailsFlow(destination.courseId))
        is Destination.CourseSections -> navigate(NavigationDirections.sectionFlow(destination.courseId, null))
        is Destination.CourseLessons -> navigate(NavigationDirections.lessonFlow(destination.courseId, null, null, null))
        is Destination.TeacherDetails -> navigate(NavigationDirections.teacherDetailsFlow(destination.teacherId, destination.teacherName))
        is Destination.Lessons -> navigate(NavigationDirections.lessonFlow(destination.courseId, destination.courseTitle, destination.sectionId, null))
        is Destination.Url -> {}
        is Destination.Home -> navigate(flow = NavigationFlow.Home)
        is Destination.ProfileSetup -> navigate(flow = NavigationFlow.Profile)
        is Destination.Login -> navigate(flow = NavigationFlow.Auth(""))
    }
}
