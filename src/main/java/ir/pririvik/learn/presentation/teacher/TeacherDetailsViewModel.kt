/*
 * Loads one teacher's details and exposes them through a StateFlow, while one-time actions such as
 * navigation, the screen title, errors and menus go out as events on a Channel. The screen calls
 * onEvent, which hands each event to a private handler that launches its own coroutine in
 * viewModelScope. A refresh stores the teacher id in state, so Retry and the retry lambdas in
 * error models can reload with no id. Load failures are sorted by exception type into either an
 * error model in state or an Unauthorized or ShowError event.
 */
package ir.pririvik.learn.presentation.teacher

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.framework.ui.checkNetworkErrorState
import ir.pririvik.framework.ui.genericErrorState
import ir.pririvik.framework.ui.networkIoErrorState
import ir.pririvik.framework.ui.networkTimeoutErrorState
import ir.pririvik.framework.ui.serverErrorState
import ir.pririvik.framework.ui.unknownHostErrorState
import ir.pririvik.framework.ui.withArgs
import ir.pririvik.learn.domain.model.course.BaseCourseModel
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.presentation.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import javax.inject.Inject
import unnamed.ConfigurationsUseCases
import unnamed.HttpErrorException
import unnamed.LocalizedMessageException
import unnamed.LearnDestination
import unnamed.LearnUseCases
import unnamed.NetworkException
import unnamed.StorageViewModel
import unnamed.TeacherDetailsState
import unnamed.TeacherDetailsUiEvent
import org.matomo.sdk.Tracker

