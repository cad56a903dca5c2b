/*
 * Keeps the bug report screen's state and sends it one-off commands. At creation it sets loading,
 * reads the app user, copies the user's phone number into the state and then sends a generic event
 * for the view to start loading its web page. Afterwards onEvent lets the view set or clear the
 * loading flag.
 */
package ir.pririvik.presentation.bugReport

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.BugReportState
import unnamed.ConfigurationsUseCases
import unnamed.PhoneNumber
import org.matomo.sdk.Tracker
import unnamed.UiEvent

@HiltViewModel
class BugReportViewModel @Inject constructor(
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker
) : AppViewModel(tracker) {

    /**
     * Identifier carried by the Generic event sent in init; the view compares a received event
     * against it.
     */
    val startWebPageLoadingGenericUiEventIdentifier = "startWebPageLoading"

    private val _state = MutableStateFlow(BugReportState())
    val state: StateFlow<BugReportState> = _state

    /**
     * With the default rendezvous capacity, send suspends until a collector receives. An event
     * sent before the view starts collecting waits instead of being dropped, and each event
     * reaches one collector once.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent: Flow<UiEvent> = _uiEvent.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Set before the user lookup so the screen shows loading while it runs.
            _state.value = _state.value.copy(loading = true)
            val user = configurationsUseCases.getAppUser()
            val phoneNumber = user.phoneNumber
            // Loading stays on; it is turned off through onEvent
            _state.value = _state.value.copy(phoneNumber = phoneNumber)
            val userPhoneNumber = PhoneNumber(phoneNumber)
            _uiEvent.send(
                UiEvent.Generic(startWebPageLoadingGenericUiEventIdentifier)
            )
        }
    }

    fun onEvent(event: BugReportEvent) {
        when (event) {
            is BugReportEvent.ShowLoading -> _state.value = _state.value.copy(loading = true)
            is BugReportEvent.HideLoading -> _state.value = _state.value.copy(loading = false)
        }
    }
}
