// Send-OTP screen state, events the screen receives and user actions, written from SendOtpViewModel.
package unnamed

import androidx.navigation.NavDirections
import ir.pririvik.framework.ui.UiText

/**
 * phoneNumber is a var and can be changed in place, while the other fields change only through
 * copy.
 */
data class SendOtpState(
    var phoneNumber: String = "",
    val isLoading: Boolean = false,
    val isOtpSent: Boolean = false,
)

/**
 * Events sent to the screen. Navigate carries NavDirections, while NavigateToDestination carries
 * an AppDestination.
 */
sealed class SendOtpUiEvent {
    object Success : SendOtpUiEvent()
    data class Navigate(val directions: NavDirections) : SendOtpUiEvent()
    data class ShowMessage(val message: UiText) : SendOtpUiEvent()
    data class NavigateToDestination(val destination: AppDestination) : SendOtpUiEvent()
}

sealed class SendOtpUserEvent {
    object Submit : SendOtpUserEvent()
    object NavigateToPasswordLogin : SendOtpUserEvent()
    object NavigateToPrivacyPolicy : SendOtpUserEvent()
}
