package unnamed

import androidx.navigation.NavDirections

/** Where a screen's Navigate event leads. */
sealed class Destination {
    data class Directions(val directions: NavDirections) : Destination()
    data class Url(val url: String) : Destination()
    data class Lessons(val courseId: String, val courseTitle: String?, val sectionId: String) : Destination()
}

