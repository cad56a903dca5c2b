/*
 * Runs an account screen's logic. On creation it refreshes the stored name and password flags from
 * the profile, then publishes login and password status through a StateFlow. Screen events come in
 * through onEvent, which hands each one to a private handler. Most handlers only send a one-shot
 * navigation event on a Channel exposed as a flow. Logout calls the server, then either navigates
 * to login or shows a snackbar. State changes copy the current value, so fields a step does not
 * name keep their values.
 */
package ir.pririvik.presentation.myPririvik

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.presentation.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AuthenticationUseCases
import unnamed.ConfigurationsUseCases
import unnamed.MyPririvikState
import unnamed.MyPririvikUiEvent
import unnamed.NavTarget
import unnamed.NetworkException
import unnamed.ProfileUseCases
import org.matomo.sdk.Tracker
import javax.inject.Inject

@HiltViewModel
class MyPririvikViewModel @Inject constructor(
    private val configurationsUseCases: ConfigurationsUseCases,
    private val authenticationUseCases: AuthenticationUseCases,

    private val profileUseCases: ProfileUseCases,
    tracker: Tracker
) : AppViewModel(tracker) {

    /**
     * checkForUpdate wraps this string in a Generic UI event. The screen compares against the same
     * public value to decide how to react, so both sides must use this exact string.
     */
    val checkForUpdateGenericUiEventIdentifier = "checkForUpdate"

    /**
     * Starts from the MyPririvikState defaults. Each update reads the current value and writes
     * back a copy with only the named fields changed.
     */
    private val _state = MutableStateFlow(MyPririvikState())
    val state: StateFlow<MyPririvikState> = _state

    /**
     * A Channel created with no arguments has no buffer, so each send suspends until a collector
     * receives it. Each event goes to one collector and is delivered once, unlike the state, which
     * replays its latest value.
     */
    private val _uiEvent = Channel<MyPririvikUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {


        // The profile refresh runs before getAppUser is read. When the refresh succeeds,
        // hasPassword reflects the refreshed flag; when it fails, the previously stored value is
        // used.
        viewModelScope.launch {
            _state.value = _state.value.copy(
                isLoading = true
            )
            // Refresh the stored name/password flags; a failure is only logged
            try {
                val profile = profileUseCases.getProfile()
                // Treats a null, empty or whitespace-only name the same way: for example, a name
                // of "  " stores false.
                configurationsUseCases.setHasName(!profile.name.isNullOrBlank())
                // A missing hasPassword in the profile is stored as false.
                configurationsUseCases.setHasPassword(profile.hasPassword ?: false)
            } catch (e: Exception) {
                // Cancellation is rethrown so that the scope can still stop this coroutine;
                // otherwise it would be logged as a failed refresh.
                if (e is CancellationException) throw e
                Timber.e(e, "Profile refresh failed")
            }
            // Login status comes from whether the refresh token is valid, not from whether the
            // profile call succeeded.
            val isLoggedIn = authenticationUseCases.getIsRefreshTokenValid()
            val user = configurationsUseCases.getAppUser()
            _state.value = _state.value.copy(
                isLoading = false,
                isLoggedIn = isLoggedIn,
                hasPassword = user.hasPassword
            )

        }
    }

    private fun checkForUpdate() {
        viewModelScope.launch {
            // isLoading stays true only while send waits for a collector. The update check itself
            // is left to whoever handles the Generic event.
            _state.value = _state.value.copy(
                isLoading = true
            )
            _uiEvent.send(MyPririvikUiEvent.Generic(checkForUpdateGenericUiEventIdentifier))
            _state.value = _state.value.copy(
                isLoading = false
            )
        }
    }

    private fun goToAccountDetails() {
        viewModelScope.launch {
            _uiEvent.send(MyPririvikUiEvent.Navigate(route = NavTarget.AccountDetails.destination))
        }
    }

    private fun goToBugReport() {
        viewModelScope.launch {
            _uiEvent.send(
                MyPririvikUiEvent.NavigateDirections(
                    MyPririvikFragmentDirections.actionMyPririvikFragmentToReportFragment()
                )
            )
        }
    }

    private fun goToChangePassword() {
        viewModelScope.launch {
            _uiEvent.send(MyPririvikUiEvent.Navigate(route = NavTarget.ChangePassword.destination))
        }
    }

    private fun goToHelp() {
        viewModelScope.launch {
            _uiEvent.send(
                MyPririvikUiEvent.NavigateDirections(
                    MyPririvikFragmentDirections.actionMyPririvikFragmentToHelpFragment()
                )
            )
        }
    }

    private fun goToLogin() {
        viewModelScope.launch {
            _uiEvent.send(MyPririvikUiEvent.LoginRequested)
        }
    }

    private fun goToPrivacyPolicy() {
        viewModelScope.launch {
            _uiEvent.send(
                MyPririvikUiEvent.NavigateDirections(
                    MyPririvikFragmentDirections.actionMyPririvikFragmentToPrivacyPolicyFragment()
                )
            )
        }
    }

    private fun goToSetPassword() {
        viewModelScope.launch {
            _uiEvent.send(MyPririvikUiEvent.Navigate(route = NavTarget.SetPassword.destination))
        }
    }

    private fun goToStorageHelp() {
        viewModelScope.launch {
            _uiEvent.send(
                MyPririvikUiEvent.NavigateDirections(
                    MyPririvikFragmentDirections.actionMyPririvikFragmentToStorageHelpFragment()
                )
            )
        }
    }

    private fun goToTeacherRegister() {
        viewModelScope.launch {
            _uiEvent.send(
                MyPririvikUiEvent.NavigateDirections(
                    MyPririvikFragmentDirections.actionMyPririvikFragmentToTeacherRegisterFragment()
                )
            )
        }
    }

    private fun logout() {
        viewModelScope.launch {
            _state.value = _state.value.copy(
                isLoading = true
            )

            val user = configurationsUseCases.getAppUser()
            // The tracking event is recorded before the server call, with the user's phone number
            // as its name, so it is logged even when logout then fails.
            trackEvent(
                category = "Profile",
                action = "Logout",
                name = user.phoneNumber
            )
            try {
                // The stored device key tells the logout call which device's session to end.
                authenticationUseCases.logout(configurationsUseCases.getDeviceDetails().deviceKey)
            } catch (e: Exception) {
                if (e is CancellationException) throw e

                // On failure, loading is cleared first. Then the user sees a snackbar, and the
                // early return skips the navigation to login.
                _state.value = _state.value.copy(
                    isLoading = false
                )

                _uiEvent.send(MyPririvikUiEvent.Snackbar(
                    message = UiText.StringResource(
                        if (e is NetworkException) {
                            R.string.check_network_connection_message
                        } else {
                            R.string.server_error_message
                        }
                    )
                ))
                return@launch
            }
            _state.value = _state.value.copy(
                isLoading = false
            )
            // The screen navigates to login only after the logout call returned without throwing.
            _uiEvent.send(MyPririvikUiEvent.Navigate(route = NavTarget.Login.destination))
        }
    }

    /**
     * Each event runs exactly one handler. For example, Open triggers the server logout, Back only
     * sends LoginRequested, and Dismiss runs checkForUpdate. Each handler launches its own
     * coroutine, so this returns at once and repeated events are not merged.
     */
    fun onEvent(event: MyPririvikEvent) {
        when (event) {
            MyPririvikEvent.Initial -> {
                goToBugReport()
            }

            MyPririvikEvent.Refresh -> {
                goToStorageHelp()
            }

            MyPririvikEvent.Retry -> {
                goToChangePassword()
            }

            MyPririvikEvent.Dismiss -> {
                checkForUpdate()
            }

            MyPririvikEvent.Submit -> {
                goToHelp()
            }

            MyPririvikEvent.Back -> {
                goToLogin()
            }

            MyPririvikEvent.Open -> {
                logout()
            }

            MyPririvikEvent.Close -> {
                goToSetPassword()
            }

            MyPririvikEvent.Reset -> {
                goToTeacherRegister()
            }

            MyPririvikEvent.Load -> {
                goToAccountDetails()
            }

            MyPririvikEvent.Clear -> {
                goToPrivacyPolicy()
            }
        }
    }
}
