/*
 * Holds the video player screen's state in a StateFlow and changes it in response to PlayerEvent
 * values passed to onEvent. Construction starts loading the app user's phone number into that
 * state in a coroutine. Most events copy the current state with one field replaced, while a
 * restore event swaps in a whole state object.
 */
package ir.pririvik.learn.presentation.player

import androidx.lifecycle.viewModelScope
import ir.pririvik.framework.ui.AppViewModel
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.ConfigurationsUseCases
import org.matomo.sdk.Tracker
import unnamed.VideoPlayerState
import unnamed.VideoPlayerUiEvent

@HiltViewModel
class VideoPlayerViewModel @Inject constructor(
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker
) : AppViewModel(tracker) {

    private val _state = MutableStateFlow(VideoPlayerState())
    val state:StateFlow<VideoPlayerState> = _state

    private val _uiEvent = Channel<VideoPlayerUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    private fun loadPhoneNumber() {
        viewModelScope.launch {
            val user = configurationsUseCases.getAppUser()
            val phoneNumber = user.phoneNumber
            // Copies state.value as it is when the lookup finishes, so fields set by other events
            // while getAppUser was running are kept.
            _state.value = state.value.copy(phoneNumber = phoneNumber)
        }
    }

    private fun orientationChanged(isLandscape: Boolean) {
        viewModelScope.launch {
            _state.value = _state.value.copy(fullscreenLandscape = isLandscape)
        }
    }

    fun onEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.LoadPhoneNumber -> loadPhoneNumber()
            is PlayerEvent.OnSavePlayerPosition -> {
                _state.value = state.value.copy(position = event.position)
            }
            is PlayerEvent.OnAdShowStateChange -> {
                _state.value = state.value.copy(isShowingAd = event.isShowingAd)
            }
            is PlayerEvent.OnRestoreState -> {
                // Replaces every field, including any phone number already loaded; if the load
                // coroutine finishes afterwards, its phone number is written over the restored
                // one.
                _state.value = event.state
            }
            is PlayerEvent.OnConfigurationChanged -> orientationChanged(event.fullscreenLandscape)
        }
    }

    /**
     * Initializers and init blocks run in declaration order, so _state already exists here; moving
     * this block above _state would read it before it is set.
     */
    init {
        onEvent(PlayerEvent.LoadPhoneNumber)
    }
}
