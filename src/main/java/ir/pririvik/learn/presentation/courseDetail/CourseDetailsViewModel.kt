/*
 * Drives the course details screen by turning CourseDetailsEvent values from the UI into state
 * changes and one-shot UI events. refreshCourseDetails loads the course using the device key and
 * default storage from the configuration use cases, stores it in the state flow, and maps each
 * kind of failure to an error state that offers a retry. Several later actions read that stored
 * course. Navigation, dialogs and messages go out through one channel exposed as a flow, while
 * loading, message and error data live in the state. Each action runs in its own coroutine on
 * viewModelScope.
 */
package ir.pririvik.learn.presentation.courseDetail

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
import ir.pririvik.learn.domain.model.course.BaseCourseModel
import ir.pririvik.learn.domain.model.course.CourseDetailsModel
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.presentation.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.ConfigurationsUseCases
import unnamed.CourseDestination
import unnamed.CourseDetailsState
import unnamed.CourseDetailsUiEvent
import unnamed.LearnUseCases
import unnamed.StorageViewModel
import org.matomo.sdk.Tracker
import unnamed.HttpErrorException
import unnamed.LocalizedMessageException
import unnamed.NetworkException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import javax.inject.Inject

/**
 * Hilt supplies both use-case groups and the tracker. The tracker is passed straight to
 * AppViewModel, whose trackScreen is called after a successful load.
 */
