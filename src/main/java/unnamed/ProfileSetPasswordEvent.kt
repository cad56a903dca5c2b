/*
 * Submit is the only input event; UI events carry a snackbar message, navigation up, or an
 * unauthorized signal.
 */
package unnamed

import ir.pririvik.framework.ui.UiText

sealed class ProfileSetPasswordEvent {
    object Submit : ProfileSetPasswordEvent()
}

sealed class ProfileSetPasswordUiEvent {
    data class Snackbar(val message: UiText) : ProfileSetPasswordUiEvent()
    object NavigateUp : ProfileSetPasswordUiEvent()
    object Unauthorized : ProfileSetPasswordUiEvent()
}
