package unnamed

/** Screens a view model asks its host to open. */
sealed class Destination {
    data class CourseDetails(val courseId: String) : Destination()
}
