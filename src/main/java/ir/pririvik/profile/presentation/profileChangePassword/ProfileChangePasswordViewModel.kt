/*
 * Drives the change-password screen. On creation it loads the current user's phone number into the
 * state, then reports a screen view with that number to the tracker. On Submit it passes the old,
 * new and repeated passwords from the current state to the profile use case, setting isSaving true
 * for the duration of the call. The result goes out as a one-shot UI event: a success snackbar, a
 * snackbar chosen by exception type and HTTP status, or Unauthorized.
 */
package ir.pririvik.profile.presentation.profileChangePassword

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.profile.presentation.R
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.ChangePasswordEvent
import unnamed.ConfigurationsUseCases
import unnamed.HttpErrorException
import unnamed.HttpException
import unnamed.NetworkException
import unnamed.ProfileChangePasswordState
import unnamed.ProfileUseCases
import org.matomo.sdk.Tracker
import unnamed.UiEvent

@HiltViewModel
class ProfileChangePasswordViewModel @Inject constructor(
    private val profileUseCases: ProfileUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker
) : AppViewModel(tracker) {
    /**
     * Single source of screen state; copies replace the whole value, so each update keeps every
     * field it does not name.
     */
    private val _state = MutableStateFlow(ProfileChangePasswordState())
    val state: StateFlow<ProfileChangePasswordState> = _state

    /**
     * A default Channel is rendezvous, so each send suspends until a collector receives it, and
     * each event reaches only one collector.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        // Any state change made while loadUser suspends is overwritten by this copy, because the
        // copy is built from the value read before the call.
        viewModelScope.launch {
            // The current state is read before the user is loaded
            _state.value = _state.value.copy(
                phoneNumber = configurationsUseCases.loadUser().phoneNumber
            )
            // Runs only after the phone number is stored, so the tracked path carries the loaded
            // number rather than the default.
            trackScreen("ProfileChangePassword","ProfileChangePassword?user=${state.value.phoneNumber}")
        }
    }

    private fun changePassword() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isSaving = true)
            try {
                // Reads the three password fields at call time, so edits made after Submit do not
                // affect this request.
                profileUseCases.changePassword(
                    currentPassword = state.value.oldPassword,
                    newPassword = state.value.newPassword,
                    confirmationPassword = state.value.newPasswordRepeat,
                )
                // The flag is cleared before sending, because send can suspend until the screen
                // collects the event.
                _state.value = _state.value.copy(isSaving = false)
                _uiEvent.send(
                    UiEvent.ShowSnackbar(
                        message = UiText.StringResource(R.string.change_password_success_message)
                    )
                )
            } catch (e: Exception) {
                // Clears the saving flag for every failure before choosing a message.
                _state.value = _state.value.copy(isSaving = false)
                when (e) {
                    is HttpException -> {
                        _uiEvent.send(
                            UiEvent.ShowSnackbar(
                                message = UiText.StringResource(e.messageResId)
                            )
                        )
                    }

                    is HttpErrorException -> {
                        // For example, 400 means a wrong current password, 401 sends Unauthorized
                        // instead of a snackbar, 409 shows the change-password error, and any
                        // other code, such as 500, shows the generic server error.
                        when (e.statusCode) {
                            400 -> {
                                _uiEvent.send(
                                    UiEvent.ShowSnackbar(
                                        UiText.StringResource(R.string.incorrect_current_password)
                                    )
                                )
                            }

                            401 -> {
                                _uiEvent.send(UiEvent.Unauthorized)
                            }

                            409 -> {
                                _uiEvent.send(
                                    UiEvent.ShowSnackbar(
                                        UiText.StringResource(R.string.change_password_error_message)
                                    )
                                )
                            }

                            else -> {
                                _uiEvent.send(
                                    UiEvent.ShowSnackbar(
                                        UiText.StringResource(R.string.server_error_message)
                                    )
                                )
                            }
                        }
                    }

                    is NetworkException -> {
                        _uiEvent.send(
                            UiEvent.ShowSnackbar(
                                UiText.StringResource(R.string.check_network_connection_message)
                            )
                        )
                    }

                    is UnknownHostException,
                    is IOException,
                    is SocketTimeoutException -> {
                        // UnknownHostException and SocketTimeoutException are both IOExceptions,
                        // so all three get the server error message, not the network-connection
                        // one.
                        _uiEvent.send(
                            UiEvent.ShowSnackbar(
                                UiText.StringResource(R.string.server_error_message)
                            )
                        )
                    }

                    else -> {
                        // Covers any exception not matched above.
                        _uiEvent.send(
                            UiEvent.ShowSnackbar(
                                UiText.StringResource(R.string.an_error_occurred)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Submit is the only event handled here, and each Submit starts a new save.
     */
    fun onEvent(event: ChangePasswordEvent) {
        when (event) {
            is ChangePasswordEvent.Submit -> {
                changePassword()
            }
        }
    }
}