@HiltViewModel
class CourseDetailsViewModel @Inject constructor(
    private val learnUseCases: LearnUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker
) : AppViewModel(tracker), StorageViewModel {
    /**
     * These are dialog tags carried in ShowDialog events, so a collector can match on the same
     * properties to decide which dialog to open.
     */
    val courseMenuDialogIdentifier: String = "CourseMenu"
    val devicesDialogIdentifier: String = "DevicesDialog"
    val showPlaybackNotAllowedDialogIdentifier: String = "showPlaybackNotAllowedDialog"
    val showGenericErrorDialogIdentifier: String = "showGenericErrorDialog"
    val showStorageSelectDialogIdentifier: String = "showStorageSelectDialog"

    /**
     * Holds the latest screen state. Every update replaces it with a copy, so fields not named in
     * copy keep their previous values.
     */
    private val _state = MutableStateFlow(CourseDetailsState())
    val state: StateFlow<CourseDetailsState> = _state

    /**
     * The channel is unbuffered, so each send suspends until a collector takes the event.
     * receiveAsFlow hands each event to a single collector, so events are not replayed once
     * consumed.
     */
    private val _uiEvent = Channel<CourseDetailsUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Needs a loaded course, because the !! throws inside the coroutine while course is still
     * null. The course itself travels as the dialog's data.
     */
    private fun attendToCourseRequest() {
        viewModelScope.launch {
            _uiEvent.send(
                CourseDetailsUiEvent.ShowDialog(
                    showPlaybackNotAllowedDialogIdentifier,
                    data = _state.value.course!!
                )
            )
        }
    }

    /**
     * A course playable on this device opens its sections or its lessons, depending on
     * hasSections. A course that is not playable opens this same details screen again for that
     * course id through the self action.
     */
    private fun courseClick(model: CourseModel) {
        viewModelScope.launch {
            if (model.canBePlayedOnDevice) {
                if (model.hasSections) {
                    _uiEvent.send(
                        CourseDetailsUiEvent.Navigate(
                            CourseDestination.CourseSections(
                                model.id.toString(),
                                model.title
                            )
                        )
                    )
                } else {
                    _uiEvent.send(
                        CourseDetailsUiEvent.Navigate(
                            CourseDestination.CourseLessons(
                                model.id.toString(),
                                model.title
                            )
                        )
                    )
                }
            } else {
                _uiEvent.send(
                    CourseDetailsUiEvent.NavigateToDirections(CourseDetailDirections.actionCourseDetailsFragmentSelf(model.id.toString()))
                )
            }
        }
    }

    /**
     * The !! runs before launch, so a missing course or teacher throws on the caller's thread
     * rather than inside a coroutine.
     */
    private fun goToTeacherDetails() {
        val teacher = _state.value.course?.teacher!!
        viewModelScope.launch {
            _uiEvent.send(
                CourseDetailsUiEvent.Navigate(
                    CourseDestination.TeacherDetails(
                        teacher.id.toString(),
                        teacher.name
                    )
                )
            )
        }
    }

    /**
     * Only a course that is free and not yet attended is first registered for attendance with this
     * device's key. An attended or paid course navigates at once.
     */
    private fun openCourse() {
        viewModelScope.launch {
            val course = _state.value.course!!
            if (!course.isAttended && course.isFree) {
                try {
                    // Clears any earlier error flag and shows the wait message while the
                    // attendance request runs.
                    _state.value = _state.value.copy(
                        isLoading = true,
                        message = UiText.StringResource(R.string.wait_message),
                        error = _state.value.error.copy(
                            hasError = false
                        )
                    )
                    val deviceDetails = configurationsUseCases.deviceDetails()
                    learnUseCases.addFreeCourseAttendance(
                        deviceDetails.deviceKey,
                        course.id
                    )
                    // Navigation follows only after the attendance call returns. If it throws, the
                    // catch turns loading off and shows the generic error dialog instead, leaving
                    // the user on this screen.
                    _state.value = _state.value.copy(isLoading = false)
                    sendCourseDestination(course)
                } catch (e: Exception) {
                    _state.value = _state.value.copy(isLoading = false)
                    _uiEvent.send(
                        CourseDetailsUiEvent.ShowDialog(
                            showGenericErrorDialogIdentifier,
                            message = UiText.StringResource(R.string.add_device_to_attendance_error_message)
                        )
                    )
                }
            } else {
                sendCourseDestination(course)
            }
        }
    }

    /**
     * This is a suspend function because send suspends on the unbuffered channel. It opens
     * sections when the course has them and lessons otherwise, both keyed by the id as a string
     * plus the title.
     */
    private suspend fun sendCourseDestination(course: CourseDetailsModel) {
        if (course.hasSections) {
            _uiEvent.send(
                CourseDetailsUiEvent.Navigate(
                    CourseDestination.CourseSections(
                        course.id.toString(),
                        course.title
                    )
                )
            )
        } else {
            _uiEvent.send(
                CourseDetailsUiEvent.Navigate(
                    CourseDestination.CourseLessons(
                        course.id.toString(),
                        course.title
                    )
                )
            )
        }
    }

    /**
     * storageId defaults to null so the retry lambdas below can call this without an argument. In
     * that case, the id saved in state by an earlier call is used instead.
     */
    private fun refreshCourseDetails(storageId: UUID? = null) {
        viewModelScope.launch {
            _state.value = _state.value.copy(
                isLoading = true,
                message = UiText.StringResource(R.string.fetching_course_details_message),
                error = _state.value.error.copy(
                    hasError = false
                )
            )
            // Saving the id here is what lets those argument-free retries reload the same course.
            if (storageId != null) {
                _state.value = _state.value.copy(
                    storageId = storageId
                )
            }
            try {
                // Both configuration lookups sit inside the try, so their failures go through the
                // same error branches as the course request.
                val appDetails = configurationsUseCases.appDetails()
                val deviceDetails = configurationsUseCases.deviceDetails()
                val course = learnUseCases.courseDetails(
                    deviceKey = deviceDetails.deviceKey,
                    id = storageId ?: _state.value.storageId,
                    defaultStorage = appDetails.defaultStorage
                )
                _state.value = _state.value.copy(isLoading = false, course = course)
                // DetailsLoaded is sent before the title message. With the unbuffered channel, the
                // second send waits until the first has been received.
                _uiEvent.send(CourseDetailsUiEvent.DetailsLoaded)
                _uiEvent.send(
                    CourseDetailsUiEvent.ShowMessage(
                        UiText.DynamicString(course.title)
                    )
                )
                // For a course with id 42 titled Kotlin, the tracked path is
                // CourseDetails?courseId=42&courseTitle=Kotlin.
                trackScreen(
                    "CourseDetails",
                    "CourseDetails?courseId=${course.id}&courseTitle=${course.title}"
                )
            } catch (e: Exception) {
                _state.value = _state.value.copy(isLoading = false)
                // Branches are tried top to bottom. UnknownHostException is an IOException, so its
                // branch must stay above the IOException branch to be reached. Any exception
                // matching no listed type gets the generic error state.
                when (e) {
                    is LocalizedMessageException -> {
                        // A localized failure is only reported as a one-shot error event. No
                        // retryable error state is stored for it.
                        _uiEvent.send(
                            CourseDetailsUiEvent.ShowError(
                                UiText.StringResource(e.messageRes)
                            )
                        )
                    }

                    is HttpErrorException -> {
                        // A 401 emits Unauthorized and leaves the error state cleared. Any other
                        // status code, such as 500, stores a server error whose retry reloads the
                        // course.
                        if (e.statusCode == 401)
                            _uiEvent.send(CourseDetailsUiEvent.Unauthorized)
                        else
                            _state.value = _state.value.copy(
                                error = serverErrorState() {
                                    refreshCourseDetails()
                                }
                            )
                    }

                    is NetworkException -> {
                        _state.value = _state.value.copy(
                            error = checkNetworkErrorState {
                                refreshCourseDetails()
                            }
                        )
                    }

                    is UnknownHostException -> {
                        _state.value = _state.value.copy(
                            error = unknownHostErrorState {
                                refreshCourseDetails()
                            }
                        )
                    }

                    // SocketTimeoutException is an IOException, so it is checked first
                    is SocketTimeoutException -> {
                        _state.value = _state.value.copy(
                            error = networkTimeoutErrorState {
                                refreshCourseDetails()
                            }
                        )
                    }

                    is IOException -> {
                        _state.value = _state.value.copy(
                            error = networkIoErrorState {
                                refreshCourseDetails()
                            }
                        )
                    }

                    else -> {
                        _state.value = _state.value.copy(
                            error = genericErrorState {
                                refreshCourseDetails()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The clicked course is passed as the menu dialog's data. Both long clicks and more clicks
     * arrive here.
     */
    private fun showCourseMenu(d: CourseModel) {
        viewModelScope.launch {
            _uiEvent.send(CourseDetailsUiEvent.ShowDialog(courseMenuDialogIdentifier, data = d))
        }
    }

    /**
     * Sends only the tag, with no data, and relies on the collector to present the storage choice.
     */
    private fun showStorageSelectDialog() {
        viewModelScope.launch {
            _uiEvent.send(CourseDetailsUiEvent.ShowDialog(showStorageSelectDialogIdentifier))
        }
    }

    /**
     * Like the storage dialog, this sends just the tag with no course data attached.
     */
    private fun viewAttendanceDevices() {
        viewModelScope.launch {
            _uiEvent.send(
                CourseDetailsUiEvent.ShowDialog(
                    devicesDialogIdentifier,
                )
            )
        }
    }

    /**
     * Opens another course's details by reusing the self navigation action with that course's id.
     */
    override fun goToCourseDetails(d: BaseCourseModel) {
        viewModelScope.launch {
            _uiEvent.send(
                CourseDetailsUiEvent.NavigateToDirections(
                    CourseDetailDirections.actionCourseDetailsFragmentSelf(
                d.id.toString()
            )))
        }
    }

    /**
     * This is the single entry point for the UI, and each event is dispatched to one private
     * action. OnUpdateCourseStorage reads the loaded course with !!, so it needs a prior
     * successful load.
     */
    fun onEvent(event: CourseDetailsEvent) {
        when (event) {
            is CourseDetailsEvent.OnStart -> refreshCourseDetails(event.courseId)
            is CourseDetailsEvent.OnRetry -> viewAttendanceDevices()
            is CourseDetailsEvent.OnResume -> goToTeacherDetails()
            is CourseDetailsEvent.OnUpdateCourseStorage -> updateCourseStorage(_state.value.course!!)
            is CourseDetailsEvent.OnOtherTeacherCourseDetailsClick -> goToCourseDetails(event.course)
            is CourseDetailsEvent.OnOtherTeacherCourseClick -> courseClick(event.course)
            is CourseDetailsEvent.OnOtherTeacherCourseLongClick -> showCourseMenu(event.course)
            is CourseDetailsEvent.OnOtherTeacherCourseMoreClick -> showCourseMenu(event.course)
            is CourseDetailsEvent.OnOtherTeacherCourseStorageChange -> updateCourseStorage(event.course)
            is CourseDetailsEvent.OnPause -> refreshCourseDetails()
            is CourseDetailsEvent.OnBackClick -> attendToCourseRequest()
            is CourseDetailsEvent.OnDownloadClick -> openCourse()
            is CourseDetailsEvent.OnStop -> showStorageSelectDialog()
        }
    }

    /**
     * Returns false before any course is loaded. The two conditions together are true exactly when
     * price is non-null. For example, price 100 with or without a discount gives true, while no
     * price with a discount of 80 gives false.
     */
    fun shouldShowPriceContainer(): Boolean {
        val course = _state.value.course ?: return false
        return (course.price != null || course.priceWithDiscount != null) &&
                (course.price != null || course.priceWithDiscount == null)
    }

    /**
     * StorageUpdated is sent only once updateCourseStorageType has returned normally.
     */
    override fun updateCourseStorage(d: BaseCourseModel) {
        viewModelScope.launch {
            learnUseCases.updateCourseStorageType(d.id, d.storageType)
            _uiEvent.send(CourseDetailsUiEvent.StorageUpdated)
        }
    }
}