@HiltViewModel
class TeacherDetailsViewModel @Inject constructor(
    private val learnUseCases: LearnUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker,
) : AppViewModel(tracker), StorageViewModel {

    /**
     * Holds the loading flag, the current teacherId, the loaded teacherModel and the errorModel;
     * the public state is a read-only view of it.
     */
    private val _state = MutableStateFlow(TeacherDetailsState())
    val state: StateFlow<TeacherDetailsState> = _state
    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends until the
     * collector takes the event. receiveAsFlow gives each event to exactly one collector.
     */
    private val _uiEvent = Channel<TeacherDetailsUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()
    /**
     * Sent with every ShowCourseMenu event so the screen can tell which dialog is being opened.
     */
    val courseMenuDialogIdentifier = "CourseMenu"

    /**
     * ShowCourseMenu and ShowCourseOptions both end in the same menu event. Retry passes no id, so
     * the id saved by the last Refresh is used.
     */
    fun onEvent(event: TeacherDetailsEvent) {
        when (event) {
            is TeacherDetailsEvent.Refresh -> refreshTeacherDetails(event.teacherId)
            is TeacherDetailsEvent.GoToCourseDetails -> goToCourseDetails(event.course)
            is TeacherDetailsEvent.CourseClick -> courseClick(event.course)
            is TeacherDetailsEvent.ShowCourseMenu -> showCourseMenu(event.course)
            is TeacherDetailsEvent.ShowCourseOptions -> showCourseMenu(event.course)

            is TeacherDetailsEvent.UpdateCourseStorage -> updateCourseStorage(event.course)
            is TeacherDetailsEvent.Retry -> refreshTeacherDetails()
        }
    }

    /**
     * A null teacherId reuses the stored one. For example, Refresh(A) stores A, and a later Retry
     * passes null, which still loads A.
     */
    private fun refreshTeacherDetails(teacherId: UUID? = null) {
        viewModelScope.launch {
            // Sets loading and clears hasError before the request, so an earlier error view is
            // hidden while this load runs.
            _state.value =
                _state.value.copy(
                    isLoading = true,
                    teacherId = teacherId ?: _state.value.teacherId,
                    errorModel = _state.value.errorModel.copy(hasError = false)
                )
            try {
                val appDetails = configurationsUseCases.appDetails()
                val deviceDetails = configurationsUseCases.deviceDetails()
                // The state was just updated with the same fallback, so this expression gives the
                // id that was stored above.
                val teacherDetails = learnUseCases.teacherDetails(
                    deviceDetails.deviceKey,
                    teacherId ?: state.value.teacherId,
                    appDetails.defaultStorage
                )
                // The state is updated before the Loaded event is sent, so the screen already
                // holds the teacher data when it reacts to that event.
                _state.value = _state.value.copy(
                    isLoading = false,
                    teacherModel = teacherDetails
                )
                _uiEvent.send(TeacherDetailsUiEvent.Loaded)
                val title = UiText.StringResource(R.string.teacher_details_title).apply { withArgs(teacherDetails.name) }
                _uiEvent.send(TeacherDetailsUiEvent.ShowTitle(title))
                // Records a screen view whose path includes the loaded teacher's id and name.
                trackScreen(
                    "TeacherDetails",
                    "TeacherDetails?teacherId=${teacherDetails.id}&teacherName=${teacherDetails.name}"
                )
            } catch (e: Exception) {
                // Loading is cleared before any failure branch runs, so the spinner stops for
                // every exception.
                _state.value = _state.value.copy(isLoading = false)
                // The branches are checked in order. UnknownHostException and
                // SocketTimeoutException are subclasses of IOException, so they must appear before
                // the IOException branch or they would get the generic network IO state.
                when (e) {
                    is LocalizedMessageException -> _uiEvent.send(
                        TeacherDetailsUiEvent.ShowError(
                            uiText = UiText.StringResource(e.messageRes)
                        )
                    )

                    is HttpErrorException -> when (e.statusCode) {
                        // A 401 status sends Unauthorized instead of setting an error model. Every
                        // other status code gets the server error state.
                        401 -> _uiEvent.send(TeacherDetailsUiEvent.Unauthorized)

                        else -> _state.value =
                            _state.value.copy(errorModel = serverErrorState { refreshTeacherDetails() })
                    }

                    is NetworkException -> {
                        // Each error-state builder receives a retry lambda that calls
                        // refreshTeacherDetails with no id, so a retry reloads the stored teacher.
                        _state.value =
                            _state.value.copy(errorModel = checkNetworkErrorState { refreshTeacherDetails() })
                    }

                    is UnknownHostException -> {
                        _state.value =
                            _state.value.copy(errorModel = unknownHostErrorState { refreshTeacherDetails() })
                    }

                    is SocketTimeoutException -> {
                        _state.value =
                            _state.value.copy(errorModel = networkTimeoutErrorState { refreshTeacherDetails() })
                    }

                    is IOException -> {
                        _state.value =
                            _state.value.copy(errorModel = networkIoErrorState { refreshTeacherDetails() })
                    }

                    else -> {
                        _state.value =
                            _state.value.copy(errorModel = genericErrorState { refreshTeacherDetails() })
                    }
                }
            }
        }
    }

    /**
     * Picks the navigation target from two flags. A course that is playable and has sections opens
     * CourseSections. One that is playable with no sections opens CourseLessons. Any course that
     * is not playable opens CourseDetails.
     */
    private fun courseClick(course: CourseModel) {
        viewModelScope.launch {
            if (course.canBePlayedOnDevice) {
                if (course.hasSections) {
                    _uiEvent.send(
                        TeacherDetailsUiEvent.Navigate(
                            LearnDestination.CourseSections(
                                course.id.toString(),
                                course.title
                            )
                        )
                    )
                }
                else {
                    _uiEvent.send(
                        TeacherDetailsUiEvent.Navigate(
                            LearnDestination.CourseLessons(
                                course.id.toString(),
                                course.title
                            )
                        )
                    )
                }
            } else {
                _uiEvent.send(
                    TeacherDetailsUiEvent.Navigate(
                        LearnDestination.CourseDetails(
                            course.id.toString()
                        )
                    )
                )
            }
        }
    }

    /**
     * Sends a menu event only; no state changes.
     */
    private fun showCourseMenu(course: CourseModel) {
        viewModelScope.launch {
            _uiEvent.send(
                TeacherDetailsUiEvent.ShowCourseMenu(
                    courseMenuDialogIdentifier,
                    course = course
                )
            )
        }
    }

    /**
     * Persists the course's current storageType by its id. CourseStorageUpdated is sent only after
     * the update call returns.
     */
    override fun updateCourseStorage(course: BaseCourseModel) {
        viewModelScope.launch {
            learnUseCases.updateCourseStorageType(course.id, course.storageType)
            _uiEvent.send(TeacherDetailsUiEvent.CourseStorageUpdated)
        }
    }

    /**
     * Goes to the same CourseDetails destination that courseClick uses for courses that cannot be
     * played on the device.
     */
    override fun goToCourseDetails(course: BaseCourseModel) {
        viewModelScope.launch {
            _uiEvent.send(
                TeacherDetailsUiEvent.Navigate(
                    LearnDestination.CourseDetails(
                        course.id.toString()
                    )
                )
            )
        }
    }
}
