/*
 * Loads the teacher list for a screen and turns user actions into state changes and one-off
 * events. onEvent is the only public entry point. Reload and Refresh both run refreshTeachers,
 * which reads device and app details, requests teachers with the device key and default storage,
 * and writes loading, list or error into the state flow. Failures become either an error state
 * whose retry callback reruns the same load, or a message or unauthorized event sent through the
 * channel.
 */
package ir.pririvik.learn.presentation.teachers

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.framework.ui.customMessageErrorState
import ir.pririvik.framework.ui.checkNetworkErrorState
import ir.pririvik.framework.ui.genericErrorState
import ir.pririvik.framework.ui.networkIoErrorState
import ir.pririvik.framework.ui.networkTimeoutErrorState
import ir.pririvik.framework.ui.serverErrorState
import ir.pririvik.framework.ui.unknownHostErrorState
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import ir.pririvik.learn.presentation.R
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.ConfigurationsUseCases
import unnamed.Destination
import unnamed.HttpErrorException
import unnamed.LocalizedMessageException
import unnamed.LearnUseCases
import unnamed.NetworkException
import unnamed.TeachersState
import org.matomo.sdk.Tracker
import unnamed.UiEvent

@HiltViewModel
class TeachersViewModel @Inject constructor(
    private val learnUseCases: LearnUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker
) : AppViewModel(tracker) {
    /**
     * Every update copies the current value, so fields not named in a step keep their previous
     * contents, such as the teacher list during a reload.
     */
    private val _state = MutableStateFlow(TeachersState())
    val state: StateFlow<TeachersState> = _state

    /**
     * A default Channel has no buffer, so each send suspends until a collector receives it, and
     * receiveAsFlow hands each event to just one collector rather than replaying it.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    private fun refreshTeachers() {
        viewModelScope.launch {
            // Marks loading before any suspending call and clears only the hasError flag of the
            // previous error, keeping its other fields.
            _state.value = state.value.copy(
                isLoading = true,
                error = state.value.error.copy(hasError = false)
            )
            try {
                val deviceDetails = configurationsUseCases.getDeviceDetails()
                val appDetails = configurationsUseCases.getAppDetails()
                val storage = appDetails.defaultStorage
                val response = learnUseCases.getTeachers
                    .loadTeachers(deviceDetails.deviceKey, storage)
                // Both checks must pass: a response with totalItems of 3 but an empty items list
                // still takes the no-content branch.
                if (response.totalItems > 0 && response.items.isNotEmpty()) {
                    _state.value = state.value.copy(
                        isLoading = false,
                        teachers = response.items
                    )
                    _uiEvent.send(UiEvent.TeachersLoaded)
                } else {
                    // No content
                    _state.value = state.value.copy(
                        isLoading = false,
                        error = customMessageErrorState(R.string.no_teachers_available) {
                            refreshTeachers()
                        }
                    )
                }
            } catch (throwable: Exception) {
                // Loading ends before the exception type is inspected, so every failure branch
                // leaves isLoading false, including the message and unauthorized branches that set
                // no error.
                _state.value = state.value.copy(
                    isLoading = false
                )
                // A type matched earlier wins, as with SocketTimeoutException ahead of
                // IOException, and anything unmatched falls to the generic error.
                when (throwable) {
                    // Display an error message
                    is LocalizedMessageException -> _uiEvent.send(
                        UiEvent.ShowMessage(
                            UiText.StringResource(
                                throwable.messageRes
                            )
                        )
                    )
                    is HttpErrorException -> {
                        // A 401 sends Unauthorized and sets no error state, while any other status
                        // code shows the server error with a retry.
                        if (throwable.statusCode == 401) {
                            _uiEvent.send(UiEvent.Unauthorized)
                        }
                        // Show server error state
                        else {
                            _state.value = state.value.copy(
                                error = serverErrorState {
                                    refreshTeachers()
                                }
                            )
                        }
                    }
                    is NetworkException -> {
                        _state.value = state.value.copy(
                            error = checkNetworkErrorState {
                                refreshTeachers()
                            }
                        )
                    }
                    is UnknownHostException -> {
                        _state.value = state.value.copy(
                            error = unknownHostErrorState {
                                refreshTeachers()
                            }
                        )
                    }
                    // Checked before IOException, which it extends
                    is SocketTimeoutException -> {
                        _state.value = state.value.copy(
                            error = networkTimeoutErrorState {
                                refreshTeachers()
                            }
                        )
                    }
                    // Show error state
                    is IOException -> {
                        _state.value = state.value.copy(
                            error = networkIoErrorState {
                                refreshTeachers()
                            }
                        )
                    }
                    // Show error state
                    else -> {
                        _state.value = state.value.copy(
                            error = genericErrorState {
                                refreshTeachers()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs in a coroutine because send suspends until the screen collects the event, and the
     * numeric id is passed to the destination as a string.
     */
    private fun teacherClick(teacher: TeacherModel) {
        viewModelScope.launch {
            _uiEvent.send(
                UiEvent.Navigate(
                    Destination.TeacherDetails(
                        teacher.id.toString(),
                        teacher.name
                    )
                )
            )
        }
    }

    /**
     * Reload and Refresh take the same path, and each call starts a new load coroutine.
     */
    fun onEvent(event: TeachersEvent) {
        when (event) {
            is TeachersEvent.Refresh -> refreshTeachers()
            is TeachersEvent.OnTeacherClick -> teacherClick(event.teacher)
            is TeachersEvent.Reload -> refreshTeachers()
        }
    }
}
