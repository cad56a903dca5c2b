/*
 * Drives the set-password screen. On creation it copies the current user's phone number into the
 * state and records a screen view tagged with that number. A Submit event sends the password and
 * its repeat from the state to the profile use cases, then marks the account as having a password
 * on success. Every outcome becomes a snackbar or an unauthorized event on the one-shot channel
 * the fragment collects. The isLoading flag is set for each attempt and cleared on both success
 * and failure.
 */
package ir.pririvik.profile.presentation.profileSetPassword

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import org.matomo.sdk.Tracker
import unnamed.ConfigurationsUseCases
import unnamed.ProfileSetPasswordEvent
import unnamed.ProfileSetPasswordState
import unnamed.ProfileSetPasswordUiEvent
import unnamed.ProfileUseCases
import unnamed.HttpErrorException
import unnamed.HttpException
import unnamed.NetworkException
import ir.pririvik.profile.presentation.R
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@HiltViewModel
class ProfileSetPasswordViewModel
    @Inject
    constructor(
        private val profileUseCases: ProfileUseCases,
        private val configurationsUseCases: ConfigurationsUseCases,
        tracker: Tracker,
    ) : AppViewModel(tracker) {
        // Every update replaces the whole value through copy, so fields that are not named keep
        // their current values.
        private val _state = MutableStateFlow(ProfileSetPasswordState())
        val state: StateFlow<ProfileSetPasswordState> = _state

        // A default Channel has no buffer, so each send suspends until the fragment's collector
        // takes the event. Each event reaches one collector only, and receiveAsFlow replays
        // nothing.
        private val _uiEvent = Channel<ProfileSetPasswordUiEvent>()
        val uiEvent: Flow<ProfileSetPasswordUiEvent> = _uiEvent.receiveAsFlow()

        init {
            viewModelScope.launch {
                _state.value =
                    _state.value.copy(
                        phoneNumber = configurationsUseCases.getCurrentUser().phoneNumber,
                    )
                // This runs after the state update, so the tracked path already holds the number:
                // "ProfileSetPassword?user=" followed by the phone number.
                trackScreen("ProfileSetPassword", "ProfileSetPassword?user=" + state.value.phoneNumber)
            }
        }

        fun onEvent(event: ProfileSetPasswordEvent) {
            when (event) {
                is ProfileSetPasswordEvent.Submit -> setPassword()
            }
        }

        private fun setPassword() {
            viewModelScope.launch {
                _state.value = _state.value.copy(isLoading = true)
                try {
                    profileUseCases.setPassword(state.value.password, state.value.repeatPassword)
                    // This line is reached only if the remote call returns without throwing, so
                    // the local has-password flag is never set after a failed attempt.
                    configurationsUseCases.setHasPassword(true)
                    _state.value = _state.value.copy(isLoading = false)
                    _uiEvent.send(ProfileSetPasswordUiEvent.Snackbar(UiText.StringResource(R.string.set_password_success_message)))
                } catch (e: Exception) {
                    // Loading is cleared before any send, so it ends even while send waits for a
                    // collector.
                    _state.value = _state.value.copy(isLoading = false)
                    when (e) {
                        is HttpException -> {
                            // This exception carries its own message resource, which is shown as
                            // it is.
                            _uiEvent.send(ProfileSetPasswordUiEvent.Snackbar(UiText.StringResource(e.messageResId)))
                        }
                        /**
                         * remote exception
                         */
                        is HttpErrorException -> {
                            when (e.statusCode) {
                                // A 401 status makes the fragment navigate to the global auth flow
                                // instead of showing a message. A 409 gets the set-password error
                                // text, and any other status gets the generic server error.
                                401 -> _uiEvent.send(ProfileSetPasswordUiEvent.Unauthorized)
                                409 -> {
                                    // set error message
                                    _uiEvent.send(ProfileSetPasswordUiEvent.Snackbar(UiText.StringResource(R.string.set_password_error_message)))
                                }
                                else -> {
                                    // set error message
                                    _uiEvent.send(
                                        ProfileSetPasswordUiEvent.Snackbar(
                                            UiText.StringResource(R.string.server_error_message),
                                        ),
                                    )
                                }
                            }
                        }

                        /**
                         * local exception
                         */
                        is NetworkException -> {
                            _uiEvent.send(
                                ProfileSetPasswordUiEvent.Snackbar(
                                    UiText.StringResource(R.string.check_network_connection_message),
                                ),
                            )
                        }
                        is UnknownHostException, is IOException, is SocketTimeoutException -> {
                            // UnknownHostException and SocketTimeoutException are subclasses of
                            // IOException, so all three reach this branch. Branches are tried from
                            // top to bottom, so the NetworkException branch is checked first.
                            _uiEvent.send(
                                ProfileSetPasswordUiEvent.Snackbar(
                                    UiText.StringResource(R.string.server_error_message),
                                ),
                            )
                        }
                        else -> {
                            // Any exception not matched above falls back to the generic error
                            // text.
                            _uiEvent.send(ProfileSetPasswordUiEvent.Snackbar(UiText.StringResource(R.string.an_error_occurred)))
                        }
                    }
                }
            }
        }
    }
