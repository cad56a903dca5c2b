/*
 * A single sealed hierarchy, so a when over UiEvent can cover every case. Most events carry a
 * UiText, an identifier string or nothing.
 */
package unnamed

import androidx.navigation.NavDirections
import ir.pririvik.framework.ui.UiText
import ir.pririvik.learn.domain.model.course.CourseModel

// One-off events view models send to their screens; written from the senders and collectors.
sealed class UiEvent {
    /**
     * The action text and callback are optional. Because the lambda is a property, equality
     * between two events also compares that lambda.
     */
    data class ShowMessage(val message: UiText, val actionText: UiText? = null, val actionOnUiEvent: (() -> Unit)? = null) : UiEvent()
    data class ShowError(val message: UiText) : UiEvent()
    data class ShowSnackbar(val message: UiText) : UiEvent()
    /**
     * The one-argument form leaves identifier "" and extraData null.
     */
    data class ShowDialog(val identifier: String, val message: UiText?, val extraData: Any? = null) : UiEvent() {
        constructor(message: UiText) : this("", message)
    }
    /**
     * Every field has a default, so an instance may hold a destination, directions, both or
     * neither. The secondary constructors fill only one of them and leave the identifier "".
     */
    data class Navigate(
        val identifier: String = "",
        val destination: Destination? = null,
        val directions: NavDirections? = null,
        val options: NavigationOptions? = null,
    ) : UiEvent() {
        constructor(directions: NavDirections?, options: NavigationOptions? = null) : this("", null, directions, options)
        constructor(destination: Destination) : this("", destination)
    }
    object NavigateUp : UiEvent()
    object Unauthorized : UiEvent()
    /**
     * Generic, Dialog and GenericUiEvent tell events apart by an identifier string; Generic and
     * Dialog also carry optional untyped data.
     */
    data class Generic(val identifier: String, val data: Any? = null) : UiEvent()
    data class Dialog(val identifier: String, val input: Any? = null) : UiEvent()
    data class Message(val message: UiText) : UiEvent()
    data class OpenUrl(val url: String) : UiEvent()
    data class ShowLoading(val loading: Loading) : UiEvent()
    data class ListenForOtp(val identifier: String) : UiEvent()
    object NavigateToHome : UiEvent()
    object NavigateToSendOtp : UiEvent()
    data class ScreenTitle(val title: UiText) : UiEvent()
    object LessonsLoaded : UiEvent()
    object ContentLoaded : UiEvent()
    data class GenericUiEvent(val identifier: String) : UiEvent()
    object Success : UiEvent()
    object CourseStorageUpdated : UiEvent()
    object Loaded : UiEvent()
    object TeachersLoaded : UiEvent()
    data class ShowCourseMenu(val dialogIdentifier: String, val course: CourseModel) : UiEvent()
}
