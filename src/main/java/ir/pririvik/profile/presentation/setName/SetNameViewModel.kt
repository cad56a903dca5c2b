/*
 * Drives the set-name screen. On load it fetches the profile and decides whether the user still
 * has to enter a name. On submit it saves the profile held in state. Screen data flows out through
 * the state StateFlow, while one-time actions (navigation, dialogs, messages, errors,
 * unauthorized) go through a channel exposed as a flow. Submitting depends on an earlier
 * successful load, because it saves the user that loading stored.
 */
package ir.pririvik.profile.presentation.setName

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.profile.presentation.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.ConfigurationsUseCases
import unnamed.HttpErrorException
import unnamed.HttpException
import unnamed.NetworkException
import unnamed.ProfileUseCases
import unnamed.SetNameState
import org.matomo.sdk.Tracker
import unnamed.UiEvent
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

@HiltViewModel
class SetNameViewModel @Inject constructor(
    private val profileUseCases: ProfileUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker
) : AppViewModel(tracker) {

    /**
     * Every update replaces the state with a copy, so collectors see a new value.
     */
    private val _state = MutableStateFlow(SetNameState())
    val state: StateFlow<SetNameState> = _state

    /**
     * By default each send suspends until the UI collects the event, and receiveAsFlow hands every
     * event to exactly one collector.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent: Flow<UiEvent> = _uiEvent.receiveAsFlow()

    init {
        viewModelScope.launch {
            // The phone number is copied into state first so the tracked screen path below carries
            // it.
            _state.value = _state.value.copy(phoneNumber = configurationsUseCases.getAppUser().phoneNumber)
            trackScreen("SetName", "SetName?user=${_state.value.phoneNumber}")
        }
    }

    /**
     * Stores the fetched profile and the name and password flags. With a name it either routes to
     * set-password or shows the changed-details dialog; without one it reveals the name input.
     */
    private fun getProfileDetails() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true)
            try {
                val result = profileUseCases.getProfile()
                _state.value = _state.value.copy(user = result)
                val nameIsExist = !result.name.isNullOrBlank()
                val passwordOfUserIsExist = result.hasPassword ?: false
                if (nameIsExist) {
                    configurationsUseCases.setHasName(true)
                    configurationsUseCases.setHasPassword(passwordOfUserIsExist)

                    // Only an explicit false navigates; a null hasPassword is stored as false
                    // above but takes the dialog branch here.
                    if (result.hasPassword == false)
                        _uiEvent.send(UiEvent.Navigate(SetNameFragmentDirections.toSetPasswordFragment()))
                    else
                        _uiEvent.send(UiEvent.ShowDialog(UiText.StringResource(R.string.profile_details_changed_message)))
                } else {
                    configurationsUseCases.setHasPassword(passwordOfUserIsExist)
                    // With no name yet, loading ends and the name input container is shown along
                    // with a prompt message.
                    _state.value = _state.value.copy(isLoading = false, nameContainerVisible = true)
                    _uiEvent.send(UiEvent.ShowMessage(UiText.StringResource(R.string.set_name_title)))
                }
            } catch (e: Exception) {
                _state.value = _state.value.copy(isLoading = false)
                // Branches are checked in order, so the first match wins; a 401 HttpErrorException
                // emits Unauthorized instead of an error text.
                when {
                    e is HttpException ->
                        _uiEvent.send(UiEvent.ShowError(UiText.StringResource(e.messageResId)))
                    e is HttpErrorException -> {
                        if (e.statusCode == 401) {
                            _uiEvent.send(UiEvent.Unauthorized)
                        } else {
                            _uiEvent.send(UiEvent.ShowError(UiText.StringResource(R.string.server_error_message)))
                        }
                    }
                    e is NetworkException -> _uiEvent.send(
                        UiEvent.ShowError(UiText.StringResource(R.string.check_network_connection_message))
                    )
                    // UnknownHostException and SocketTimeoutException are IOException subclasses,
                    // so any I/O failure reaching here gets the server-error message.
                    e is UnknownHostException || e is IOException || e is SocketTimeoutException ->
                        _uiEvent.send(UiEvent.ShowError(UiText.StringResource(R.string.server_error_message)))
                    else -> _uiEvent.send(UiEvent.ShowError(UiText.StringResource(R.string.an_error_occurred)))
                }
            }

        }
    }

    /**
     * Saves the user in state and marks the name as set. It then reads the stored password flag to
     * choose between the changed-details dialog and set-password navigation.
     */
    private fun setName() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isSaving = true)
            try {
                // Needs a user from a successful LoadEvent; if none is loaded, the !! throws and
                // the catch reports the generic error.
                profileUseCases.setProfileDetails.execute(_state.value.user!!)
                configurationsUseCases.setHasName(true)
                val passwordOfUserIsExist =
                    configurationsUseCases.getAppUser().hasPassword
                _state.value = _state.value.copy(isSaving = false)
                if (passwordOfUserIsExist)
                    _uiEvent.send(UiEvent.ShowDialog(UiText.StringResource(R.string.profile_details_changed_message)))
                else
                    _uiEvent.send(UiEvent.Navigate(SetNameFragmentDirections.toSetPasswordFragment()))
            } catch (e: Exception) {
                // Uses the same error mapping as loading, but resets isSaving instead of
                // isLoading.
                _state.value = _state.value.copy(isSaving = false)
                when {
                    e is HttpException ->
                        _uiEvent.send(UiEvent.ShowError(UiText.StringResource(e.messageResId)))
                    e is HttpErrorException -> {
                        if (e.statusCode == 401) {
                            _uiEvent.send(UiEvent.Unauthorized)
                        } else {
                            _uiEvent.send(UiEvent.ShowError(UiText.StringResource(R.string.server_error_message)))
                        }
                    }
                    e is NetworkException -> _uiEvent.send(
                        UiEvent.ShowError(UiText.StringResource(R.string.check_network_connection_message))
                    )
                    e is UnknownHostException || e is IOException || e is SocketTimeoutException ->
                        _uiEvent.send(UiEvent.ShowError(UiText.StringResource(R.string.server_error_message)))
                    else -> _uiEvent.send(UiEvent.ShowError(UiText.StringResource(R.string.an_error_occurred)))
                }
            }
        }
    }

    /**
     * Each event launches its own coroutine, so repeated events can run concurrently.
     */
    fun onEvent(event: SetNameEvent) {
        when (event) {
            is SetNameEvent.LoadEvent -> {
                getProfileDetails()
            }
            is SetNameEvent.SubmitEvent -> {
                setName()
            }
        }
    }
}
