/*
 * Drives the password login screen by holding a LoginState in a StateFlow and emitting one-off
 * UiEvents through a Channel exposed as a Flow. On creation it loads the stored user's phone
 * number into state, and onEvent then routes screen events either to a login attempt or to a
 * navigation request. A login attempt sends the phone number and password from state together with
 * device details to the password login use case. On success it fetches server configurations,
 * subscribes to their topics, syncs state and emits two navigation events. Every failure path
 * clears isLoading and emits a message.
 */
package ir.pririvik.auth.presentation.passwordLogin

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.auth.presentation.R
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.AuthenticationUseCases
import unnamed.ConfigurationsUseCases
import unnamed.HttpErrorException
import unnamed.HttpException
import unnamed.LoginEvent
import unnamed.LoginState
import unnamed.NavigationOptions
import unnamed.NetworkException
import org.matomo.sdk.Tracker
import unnamed.UiEvent
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

@HiltViewModel
class PasswordLoginViewModel @Inject constructor(
    private val authenticationUseCases: AuthenticationUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker
) : AppViewModel(tracker) {

    /**
     * Every update replaces the value with a copy, so observers see a new LoginState on each
     * change.
     */
    private val _state = MutableStateFlow(LoginState())
    val state: StateFlow<LoginState> = _state

    /**
     * This is a default rendezvous channel, so each send suspends until a collector takes the
     * event, and receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        // This runs asynchronously, so until appUser returns, state keeps the phone number from
        // LoginState's defaults.
        viewModelScope.launch {
            _state.value = _state.value.copy(
                phoneNumber = configurationsUseCases.appUser().phoneNumber
            )
        }
    }

    /**
     * SubmitEvent starts a login, DismissEvent asks for the OTP screen and ResetEvent asks for the
     * privacy policy; any other LoginEvent is ignored.
     */
    fun onEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.SubmitEvent -> {
                executeLogin()
            }
            is LoginEvent.DismissEvent -> {
                goToSendOtpFragment()
            }
            is LoginEvent.ResetEvent -> {
                goToPrivacyPolicyFragment()
            }
            else -> {}
        }
    }

    private fun executeLogin() {
        viewModelScope.launch {
            // isLoading is set before any suspending call and cleared on every outcome: after a
            // successful or unsuccessful result, and at the top of the catch block.
            _state.value = state.value.copy(isLoading = true)
            try {
                val credentials = configurationsUseCases.deviceDetails()
                val loginModel = authenticationUseCases.passwordLogin(
                    phoneNumber = state.value.phoneNumber,
                    password = state.value.password,
                    loginDeviceKey = credentials.deviceKey,
                    deviceName = credentials.deviceName,
                    clientName = credentials.clientName,
                    appVersion = credentials.appVersion,
                    androidId = credentials.androidId,
                    osSerial = credentials.osSerial,
                    pseudoId = credentials.pseudoId,
                )
                if (loginModel.isSuccessful) {
                    _state.value = state.value.copy(isLoading = false, loginModel = loginModel)
                    // These three calls run after isLoading is cleared, and if any of them throws,
                    // the catch below handles it, so a successful login can still end in a message
                    // without navigation.
                    val configurations = configurationsUseCases.serverConfigurations()
                    configurationsUseCases.subscribeToTopicsUseCase.subscribe(configurations.topics)
                    configurationsUseCases.syncStateUseCase()
                    // The two events go out in this order, and with the rendezvous channel the
                    // second send waits until the first has been collected.
                    _uiEvent.send(UiEvent.NavigateToHome)
                    _uiEvent.send(
                        UiEvent.Navigate(
                            options = NavigationOptions.PopUpTo(),
                        )
                    )
                } else {
                    _state.value = state.value.copy(isLoading = false)
                    _uiEvent.send(
                        UiEvent.ShowMessage(
                            message = UiText.StringResource(resId = R.string.incorrect_login_details_message)
                        )
                    )
                }
            } catch (exception: Exception) {
                // Branches are checked top to bottom, so an exception that matches several listed
                // types gets only the first matching branch.
                _state.value = state.value.copy(isLoading = false)
                when (exception) {
                    is HttpException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                message = UiText.StringResource(resId = exception.messageResId)
                            )
                        )
                    }
                    is HttpErrorException -> {
                        // Only 401 and 404 get specific messages; any other status, for example
                        // 500, falls through to the generic server error.
                        when (exception.statusCode) {
                            401 -> {
                                // The retry action calls executeLogin again, which reads the phone
                                // number and password from state anew rather than reusing the
                                // failed attempt's values.
                                _uiEvent.send(
                                    UiEvent.ShowMessage(
                                        message = UiText.StringResource(resId = R.string.incorrect_login_details_message),
                                        actionText = UiText.StringResource(resId = R.string.retry),
                                        actionOnUiEvent = {
                                            executeLogin()
                                        }
                                    )
                                )
                            }
                            404 -> {
                                _uiEvent.send(
                                    UiEvent.ShowMessage(
                                        message = UiText.StringResource(resId = R.string.user_does_not_exists_message)
                                    )
                                )
                            }
                            else -> {
                                _uiEvent.send(
                                    UiEvent.ShowMessage(
                                        message = UiText.StringResource(resId = R.string.server_error_message)
                                    )
                                )
                            }
                        }
                    }
                    is NetworkException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                message = UiText.StringResource(resId = R.string.check_network_connection_message)
                            )
                        )
                    }
                    is UnknownHostException, is IOException, is SocketTimeoutException -> {
                        // UnknownHostException and SocketTimeoutException are both IOException
                        // subclasses, so the IOException check alone would already catch them; all
                        // three show the server error message.
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                message = UiText.StringResource(resId = R.string.server_error_message)
                            )
                        )
                    }
                    else -> {
                        // Any exception not matched above, including runtime failures from the use
                        // cases, shows the generic error message.
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                message = UiText.StringResource(resId = R.string.an_error_occurred)
                            )
                        )
                    }
                }
            }
        }
    }

    private fun goToSendOtpFragment() {
        viewModelScope.launch {
            // The generated direction is called with no arguments, so message and phoneNumber both
            // go into the Bundle as null.
            _uiEvent.send(
                UiEvent.Navigate(
                    PasswordLoginFragmentDirections.actionPasswordLoginFragmentToSendOtpFragment()
                )
            )
        }
    }

    private fun goToPrivacyPolicyFragment() {
        viewModelScope.launch {
            // No NavDirections is given here; the destination is carried only by the PrivacyPolicy
            // option.
            _uiEvent.send(
                UiEvent.Navigate(
                    options = NavigationOptions.PrivacyPolicy
                )
            )
        }
    }
}
