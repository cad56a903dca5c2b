/*
 * Drives the set-password screen by holding form state in a StateFlow and emitting one-off UI
 * events through a channel. On creation it loads the current user's phone number and records a
 * screen view. The view passes SetPasswordEvent values to onEvent. Save sends the password through
 * ProfileUseCases, marks the password as set on success, and maps each failure type or HTTP status
 * to a message event. Skip only emits navigation to the home flow.
 */
package ir.pririvik.profile.presentation.setPassword

import androidx.lifecycle.viewModelScope
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.profile.presentation.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.ConfigurationsUseCases
import unnamed.HttpErrorException
import unnamed.HttpException
import unnamed.NetworkException
import unnamed.ProfileUseCases
import unnamed.SetPasswordEvent
import unnamed.SetPasswordState
import org.matomo.sdk.Tracker
import unnamed.UiEvent

@HiltViewModel
class SetPasswordViewModel @Inject constructor(
    private val profileUseCases: ProfileUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker
) : AppViewModel(tracker) {

    /**
     * onEvent handles only Save and Skip, so nothing in this class writes password or
     * passwordRepeat; setPassword sends whatever the state holds.
     */
    private val _state = MutableStateFlow(SetPasswordState())
    val state: StateFlow<SetPasswordState> = _state

    /**
     * With no capacity argument this is a rendezvous channel, so each send suspends until a
     * collector of uiEvent takes the event, and each event reaches one collector.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent: Flow<UiEvent> = _uiEvent.receiveAsFlow()

    init {
        viewModelScope.launch {
            _state.value = state.value.copy(phoneNumber = configurationsUseCases.getUser().phoneNumber)
            // Tracking runs after the phone number is copied into state, so the path carries the
            // loaded number rather than the one SetPasswordState starts with.
            trackScreen(title = "SetPassword", path = "SetPassword?user=${state.value.phoneNumber}")
        }
    }

    private fun setPassword() {
        viewModelScope.launch {
            // isSaving is cleared on both the success and the failure path, so an exception from
            // either use case still ends saving.
            _state.value = state.value.copy(isSaving = true)
            try {
                profileUseCases.setPassword(state.value.password, state.value.passwordRepeat)
                // Reached only when setPassword returned without throwing.
                configurationsUseCases.updatePasswordSet(true)
                _state.value = state.value.copy(isSaving = false)
                _uiEvent.send(
                    UiEvent.ShowDialog(UiText.StringResource(R.string.set_password_success_message))
                )
            } catch (e: Exception) {
                _state.value = state.value.copy(isSaving = false)
                // Branches are checked in order, so an exception matching several types gets the
                // first one.
                when (e) {
                    is HttpException -> _uiEvent.send(UiEvent.ShowError(UiText.StringResource(e.messageResId)))

                    is HttpErrorException -> {
                        when (e.statusCode) {
                            401 -> _uiEvent.send(UiEvent.Unauthorized)

                            // A 409 emits an error and then the success dialog, in that order.
                            409 -> {
                                _uiEvent.send(
                                    UiEvent.ShowError(UiText.StringResource(R.string.already_has_password_error_message))
                                )
                                _uiEvent.send(
                                    UiEvent.ShowDialog(UiText.StringResource(R.string.set_password_success_message))
                                )
                            }

                            else -> _uiEvent.send(UiEvent.ShowError(UiText.StringResource(R.string.server_error_message)))
                        }
                    }

                    is NetworkException -> _uiEvent.send(
                        UiEvent.ShowError(UiText.StringResource(R.string.check_network_connection_message))
                    )

                    is UnknownHostException, is IOException, is SocketTimeoutException -> _uiEvent.send(
                        UiEvent.ShowError(UiText.StringResource(R.string.server_error_message))
                    )

                    else -> _uiEvent.send(UiEvent.ShowError(UiText.StringResource(R.string.an_error_occurred)))
                }
            }
        }
    }

    fun onEvent(event: SetPasswordEvent) {
        when (event) {
            is SetPasswordEvent.Save -> setPassword()

            is SetPasswordEvent.Skip -> viewModelScope.launch {
                _uiEvent.send(
                    UiEvent.Navigate(ActionOnlyNavDirections(R.id.action_global_home_flow))
                )
            }
        }
    }
}
