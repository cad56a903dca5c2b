package unnamed

import androidx.navigation.NavDirections
import ir.pririvik.framework.ui.UiText
import ir.pririvik.learn.domain.model.course.CourseModel

/** One-off events the view models send to their screens. */
sealed class UiEvent {
    // Catalogue (home, course details, sections, lessons, teachers, attended courses)
    data class ShowError(val message: UiText) : UiEvent()
    data class ShowMessage(val message: UiText) : UiEvent()
    data class ShowDialog(val identifier: String, val message: UiText?, val extraData: Any? = null) : UiEvent()
    data class Navigate(val destination: Destination) : UiEvent() {
        constructor(directions: NavDirections) : this(Destination.Directions(directions))
    }
    data class OpenUrl(val url: String) : UiEvent()
    data class ScreenTitle(val title: UiText) : UiEvent()
    object Unauthorized : UiEvent()
    object LessonsLoaded : UiEvent()
    object ContentLoaded : UiEvent()
    data class GenericUiEvent(val identifier: String) : UiEvent()
    data class Message(val message: String) : UiEvent()
    object Success : UiEvent()
    object CourseStorageUpdated : UiEvent()
    object Loaded : UiEvent()
    object TeachersLoaded : UiEvent()
    data class ShowCourseMenu(val dialogIdentifier: String, val course: CourseModel) : UiEvent()
}
