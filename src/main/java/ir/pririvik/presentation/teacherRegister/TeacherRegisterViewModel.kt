/*
 * Holds the teacher registration screen's state and a stream of one-off UI events. On creation it
 * sets isLoading, reads the app user's phone number into state, then sends a generic event that
 * tells the screen to start loading the web page. After that, the screen reports when page loading
 * starts and finishes through onEvent, which only toggles isLoading.
 */
package ir.pririvik.presentation.teacherRegister

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.ConfigurationsUseCases
import unnamed.TeacherRegisterState
import org.matomo.sdk.Tracker
import unnamed.UiEvent

@HiltViewModel
class TeacherRegisterViewModel @Inject constructor(
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker,
) : AppViewModel(tracker) {

    /**
     * The screen matches this identifier in UiEvent.Generic to know it should begin loading the
     * page.
     */
    val startWebPageLoadingGenericUiEventIdentifier = "startWebPageLoading"

    private val _state = MutableStateFlow(TeacherRegisterState())
    val state: StateFlow<TeacherRegisterState> = _state

    /**
     * A default Channel has no buffer, so each event goes to a single collector, and send waits
     * until one is collecting.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()


    init {
        viewModelScope.launch {
            // isLoading stays true after this block; only LoadingFinished sets it back to false.
            _state.value = _state.value.copy(isLoading = true)
            val user = configurationsUseCases.getAppUser()
            val phoneNumber = user.phoneNumber
            _state.value = _state.value.copy(
                phoneNumber = phoneNumber
            )
            // Sent after phoneNumber is in state, so the page can start loading with the number
            // already available.
            _uiEvent.send(UiEvent.Generic(startWebPageLoadingGenericUiEventIdentifier))
        }
    }


    fun onEvent(event: TeacherRegisterEvent) {
        when (event) {
            TeacherRegisterEvent.LoadingStarted -> {
                _state.value = _state.value.copy(isLoading = true)
            }
            TeacherRegisterEvent.LoadingFinished -> {
                _state.value = _state.value.copy(isLoading = false)
            }
        }
    }

}
