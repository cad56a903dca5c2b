/*
 * Holds the privacy policy screen's loading flag as a read-only StateFlow, toggled by page-load
 * events.
 */
package ir.pririvik.presentation.privacyPolicy

import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.matomo.sdk.Tracker
import unnamed.PrivacyPolicyState
import javax.inject.Inject

@HiltViewModel
class PrivacyPolicyViewModel @Inject constructor(
    tracker: Tracker
) : AppViewModel(tracker) {

    private val _state = MutableStateFlow(PrivacyPolicyState())
    val state: StateFlow<PrivacyPolicyState> = _state

    /**
     * Loading sets isLoading to true and Loaded sets it to false, each by copying the current
     * state so any other fields stay unchanged.
     */
    fun onEvent(event: PrivacyPolicyEvent) {
        when (event) {
            is PrivacyPolicyEvent.Loading -> _state.value = _state.value.copy(isLoading = true)
            is PrivacyPolicyEvent.Loaded -> _state.value = _state.value.copy(isLoading = false)
        }
    }
}
