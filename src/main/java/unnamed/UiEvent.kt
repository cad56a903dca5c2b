package unnamed

import androidx.navigation.NavDirections
import ir.pririvik.framework.ui.UiText

/** One-time events view models send to their screens. */
sealed class UiEvent {
    // Profile and My account
    data class ShowMessage(val message: UiText) : UiEvent()
    data class ShowError(val message: UiText) : UiEvent()
    data class ShowSnackbar(val message: UiText) : UiEvent()
    data class ShowDialog(val message: UiText) : UiEvent()
    data class Navigate(val directions: NavDirections) : UiEvent()
    object NavigateUp : UiEvent()
    object Unauthorized : UiEvent()
    data class Generic(val identifier: String) : UiEvent()
}
