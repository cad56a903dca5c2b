/*
 * Drives the OTP verification screen: it holds the screen state in a StateFlow and sends one-off
 * UI actions such as messages and navigation through a channel. A 60-second countdown starts when
 * the model is created and restarts after each successful resend; while it is above zero, resend
 * requests are ignored. Verifying logs in with the entered phone number and code plus device
 * details, then loads server configuration, subscribes to topics and syncs state before asking the
 * UI to go home. Each failure turns off loading and maps the exception type or HTTP code to a
 * string resource message.
 */
package ir.pririvik.auth.presentation.otpLogin

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.auth.presentation.R
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AuthenticationUseCases
import unnamed.ConfigurationsUseCases
import unnamed.HttpErrorException
import unnamed.HttpException
import unnamed.Loading
import unnamed.NetworkException
import unnamed.OtpLoginState
import org.matomo.sdk.Tracker
import unnamed.UiEvent

@HiltViewModel
class OtpLoginViewModel @Inject constructor(
    private val authenticationUseCases: AuthenticationUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker
) : AppViewModel(tracker){

    /**
     * Every update copies the current value, so fields not named in a copy, such as phoneNumber
     * and otpCode, keep their values across loading and timer changes.
     */
    private val _state = MutableStateFlow(OtpLoginState())
    val state: StateFlow<OtpLoginState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until the UI collects it;
     * receiveAsFlow hands each event to only one collector, so an event is consumed once rather
     * than replayed.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Passed in the ListenForOtp event so the UI can tell which listen request it receives.
     */
    val listenForOtpSmsGenericUiEventIdentifier = "listenForOtpSms"

    /**
     * The timer starts at creation, so resending is blocked for the first 60 seconds on this
     * screen.
     */
    init {
        viewModelScope.launch {
            countDown()
        }
    }

    /**
     * The value is set to 60 before the ticker is built because tickerFlow reads its starting
     * value from state when collection begins; the ticker then counts down 60, 59, … 0, one step
     * per second, and stops. Each call launches a new collector in viewModelScope, which ends when
     * the model is cleared.
     */
    private fun countDown(){
        _state.value = _state.value.copy(countDownTimer = 60)
        tickerFlow()
            .onEach {
                _state.value = _state.value.copy(countDownTimer = it)
            }.launchIn(viewModelScope)
    }

    /**
     * The coroutine runs in viewModelScope, so leaving the screen cancels an unfinished login.
     */
    private fun executeLogin(){
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true)
            try {
                val deviceDetails = configurationsUseCases.getDeviceDetails()
                // A null otpCode is sent as 0.
                val loginModel = authenticationUseCases.otpLogin.login(
                    _state.value.phoneNumber,
                    _state.value.otpCode ?: 0,
                    deviceKey = deviceDetails.deviceKey,
                    deviceName = deviceDetails.deviceName,
                    clientName = deviceDetails.clientName,
                    clientVersion = deviceDetails.appVersion,
                    androidId = deviceDetails.androidId,
                    osSerial = deviceDetails.osSerial,
                    pseudoId = deviceDetails.pseudoId
                )
                // An unsuccessful result is not an exception, so loading must be turned off here
                // before the early return, which also skips storing the model and the follow-up
                // configuration steps.
                if (!loginModel.isSuccessful) {
                    _state.value = _state.value.copy(isLoading = false)
                    _uiEvent.send(
                        UiEvent.ShowMessage(
                            UiText.StringResource(
                                R.string.login_error_message
                            )
                        )
                    )
                    return@launch
                }
                // Loading is turned off as soon as login succeeds, before the configuration calls;
                // an exception from those later calls still lands in the catch below and shows an
                // error, even though loginModel is already stored.
                _state.value = _state.value.copy(isLoading = false, loginModel = loginModel)
                val serverConfigurations = configurationsUseCases.getServerConfigurations()
                configurationsUseCases.subscribeToTopicsUseCase.subscribe(serverConfigurations.topics)
                configurationsUseCases.syncStateUseCase()
                // NavigateToHome is sent before ShowLoading, and with the unbuffered channel the
                // second send waits until the UI has received the first.
                _uiEvent.send(UiEvent.NavigateToHome)
                _uiEvent.send(
                    UiEvent.ShowLoading(
                        loading = Loading.Visible()
                    )
                )
            } catch (e: Exception) {
                // Loading is cleared first so that it turns off whichever branch below runs.
                _state.value = _state.value.copy(isLoading = false)
                when (e) {
                    is HttpException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(e.messageResId)
                            )
                        )
                    }
                    is HttpErrorException -> {
                        when (e.code) {
                            // With 401 the message includes a retry action that calls executeLogin
                            // again, reading phone number and code from state at that moment.
                            401 -> {
                                _uiEvent.send(
                                    UiEvent.ShowMessage(
                                        UiText.StringResource(
                                            R.string.incorrect_otp_code_message
                                        ), UiText.StringResource(
                                            R.string.retry
                                        ), actionOnUiEvent = { executeLogin() }
                                    )
                                )
                            }
                            404 -> {
                                _uiEvent.send(
                                    UiEvent.ShowMessage(
                                        UiText.StringResource(
                                            R.string.user_does_not_exists_message
                                        )
                                    )
                                )
                            }
                            else -> {
                                _uiEvent.send(
                                    UiEvent.ShowMessage(
                                        UiText.StringResource(
                                            R.string.server_error_message
                                        )
                                    )
                                )
                            }
                        }
                    }
                    is NetworkException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(
                                    R.string.check_network_connection_message
                                )
                            )
                        )
                    }
                    is UnknownHostException, is java.io.IOException, is java.net.SocketTimeoutException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(
                                    R.string.server_error_message
                                )
                            )
                        )
                    }
                    else -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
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
    private fun executeResendOtp(){
        // Resending only goes ahead once the ticker has emitted 0; at 60 down to 1 the request is
        // dropped without feedback.
        if (_state.value.countDownTimer > 0) return
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true)
            // ListenForOtp is sent before the request so the UI can start listening for the SMS
            // before the code can arrive; with the unbuffered channel this waits for the UI to
            // take the event.
            _uiEvent.send(UiEvent.ListenForOtp(listenForOtpSmsGenericUiEventIdentifier))
            try {
                authenticationUseCases.sendOtp.invoke(_state.value.phoneNumber)
                _state.value = _state.value.copy(isLoading = false)
                // The countdown restarts only after the request succeeds; on failure the timer
                // stays at 0, so the user can try again at once.
                countDown()
                _uiEvent.send(
                    UiEvent.ShowMessage(
                        UiText.StringResource(
                            R.string.otp_code_resent_message
                        )
                    )
                )
            } catch (e: Exception) {
                _state.value = _state.value.copy(isLoading = false)
                when (e) {
                    is HttpException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(e.messageResId)
                            )
                        )
                    }
                    is HttpErrorException -> {

                        // Unlike login, resend has no 401 case: any code other than 404 shows the
                        // server error message.
                        if (e.code == 404) {
                            _uiEvent.send(
                                UiEvent.ShowMessage(
                                    UiText.StringResource(
                                        R.string.user_does_not_exists_message
                                    )
                                )
                            )
                        } else {
                            _uiEvent.send(
                                UiEvent.ShowMessage(
                                    UiText.StringResource(
                                        R.string.server_error_message
                                    )
                                )
                            )
                        }
                    }
                    is NetworkException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(
                                    R.string.check_network_connection_message
                                )
                            )
                        )
                    }
                    is UnknownHostException, is java.io.IOException, is java.net.SocketTimeoutException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(
                                    R.string.server_error_message
                                )
                            )
                        )
                    }
                    else -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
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
     * Navigation goes through the channel like the other events, so the send needs a coroutine to
     * suspend in.
     */
    private fun goToSendOtpFragment(){
        viewModelScope.launch {
            _uiEvent.send(UiEvent.NavigateToSendOtp)
        }
    }


    // Emits the remaining seconds, once per second, down to zero.
    private fun tickerFlow() = flow {
        // Example: right after countDown this reads 60, so the loop emits 60 down to 0, which is
        // 61 values over about a minute, and ends when the counter reaches -1.
        var startingCountDown = _state.value.countDownTimer
        while (startingCountDown >= 0) {
            emit(startingCountDown)
            // The delay comes after the emit, so a new starting value shows at once, and the last
            // second is spent waiting after 0 has been emitted.
            delay(1000)
            startingCountDown--
        }
    }

    /**
     * Single entry point from the UI; each event only starts work in viewModelScope and returns
     * without waiting for it.
     */
    fun onEvent(event: OtpLoginEvent){
        when(event){
            is OtpLoginEvent.Resent -> {
                executeResendOtp()
            }
            is OtpLoginEvent.Dismissed -> {
                goToSendOtpFragment()
            }
            is OtpLoginEvent.Verified -> {
                executeLogin()
            }
        }
    }

}
