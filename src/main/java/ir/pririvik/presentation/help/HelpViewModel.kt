/*
 * Keeps the help screen's loading flag in a StateFlow for the layout.
 */
package ir.pririvik.presentation.help

import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.HelpState
import org.matomo.sdk.Tracker

@HiltViewModel
class HelpViewModel @Inject constructor(
    tracker: Tracker
) : AppViewModel(
    tracker
) {

    /**
     * Written only here; callers see the read-only state below.
     */
    private val _state = MutableStateFlow(HelpState())
    val state: StateFlow<HelpState> = _state

    /**
     * Each event replaces the state with a copy that differs only in isLoading, so a repeated
     * event leaves the state unchanged.
     */
    fun onEvent(event: HelpEvent) {
        when (event) {
            is HelpEvent.Loading -> _state.value = _state.value.copy(isLoading = true)
            is HelpEvent.Loaded -> _state.value = _state.value.copy(isLoading = false)
        }
    }
}
