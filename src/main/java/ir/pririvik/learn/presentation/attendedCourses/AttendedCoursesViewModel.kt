/*
 * Loads the user's purchased courses into a screen state and turns taps on the attended-courses
 * screen into one-off navigation, menu and storage events. The UI sends AttendedCoursesEvents to
 * onEvent, which either starts a refresh or sends a UiEvent. A refresh asks the configuration use
 * cases for device and app details, fetches courses with them, and writes loading, course and
 * error fields into the shared state flow. Failures become either a retryable error model in that
 * state or a one-off event, depending on the exception type.
 */
package ir.pririvik.learn.presentation.attendedCourses

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.framework.ui.customMessageErrorState
import ir.pririvik.framework.ui.genericErrorState
import ir.pririvik.framework.ui.checkNetworkErrorState
import ir.pririvik.framework.ui.networkIoErrorState
import ir.pririvik.framework.ui.networkTimeoutErrorState
import ir.pririvik.framework.ui.serverErrorState
import ir.pririvik.framework.ui.unknownHostErrorState
import ir.pririvik.learn.domain.model.course.BaseCourseModel
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import ir.pririvik.learn.presentation.R
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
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
import unnamed.ScreenState
import unnamed.StorageViewModel
import org.matomo.sdk.Tracker
import unnamed.UiEvent

