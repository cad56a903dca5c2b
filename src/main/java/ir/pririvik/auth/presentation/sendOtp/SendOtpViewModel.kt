/*
 * Drives the send-OTP screen. It holds a SendOtpState in a StateFlow and emits one-shot
 * SendOtpUiEvent values through a Channel exposed as a flow. The init block fills the phone number
 * from the stored user. onEvent hands each user event to a private method that launches a
 * coroutine in viewModelScope. Submitting sends the OTP for the phone number currently in state.
 * On success it emits Success and then a Navigate to the OTP login screen; on failure it maps the
 * exception type to a message string resource.
 */
package ir.pririvik.auth.presentation.sendOtp

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.auth.presentation.R
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.AppDestination
import unnamed.AuthenticationUseCases
import unnamed.ConfigurationsUseCases
import unnamed.HttpErrorException
import unnamed.HttpException
import unnamed.NetworkException
import unnamed.SendOtpState
import unnamed.SendOtpUiEvent
import unnamed.SendOtpUserEvent
import org.matomo.sdk.Tracker
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@HiltViewModel
class SendOtpViewModel @Inject constructor(
    private val authenticationUseCases: AuthenticationUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker
) : AppViewModel(tracker) {


    /**
     * Starts from a default SendOtpState until the init coroutine fills in the stored phone
     * number.
     */
    private val _state = MutableStateFlow(
        SendOtpState()
    )
    val state: StateFlow<SendOtpState> = _state


    /**
     * A default Channel is a rendezvous channel, so each send suspends until a collector takes the
     * event. receiveAsFlow hands each event to a single collector.
     */
    private val _uiEvent = Channel<SendOtpUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()


    init {
        // Prefill the phone number from the stored user
        viewModelScope.launch {
            val state = _state.value

            val user = configurationsUseCases.getUser()
            // Only phoneNumber is replaced; every other field keeps the value from the snapshot
            // taken above.
            _state.value = state.copy(phoneNumber = user.phoneNumber)
        }
    }

    private fun executeSendOtp() {
        viewModelScope.launch {
            // isLoading is set before the network call and cleared on both the success path and
            // the catch path.
            _state.value = _state.value.copy(isLoading = true)
            try {
                // The phone number is read from state at call time, so it reflects any value the
                // user has set since init.
                authenticationUseCases.sendOtp(phoneNumber = state.value.phoneNumber)
                _state.value = state.value.copy(isLoading = false, isOtpSent = true)
                _uiEvent.send(
                    SendOtpUiEvent.Success
                )

                // Sent after Success, so the collector sees the success event before navigating.
                // Only phoneNumber is passed; the factory defaults message to null and otpCode to
                // 0.
                _uiEvent.send(
                    SendOtpUiEvent.Navigate(
                        SendOtpFragmentDirections.actionSendOtpFragmentToOtpLoginFragment(phoneNumber = state.value.phoneNumber)
                    )
                )
            } catch (e: Exception) {
                _state.value = _state.value.copy(isLoading = false)
                // Branches are tested in order and the first matching type wins.
                when (e) {
                    is HttpException -> {
                        _uiEvent.send(SendOtpUiEvent.ShowMessage(UiText.StringResource(e.messageResId)))
                    }

                    is HttpErrorException -> {
                        // A 404 gets a dedicated user-does-not-exist message. return@launch ends
                        // the coroutine. Any other code falls through to the generic server error.
                        if (e.code == 404) {
                            _uiEvent.send(SendOtpUiEvent.ShowMessage(UiText.StringResource(R.string.user_does_not_exists_message)))
                            return@launch
                        }
                        _uiEvent.send(
                            SendOtpUiEvent.ShowMessage(
                                UiText.StringResource(
                                    R.string.server_error_message
                                )
                            )
                        )
                    }

                    is NetworkException -> {
                        _uiEvent.send(
                            SendOtpUiEvent.ShowMessage(
                                UiText.StringResource(
                                    R.string.check_network_connection_message
                                )
                            )
                        )
                    }

                    is UnknownHostException, is IOException, is SocketTimeoutException -> {
                        _uiEvent.send(
                            SendOtpUiEvent.ShowMessage(
                                UiText.StringResource(
                                    R.string.server_error_message
                                )
                            )
                        )
                    }

                    else -> {
                        _uiEvent.send(
                            SendOtpUiEvent.ShowMessage(
                                UiText.StringResource(
                                    R.string.an_error_occurred
                                )
                            )
                        )
                    }
                }
            }


        }
    }

    /**
     * All three arguments are left null, so the password screen receives no phone number from
     * here.
     */
    private fun goToPasswordLoginFragment() {
        viewModelScope.launch {
            _uiEvent.send(
                SendOtpUiEvent.Navigate(
                    SendOtpFragmentDirections.actionSendOtpFragmentToPasswordLoginFragment()
                )
            )
        }
    }

    /**
     * This event carries an AppDestination value rather than NavDirections, so the collector
     * resolves the target itself.
     */
    private fun goToPrivacyPolicyFragment() {
        viewModelScope.launch {
            _uiEvent.send(
                SendOtpUiEvent.NavigateToDestination(
                    destination = AppDestination.PrivacyPolicy
                )
            )
        }
    }

    /**
     * The single entry point for UI input. Each branch launches its own coroutine, so onEvent
     * returns without waiting for the work.
     */
    fun onEvent(event: SendOtpUserEvent) {
        when (event) {
            is SendOtpUserEvent.Submit -> executeSendOtp()
            is SendOtpUserEvent.NavigateToPasswordLogin -> goToPasswordLoginFragment()
            is SendOtpUserEvent.NavigateToPrivacyPolicy -> goToPrivacyPolicyFragment()
        }
    }


}
