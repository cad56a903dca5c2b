/*
 * Picks the first screen at startup by checking, when the view model is created, the refresh
 * token's validity and whether the current user has a name. It emits a single navigation event
 * that the fragment collects. Every destination clears the back stack and is flagged as a dialog,
 * so the user cannot return to this screen. The loading flag in state is on only while this check
 * runs.
 */
package ir.pririvik.presentation.decision

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.common.domain.model.AppUserModel
import ir.pririvik.framework.ui.AppViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.matomo.sdk.Tracker
import unnamed.AuthenticationUseCases
import unnamed.ConfigurationsUseCases
import unnamed.Destination
import unnamed.LoadingState
import unnamed.UiEvent

@HiltViewModel
class DecisionViewModel @Inject constructor(
    private val configurationsUseCases: ConfigurationsUseCases,
    private val authenticationUseCases: AuthenticationUseCases,
    tracker: Tracker
) : AppViewModel(tracker) {

    private val _state = MutableStateFlow(LoadingState())
    val state: StateFlow<LoadingState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until the fragment's collector takes
     * the event. Through receiveAsFlow, each event reaches one collector exactly once.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        // Routes to home, profile setup or login depending on the session and profile state.
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true)
            // A valid refresh token is the only test of being logged in, and the profile is
            // checked only when it passes.
            val loggedIn = authenticationUseCases.getIsRefreshTokenValid()
            val user: AppUserModel = configurationsUseCases.getCurrentUser()
            val loggedInBefore = user.loggedInBefore
            val hasName = user.hasName
            if (loggedIn) {
                if (hasName) {
                    _uiEvent.send(
                        UiEvent.Navigate(
                            destination = Destination.Home(
                                removeAllBackStack = true,
                                isDialog = true
                            )
                        )
                    )
                } else {
                    _uiEvent.send(
                        UiEvent.Navigate(
                            destination = Destination.ProfileSetup(
                                removeAllBackStack = true,
                                isDialog = true
                            )
                        )
                    )
                }
            } else {
                _uiEvent.send(
                    UiEvent.Navigate(
                        destination = Destination.Login(
                            removeAllBackStack = true,
                            isDialog = true
                        )
                    )
                )
            }
            // Because the send above suspends until the event is received, loading is cleared only
            // after the fragment has taken the navigation event.
            _state.value = _state.value.copy(isLoading = false)
        }
    }
}