@HiltViewModel
class AttendedCoursesViewModel @Inject constructor(
    private val learnUseCases: LearnUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker,
) : AppViewModel(tracker), StorageViewModel {

    /**
     * The same string is sent with every ShowCourseMenu event, so a menu opened by CourseMenu and
     * one opened by CourseOptions carry one identifier.
     */
    val courseMenuDialogIdentifier = "CourseMenu"

    /**
     * Only this class writes the mutable flow; the UI reads it through the read-only state view
     * below.
     */
    private val _state = MutableStateFlow(ScreenState())
    val state: StateFlow<ScreenState> = _state

    /**
     * A channel built with no capacity is a rendezvous channel, so each send suspends its
     * coroutine until a collector takes the event, and receiveAsFlow hands each event to one
     * collector only.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent: Flow<UiEvent> = _uiEvent.receiveAsFlow()

    private fun refreshAttendedCourses() {
        viewModelScope.launch {
            // Inside launch, this is the coroutine scope, so the view model is named explicitly
            // for the retry lambdas passed to the error-state builders.
            val model = this@AttendedCoursesViewModel
            // Clearing hasError before loading means a retry does not keep showing the previous
            // failure while the new request runs.
            _state.value = state.value.copy(
                isLoading = true,
                errorModel = state.value.errorModel.copy(hasError = false)
            )
            try {
                val appDetails = configurationsUseCases.getAppDetails()
                val deviceDetails = configurationsUseCases.getDeviceDetails()
                val courses = learnUseCases.getPurchasedCourses(
                    deviceKey = deviceDetails.deviceKey,
                    storageType = appDetails.defaultStorage
                )
                // An empty list is shown as a message with a retry action rather than as content;
                // courses is not overwritten here, so it keeps whatever it held before.
                if (courses.isNotEmpty()) {
                    _state.value = state.value.copy(
                        isLoading = false,
                        courses = courses
                    )
                    _uiEvent.send(UiEvent.Loaded)
                } else {
                    _state.value = state.value.copy(
                        isLoading = false,
                        errorModel = customMessageErrorState(R.string.no_purchased_course_message) { model.refreshAttendedCourses() }
                    )
                }
            } catch (e: Exception) {
                // Loading is cleared once for every exception branch, so each branch below only
                // has to set the error model or send an event.
                _state.value = state.value.copy(isLoading = false)
                when (e) {
                    is LocalizedMessageException -> {
                        // This branch sends a one-off message and leaves errorModel with hasError
                        // still false from the start of the refresh.
                        _uiEvent.send(
                            UiEvent.ShowError(
                                UiText.StringResource(e.messageRes)
                            )
                        )
                    }

                    is HttpErrorException -> {
                        // A 401 status sends Unauthorized and sets no retry state; any other
                        // status, for example 500, shows the server error with a retry.
                        if (e.statusCode == 401) {
                            _uiEvent.send(UiEvent.Unauthorized)
                        } else {
                            _state.value = state.value.copy(
                                errorModel = serverErrorState { model.refreshAttendedCourses() }
                            )
                        }
                    }

                    is NetworkException -> {
                        _state.value = state.value.copy(
                            errorModel = checkNetworkErrorState { model.refreshAttendedCourses() }
                        )
                    }

                    is UnknownHostException -> {
                        _state.value = state.value.copy(
                            errorModel = unknownHostErrorState { model.refreshAttendedCourses() }
                        )
                    }

                    is SocketTimeoutException -> {
                        // Specific timeout issues
                        _state.value = state.value.copy(
                            errorModel = networkTimeoutErrorState { model.refreshAttendedCourses() }
                        )
                    }

                    is IOException -> {
                        // Covers the remaining I/O related exceptions
                        _state.value = state.value.copy(
                            errorModel = networkIoErrorState { model.refreshAttendedCourses() }
                        )
                    }

                    else -> {
                        // Fallback for any other unknown exceptions
                        _state.value = state.value.copy(
                            isLoading = false,
                            errorModel = genericErrorState { model.refreshAttendedCourses() }
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the details screen for any course, with its id passed as a string.
     */
    override fun goToCourseDetails(course: BaseCourseModel) {
        viewModelScope.launch {
            _uiEvent.send(UiEvent.Navigate(destination = Destination.CourseDetails(course.id.toString())))
        }
    }

    /**
     * If a course can be played and has sections, it goes to CourseSections; if it can be played
     * without sections, to CourseLessons; otherwise to CourseDetails. For example, a playable
     * course with id 7 and no sections navigates to CourseLessons("7").
     */
    private fun courseClick(model: CourseModel) {
        viewModelScope.launch {
            if (model.canBePlayedOnDevice) {
                if (model.hasSections) {
                    _uiEvent.send(UiEvent.Navigate(destination = Destination.CourseSections(model.id.toString())))
                } else {
                    _uiEvent.send(UiEvent.Navigate(destination = Destination.CourseLessons(model.id.toString())))
                }
            } else {
                _uiEvent.send(UiEvent.Navigate(destination = Destination.CourseDetails(model.id.toString())))
            }
        }
    }

    private fun goToTeacherDetails(teacher: TeacherModel) {
        viewModelScope.launch {
            _uiEvent.send(UiEvent.Navigate(destination = Destination.TeacherDetails(teacher.id.toString())))
        }
    }

    private fun showCourseMenu(course: CourseModel) {
        viewModelScope.launch {
            _uiEvent.send(
                UiEvent.ShowCourseMenu(
                    dialogIdentifier = courseMenuDialogIdentifier,
                    course = course
                )
            )
        }
    }

    /**
     * The CourseStorageUpdated event is sent only after the update call returns, using the storage
     * type already set on the passed course.
     */
    override fun updateCourseStorage(course: BaseCourseModel) {
        viewModelScope.launch {
            learnUseCases.updateCourseStorageType(course.id, course.storageType)
            _uiEvent.send(UiEvent.CourseStorageUpdated)
        }
    }

    /**
     * refreshAttendedCourses is private and nothing else in this class calls it, so the list loads
     * only on Refresh or Retry or from an error state's retry lambda. CourseMenu and CourseOptions
     * open the same menu.
     */
    fun onEvent(event: AttendedCoursesEvents) {
        when (event) {
            is AttendedCoursesEvents.CourseClick -> courseClick(event.course)
            is AttendedCoursesEvents.CourseDetails -> goToCourseDetails(event.course)
            is AttendedCoursesEvents.CourseMenu -> showCourseMenu(event.course)
            is AttendedCoursesEvents.CourseOptions -> showCourseMenu(event.course)
            is AttendedCoursesEvents.UpdateStorage -> updateCourseStorage(event.course)
            is AttendedCoursesEvents.TeacherDetails -> goToTeacherDetails(event.teacher)
            is AttendedCoursesEvents.Refresh -> refreshAttendedCourses()
            is AttendedCoursesEvents.Retry -> refreshAttendedCourses()
        }
    }

}
