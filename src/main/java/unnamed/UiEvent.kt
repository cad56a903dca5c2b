// One-off events view models send to their screens; written from the senders and collectors.
package unnamed

import androidx.navigation.NavDirections
import ir.pririvik.framework.ui.UiText

sealed class UiEvent {
    // sign-in
    data class ShowMessage(val message: UiText, val actionText: UiText? = null, val actionOnUiEvent: (() -> Unit)? = null) : UiEvent()
    data class Navigate(val directions: NavDirections? = null, val options: NavigationOptions? = null) : UiEvent()
    data class ShowLoading(val loading: Loading) : UiEvent()
    data class ListenForOtp(val identifier: String) : UiEvent()
    object NavigateToHome : UiEvent()
    object NavigateToSendOtp : UiEvent()
}
