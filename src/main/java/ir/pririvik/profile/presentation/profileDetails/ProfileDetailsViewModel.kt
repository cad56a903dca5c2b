/*
 * Backs the profile-details screen. onEvent turns each ProfileDetailsEvent into a viewModelScope
 * coroutine that either fetches the profile or saves the edited one. Each coroutine updates one
 * ProfileDetailsState flow and pushes one-off UiEvents through a channel. On creation it copies
 * the app user's phone number into state and reports a screen view. Both requests raise a busy
 * flag first, clear it on success or failure, mirror name presence into configurationsUseCases,
 * and map failures by type to a message or, for HTTP 401, to Unauthorized.
 */
package ir.pririvik.profile.presentation.profileDetails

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
import unnamed.ConfigurationsUseCases
import unnamed.HttpErrorException
import unnamed.HttpException
import unnamed.NetworkException
import unnamed.ProfileDetailsState
import unnamed.ProfileUseCases
import org.matomo.sdk.Tracker
import unnamed.UiEvent

@HiltViewModel
class ProfileDetailsViewModel @Inject constructor(
    private val profileUseCases: ProfileUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker
) : AppViewModel(tracker) {

    /**
     * Each update replaces the whole value with a copy, so collectors of state see a complete
     * snapshot and never a half-applied change.
     */
    private val _state = MutableStateFlow(ProfileDetailsState())
    val state: StateFlow<ProfileDetailsState> = _state

    /**
     * A default Channel() has no buffer, so send suspends until the screen collects. receiveAsFlow
     * hands each event to a single collector, so an event is consumed once rather than replayed.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        // Fill in the signed-in user's phone number, then report the screen view
        viewModelScope.launch {
            val phoneNumber = configurationsUseCases.getAppUser().phoneNumber
            _state.value = state.value.copy(phoneNumber = phoneNumber)
            // The tracked path embeds the phone number from state, so this must run after the copy
            // above.
            trackScreen("ProfileAccountDetails", "ProfileAccountDetails?user=${state.value.phoneNumber}")
        }
    }

    private fun getProfileDetails() {
        viewModelScope.launch {
            // The flag is raised before the request so the screen can show progress while
            // getProfile suspends.
            _state.value = state.value.copy(isLoading = true)
            try {
                val result = profileUseCases.getProfile()
                // The fetched profile's deviceName is replaced with the local device's name before
                // it is stored.
                _state.value = state.value.copy(user = result.copy(deviceName = configurationsUseCases.getDeviceDetails().deviceName))
                // A name counts as present only if it is non-null and not blank, so a name of only
                // spaces records false.
                configurationsUseCases.setHasName(
                    (!result.name.isNullOrBlank())
                )
                // A null hasPassword is recorded as false.
                configurationsUseCases.setHasPassword((result.hasPassword ?: false))
                _state.value = state.value.copy(isLoading = false)
            } catch (e: Exception) {
                // The flag is cleared before the when, because each send below suspends until a
                // collector receives it, and the spinner would otherwise stay on meanwhile.
                _state.value = state.value.copy(isLoading = false)

                when (e) {
                    is HttpException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(e.messageResId)
                            )
                        )
                    }

                    is HttpErrorException -> {
                        // Only status 401 becomes Unauthorized; any other status gets the generic
                        // server message.
                        if (e.statusCode == 401) {
                            _uiEvent.send(UiEvent.Unauthorized)
                        } else {
                            _uiEvent.send(
                                UiEvent.ShowMessage(
                                    UiText.StringResource(R.string.server_error_message)
                                )
                            )
                        }
                    }

                    is NetworkException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(R.string.check_network_connection_message)
                            )
                        )
                    }

                    is UnknownHostException,
                    is IOException,
                    is SocketTimeoutException -> {
                        // UnknownHostException and SocketTimeoutException are both IOException
                        // subclasses, so all three reach this branch with the server-error text.
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(R.string.server_error_message)
                            )
                        )
                    }

                    else -> {
                        // Any other failure, such as a runtime error, gets the generic message.
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(R.string.an_error_occurred)
                            )
                        )
                    }
                }
            }
        }
    }

    private fun setProfileDetails() {
        viewModelScope.launch {
            _state.value = state.value.copy(isSaving = true)
            try {
                // Sends whatever user object is currently in state. If no profile has been loaded
                // yet, user!! throws, and the catch clears isSaving and shows the generic error.
                profileUseCases.setProfileDetails.execute(state.value.user!!)
                // The name flag comes from the saved state value, not from a server response.
                configurationsUseCases.setHasName(
                    (!state.value.user!!.name.isNullOrBlank())
                )
                // isSaving is cleared before the confirmation because send suspends until the
                // screen collects it.
                _state.value = state.value.copy(isSaving = false)
                _uiEvent.send(
                    UiEvent.ShowMessage(
                        UiText.StringResource(R.string.profile_details_changed_message)
                    )
                )
            } catch (e: Exception) {
                _state.value = state.value.copy(isSaving = false)

                // Same mapping as in getProfileDetails, branch for branch.
                when (e) {
                    is HttpException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(e.messageResId)
                            )
                        )
                    }

                    is HttpErrorException -> {
                        if (e.statusCode == 401) {
                            _uiEvent.send(UiEvent.Unauthorized)
                        } else {
                            _uiEvent.send(
                                UiEvent.ShowMessage(
                                    UiText.StringResource(R.string.server_error_message)
                                )
                            )
                        }
                    }

                    is NetworkException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(R.string.check_network_connection_message)
                            )
                        )
                    }

                    is UnknownHostException,
                    is IOException,
                    is SocketTimeoutException -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(R.string.server_error_message)
                            )
                        )
                    }

                    else -> {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.StringResource(R.string.an_error_occurred)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call launches an independent coroutine and nothing cancels an earlier one. Two quick
     * LoadProfile events run two fetches, and whichever finishes last sets the state.
     */
    fun onEvent(event: ProfileDetailsEvent) {
        when (event) {
            is ProfileDetailsEvent.LoadProfile -> {
                getProfileDetails()
            }

            is ProfileDetailsEvent.SaveProfile -> {
                setProfileDetails()
            }
        }
    }
}
