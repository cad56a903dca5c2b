/*
 * Holds the storage help screen's loading flag. The fragment forwards page start and finish
 * events, and onEvent copies the current state with isLoading set to true or false. The state is
 * exposed read-only through state.
 */
package ir.pririvik.presentation.storageHelp

import ir.pririvik.framework.ui.AppViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.StorageHelpState
import org.matomo.sdk.Tracker
import javax.inject.Inject

@HiltViewModel
class StorageHelpViewModel @Inject constructor(
    tracker: Tracker
) : AppViewModel(tracker) {

    private val _state = MutableStateFlow(StorageHelpState())
    val state: StateFlow<StorageHelpState> = _state

    /**
     * The flag follows the latest event, so a second start before a finish leaves isLoading true.
     */
    fun onEvent(event: StorageHelpEvent) {
        when (event) {
            is StorageHelpEvent.PageStarted -> _state.value =
                _state.value.copy(isLoading = true)

            is StorageHelpEvent.PageFinished -> _state.value =
                _state.value.copy(isLoading = false)
        }
    }
}
