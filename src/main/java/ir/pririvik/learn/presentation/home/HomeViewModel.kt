/*
 * Turns home screen events into state updates and one-off UI events. onEvent sends each
 * HomePageEvent to a handler. Most handlers launch a coroutine on viewModelScope and send a
 * navigation, dialog or URL event through the uiEvent channel. refreshSegments is the handler that
 * loads data: it sets isLoading and keeps segments already loaded unless forced. Otherwise it
 * reads app and device details, requests the home page from the learn use cases and stores the
 * segments sorted by order. A failure becomes either an error state whose retry action calls
 * refreshSegments again, or a ShowError or Unauthorized event.
 */
package ir.pririvik.learn.presentation.home

import android.util.Log
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.Sentry
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.framework.ui.checkNetworkErrorState
import ir.pririvik.framework.ui.genericErrorState
import ir.pririvik.framework.ui.networkIoErrorState
import ir.pririvik.framework.ui.networkTimeoutErrorState
import ir.pririvik.framework.ui.serverErrorState
import ir.pririvik.framework.ui.unknownHostErrorState
import ir.pririvik.learn.domain.model.course.BaseCourseModel
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.homePage.HomePageBannerModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ConfigurationsUseCases
import unnamed.Destination
import unnamed.HomeUiState
import unnamed.HttpErrorException
import unnamed.LearnUseCases
import unnamed.NetworkException
import unnamed.ScrollPosition
import unnamed.StorageViewModel
import org.matomo.sdk.Tracker
import unnamed.UiEvent
import unnamed.defaultUuid
import unnamed.LocalizedMessageException
import unnamed.toUuid
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val learnUseCases: LearnUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker
) : AppViewModel(tracker), StorageViewModel {
    /**
     * Every handler writes this state with copy, so fields it does not name keep their current
     * values.
     */
    private val _state = MutableStateFlow(
        HomeUiState()
    )
    val state: StateFlow<HomeUiState> = _state

    /**
     * Created with default capacity, so each send suspends until a collector receives it, and
     * receiveAsFlow hands each event to a single collector; that is why every send below runs
     * inside viewModelScope.launch.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Sent in a GenericUiEvent before a reload or a retry, ahead of any new content.
     */
    val removeAllViewsGenericUiEvent = "removeAllViews"
    /**
     * Dialog key sent with ShowDialog for the course menu, with the course itself passed as
     * extraData.
     */
    val courseMenuDialogIdentifier = "CourseMenu"

    // Scroll position of the home list; cleared before a forced refresh.
    var savedScrollPosition: ScrollPosition? = null

    fun onEvent(event: HomePageEvent) {
        when (event) {
            is HomePageEvent.RetryClick -> {
                // Retry fetches nothing here; it sends the clear-views event and then Success, in
                // that order.
                viewModelScope.launch {
                    _uiEvent.send(UiEvent.GenericUiEvent(removeAllViewsGenericUiEvent))
                    _uiEvent.send(UiEvent.Success)
                }
            }

            is HomePageEvent.RefreshClick -> {
                refreshSegments()
            }

            is HomePageEvent.DismissClick -> {
                // Dismissing clears only the loading flag; segments and any error stay as they
                // are.
                _state.update {
                    _state.value.copy(
                        isLoading = false
                    )
                }
            }

            is HomePageEvent.BannerClick -> bannerClick(
                banner = event.banner,
                course = event.course
            )

            is HomePageEvent.ViewAllClick -> {
                // Cleared first because the forced reload below replaces the list even when
                // segments are already loaded.
                savedScrollPosition = null
                refreshSegments(forceRefresh = true)
            }

            is HomePageEvent.CourseClick -> courseClick(event.course)
            is HomePageEvent.CourseTeacherClick -> goToTeacherDetails(event.teacher)
            is HomePageEvent.CourseMoreClick -> showCourseMenu(event.course)
            is HomePageEvent.CourseLongClick -> showCourseMenu(event.course)
            is HomePageEvent.CourseDetailsClick -> goToCourseDetails(event.course)
            is HomePageEvent.CourseStorageChange -> updateCourseStorage(event.course)
        }
    }

    private fun bannerClick(
        banner: HomePageBannerModel,
        course: CourseModel?
    ) {
        // Launched because sending on the channel suspends.
        viewModelScope.launch {
            // A banner linked to a course takes the same route as a course tap; otherwise its
            // click URL decides, and a blank URL does nothing.
            if (course != null) {
                courseClick(course)
            } else if (banner.clickUrl.isNotBlank()) {
                // The URL is lowercased only for this prefix check and for the id extraction; case
                // does not affect the match.
                if (banner.clickUrl.lowercase(Locale.ROOT).startsWith("https://learn.example/course/")) {
                    try {
                        // Takes the text after the course prefix and drops any query, so a URL
                        // ending in "<id>?x=1" yields "<id>".
                        val courseUrl =
                            banner.clickUrl.lowercase(Locale.ROOT)
                                .substringAfter("https://learn.example/course/").let {
                                    if (it.contains("?")) it.substringBefore("?")
                                    else it
                                }
                        val courseId = courseUrl.toUuid()
                        // If the parsed id equals defaultUuid, no event is sent and the click does
                        // nothing; any exception is reported to Sentry and the original URL is
                        // opened instead.
                        if (courseId != defaultUuid()) {
                            _uiEvent.send(UiEvent.Navigate(destination = Destination.CourseDetails(courseId.toString())))
                        }
                    } catch (e: Exception) {
                        Sentry.captureException(e)
                        _uiEvent.send(UiEvent.OpenUrl(banner.clickUrl))
                    }
                } else {
                    // Links that are not course links open exactly as given, in their original
                    // case.
                    _uiEvent.send(UiEvent.OpenUrl(banner.clickUrl))
                }
            }
        }
    }

    /**
     * With forceRefresh false, a repeat call reuses the segments already in state instead of
     * fetching again.
     */
    private fun refreshSegments(forceRefresh: Boolean = false) {
        Log.d("HomeRotationDebug", "refreshSegments: this=$this scope=$viewModelScope isActive=${viewModelScope.coroutineContext[Job]?.isActive}")
        viewModelScope.launch {
            Log.d("HomeRotationDebug", "refreshSegments: launch block started")
            // Clears the previous error before either branch runs, so retrying from an error state
            // hides the error at once.
            _state.update {
                _state.value.copy(
                    isLoading = true,
                    error = _state.value.error.copy(hasError = false)
                )
            }

            // Cached path: segments are non-null and non-empty and no force was requested; an
            // empty list counts as not loaded and is fetched again.
            if (!_state.value.segments.isNullOrEmpty() && !forceRefresh) {
                Log.d("HomeRotationDebug", "refreshSegments: already-loaded branch, segments=${_state.value.segments?.size}")
                _state.update {
                    _state.value.copy(
                        isLoading = false
                    )
                }
                _uiEvent.send(UiEvent.Success)
                Log.d("HomeRotationDebug", "refreshSegments: Success sent (already-loaded branch)")
                return@launch
            }

            // Sent before the fetch so the screen drops old content while the request runs.
            _uiEvent.send(UiEvent.GenericUiEvent(removeAllViewsGenericUiEvent))
            try {
                // App details supply the default storage type; device details supply the key, app
                // version and client name for the home page request.
                val appDetails = configurationsUseCases.getAppDetails()
                val deviceDetails = configurationsUseCases.getDeviceDetails()
                val homePage = learnUseCases.homePageData(
                    deviceKey = deviceDetails.deviceKey,
                    appVersion = deviceDetails.appVersion,
                    clientName = deviceDetails.clientName,
                    defaultStorageType = appDetails.defaultStorage
                )
                _state.update {
                    _state.value.copy(
                        isLoading = false,
                        segments = homePage.segments.sortedWith(SegmentOrderComparator())
                    )
                }
                _uiEvent.send(UiEvent.Success)
            } catch (exception: Exception) {
                _state.update {
                    _state.value.copy(
                        isLoading = false
                    )
                }
                // The first matching type wins, so subtypes must come before their supertypes.
                // Each error state gets refreshSegments as its retry action, and that retry runs
                // without force.
                when (exception) {
                    is LocalizedMessageException ->
                        _uiEvent.send(UiEvent.ShowError(UiText.StringResource(exception.messageRes)))

                    is HttpErrorException ->
                        if (exception.statusCode == 401)
                            // A 401 sends Unauthorized and leaves the error unset; any other
                            // status code shows the server error state.
                            _uiEvent.send(UiEvent.Unauthorized)
                        else _state.update {
                            _state.value.copy(
                                error = serverErrorState { refreshSegments() }
                            )
                        }

                    is NetworkException ->
                        _state.update {
                            _state.value.copy(
                                error = checkNetworkErrorState { refreshSegments() }
                            )
                        }

                    is UnknownHostException ->
                        _state.update {
                            _state.value.copy(
                                error = unknownHostErrorState { refreshSegments() }
                            )
                        }

                    // Checked before IOException, which it extends.
                    is SocketTimeoutException ->
                        _state.update {
                            _state.value.copy(
                                error = networkTimeoutErrorState { refreshSegments() }
                            )
                        }

                    is IOException ->
                        _state.update {
                            _state.value.copy(
                                error = networkIoErrorState { refreshSegments() }
                            )
                        }

                    else ->
                        _state.update {
                            _state.value.copy(
                                isLoading = false,
                                error = genericErrorState { refreshSegments() }
                            )
                        }
                }
            }
        }
    }

    /**
     * A course playable on this device opens its sections when hasSections is true and its lessons
     * otherwise; a course that cannot be played opens its details page.
     */
    internal fun courseClick(course: CourseModel) {
        viewModelScope.launch {
            if (course.canBePlayedOnDevice) {
                if (course.hasSections) {
                    _uiEvent.send(UiEvent.Navigate(destination = Destination.CourseSections(course.id.toString())))
                } else {
                    _uiEvent.send(UiEvent.Navigate(destination = Destination.CourseLessons(course.id.toString())))
                }
            } else {
                _uiEvent.send(UiEvent.Navigate(destination = Destination.CourseDetails(course.id.toString())))
            }
        }
    }

    override fun goToCourseDetails(course: BaseCourseModel) {
        viewModelScope.launch {
            _uiEvent.send(UiEvent.Navigate(destination = Destination.CourseDetails(course.id.toString())))
        }
    }

    private fun goToTeacherDetails(teacher: TeacherModel) {
        viewModelScope.launch {
            _uiEvent.send(UiEvent.Navigate(destination = Destination.TeacherDetails(teacher.id.toString())))
        }
    }

    /**
     * Both the more button and a long click end here, each showing the same menu.
     */
    private fun showCourseMenu(course: CourseModel) {
        viewModelScope.launch {
            _uiEvent.send(UiEvent.ShowDialog(courseMenuDialogIdentifier, null, extraData = course))
        }
    }

    /**
     * Saves the course's current storageType and only then sends CourseStorageUpdated; if the
     * update throws, the event is not sent.
     */
    override fun updateCourseStorage(course: BaseCourseModel) {
        viewModelScope.launch {
            learnUseCases.updateCourseStorageType(course.id, course.storageType)
            _uiEvent.send(UiEvent.CourseStorageUpdated)
        }
    }
}
