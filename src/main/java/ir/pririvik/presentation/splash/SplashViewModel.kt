/*
 * When created, loads app details, applies their API address and logs the messaging token. On the
 * animation-ended event it loads the details again and picks the next screen. A first run is
 * marked complete before the intro is requested, so later launches go to main.
 */
package ir.pririvik.presentation.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ConfigurationsUseCases
import unnamed.SplashState
import unnamed.UiEvent
import unnamed.applyApiIpAddress

@HiltViewModel
class SplashViewModel @Inject constructor(private val configurationsUseCases: ConfigurationsUseCases,) : ViewModel() {

    /**
     * The activity compares incoming identifiers against these exact strings.
     */
    val goToIntroGenericUiEventIdentifier = "goToIntro"
    val goToMainGenericUiEventIdentifier = "goToMain"

    private val _state = MutableStateFlow(SplashState())
    val state: StateFlow<SplashState> = _state

    /**
     * This is a rendezvous channel, so send suspends until the activity collects, and each event
     * reaches one collector.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        viewModelScope.launch {
            val appDetailsModel = configurationsUseCases.getAppDetails()

            appDetailsModel.apiIpAddress.applyApiIpAddress()

            // The token is only logged on success; a failure has no listener.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> Timber.d("Token: $token") }
        }
    }

    fun onEvent(event: SplashEvent) {
        when (event) {
            is SplashEvent.AnimationEnded -> viewModelScope.launch {

                val appDetailsModel = configurationsUseCases.getAppDetails()

                when (appDetailsModel.isFirstRun) {
                    true -> {
                        // Marked complete before navigating, so the intro shows once.
                        configurationsUseCases.completeFirstRun()
                        _uiEvent.send(UiEvent.Navigate(goToIntroGenericUiEventIdentifier))
                    }
                    false -> _uiEvent.send(UiEvent.Navigate(goToMainGenericUiEventIdentifier))
                }
            }
        }
    }
}
