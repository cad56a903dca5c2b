/*
 * Loads the lessons of a course, or of one section of it, into a LessonsState StateFlow and sends
 * one-off UI events such as LessonsLoaded, messages, errors, Unauthorized and navigation. onEvent
 * is the entry point: OnStart and Idle go to refreshLessons, which keeps the last non-null course
 * and section ids in the state so that later calls without ids reuse them. A failed or empty load
 * stores an error state holding a retry lambda, and each retry helper calls refreshLessons again
 * with the ids it captured or the stored ones. Lesson clicks, device adding and ads are passed to
 * determineAction, addDeviceToAttendance and showLearniaAd.
 */
package ir.pririvik.learn.presentation.lessons

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.framework.ui.checkNetworkErrorState
import ir.pririvik.framework.ui.customMessageErrorState
import ir.pririvik.framework.ui.genericErrorState
import ir.pririvik.framework.ui.networkIoErrorState
import ir.pririvik.framework.ui.networkTimeoutErrorState
import ir.pririvik.framework.ui.serverErrorState
import ir.pririvik.framework.ui.unknownHostErrorState
import ir.pririvik.learn.domain.model.lesson.LessonModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.contracts.AbstractBaseLessonViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import javax.inject.Inject
import org.matomo.sdk.Tracker
import unnamed.ConfigurationsUseCases
import unnamed.HttpErrorException
import unnamed.LearnUseCases
import unnamed.LearniaAdProvider
import unnamed.LessonsState
import unnamed.LocalizedMessageException
import unnamed.NetworkException
import unnamed.UiEvent

/**
 * Hilt-injected ViewModel; the use cases, ad provider and tracker are also handed to
 * AbstractBaseLessonViewModel.
 */
@HiltViewModel
class LessonsViewModel @Inject constructor(
    private val learnUseCases: LearnUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    learniaAdProvider: LearniaAdProvider,
    tracker: Tracker
) : AbstractBaseLessonViewModel(learnUseCases, configurationsUseCases, learniaAdProvider, tracker) {

    /**
     * The screen's single state holder. Every update replaces the whole value with a copy, so
     * fields not named in a copy keep their previous values, including the remembered courseId and
     * sectionId.
     */
    private val _state = MutableStateFlow(LessonsState())

    val state: StateFlow<LessonsState> = _state
    /**
     * Because of receiveAsFlow, each event goes to one collector only and is not replayed to a
     * later collector, unlike state.
     */
    val uiEvent: Flow<UiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Any argument left null falls back to what the state already holds. Example: OnStart(courseId
     * = A, sectionId = null) stores A. A later Idle call passes nothing, so it fetches course A
     * again, or only re-signals LessonsLoaded if lessons are already loaded.
     */
    private fun refreshLessons(
        courseId: UUID? = null,
        courseTitle: String? = null,
        sectionId: UUID? = null
    ) {
        // The ids are stored before the coroutine starts, so the retry helpers and later calls
        // without arguments can read them back from the state.
        if (courseId != null) _state.value = _state.value.copy(courseId = courseId)
        if (sectionId != null) _state.value = _state.value.copy(sectionId = sectionId)

        viewModelScope.launch {
            // Clearing hasError at the start hides the previous error while the new attempt runs.
            _state.value = _state.value.copy(
                isLoading = true,
                loadingMessage = UiText.StringResource(R.string.fetching_course_lessons_message),
                error = _state.value.error.copy(hasError = false)
            )

            // Any non-null list skips the fetch. Only a null list leads to a network call.
            if (_state.value.lessons !== null) {
                // Lessons are already present: finish loading after a short pause
                delay(1000)
                _state.value = _state.value.copy(isLoading = false)
                _uiEvent.send(UiEvent.LessonsLoaded)
            } else {
                try {
                    val deviceDetails = configurationsUseCases.getDeviceDetails.invoke()
                    // The section endpoint is chosen when a section id is passed in or was stored
                    // earlier. Otherwise the whole course is fetched.
                    val isSectionId = (sectionId ?: _state.value.sectionId) != null
                    if (isSectionId.not()) {
                        // Course lessons are kept in the order returned. Only the section path
                        // below sorts them by creation date.
                        val result = learnUseCases.getCourseLessons.invoke(
                            deviceDetails.deviceKey,
                            courseId ?: _state.value.courseId
                        )

                        if (result.isNotEmpty()) {
                            _state.value =
                                _state.value.copy(
                                    isLoading = false,
                                    lessons = result
                                )
                            _uiEvent.send(UiEvent.LessonsLoaded)
                        } else {
                            // An empty result leaves lessons null and shows a message error whose
                            // retry fetches by course again.
                            _state.value = _state.value.copy(
                                isLoading = false,
                                error = customMessageErrorState(R.string.no_lessons_message) {
                                    retryEmptyLessons(courseId)
                                }
                            )
                        }
                    } else {
                        // The !! cannot fail here, because isSectionId confirmed that one of the
                        // two ids is non-null.
                        val result = learnUseCases.getSectionLessons.fetchLesson(
                            deviceDetails.deviceKey,
                            courseId ?: _state.value.courseId,
                            (sectionId ?: _state.value.sectionId)!!
                        )

                        if (result.isNotEmpty()) {
                            // LessonCreationDateComparator orders the section's lessons by
                            // ascending creationDate before they are stored.
                            _state.value =
                                _state.value.copy(
                                    isLoading = false,
                                    lessons = result.sortedWith(LessonCreationDateComparator())
                                )
                            _uiEvent.send(UiEvent.LessonsLoaded)
                        } else {
                            _state.value =
                                _state.value.copy(
                                    isLoading = false,
                                    error = customMessageErrorState(R.string.no_lessons_available_in_section) {
                                        retryEmptySection(sectionId)
                                    }
                                )
                        }

                    }
                    // The title message uses the courseTitle argument, or else the first loaded
                    // lesson's courseTitle. After an empty result lessons stay null, so the
                    // message appears only if a title was passed in. Retries never pass a title.
                    if (courseTitle != null || _state.value.lessons?.firstOrNull()?.courseTitle != null) {
                        _uiEvent.send(
                            UiEvent.ShowMessage(
                                UiText.DynamicString(
                                    courseTitle
                                        ?: _state.value.lessons?.firstOrNull()?.courseTitle!!
                                )
                            )
                        )
                    }
                } catch (exception: Exception) {
                    // Loading is turned off first, so every exception branch below ends with the
                    // spinner hidden.
                    _state.value = _state.value.copy(isLoading = false)

                    // Order matters. UnknownHostException and SocketTimeoutException are
                    // IOException subclasses, so they must be matched before the IOException
                    // branch, or they would get its generic I/O error state.
                    when (exception) {
                        is LocalizedMessageException -> _uiEvent.send(
                            UiEvent.ShowError(UiText.StringResource(exception.messageRes))
                        )
                        is HttpErrorException -> when (exception.statusCode) {
                            // A 401 sends Unauthorized and sets no error state. Every other status
                            // code gets a server error state with a retry.
                            401 -> _uiEvent.send(UiEvent.Unauthorized)
                            else -> _state.value = _state.value.copy(
                                error = serverErrorState {
                                    retryOnHttpError(courseId, sectionId)
                                }
                            )
                        }

                        is NetworkException -> _state.value = _state.value.copy(
                            error = checkNetworkErrorState {
                                // Each error state captures the ids this call received. The retry
                                // helper swaps in the stored ids for any that are null.
                                retryOnServerError(courseId, sectionId)
                            }
                        )

                        is UnknownHostException -> _state.value = _state.value.copy(
                            error = unknownHostErrorState {
                                retryOnUnknownHost(courseId, sectionId)
                            }
                        )

                        is SocketTimeoutException -> _state.value = _state.value.copy(
                            error = networkTimeoutErrorState {
                                retryOnTimeout(courseId, sectionId)
                            }
                        )

                        is IOException -> _state.value = _state.value.copy(
                            error = networkIoErrorState {
                                retryOnIoError(courseId, sectionId)
                            }
                        )

                        else -> _state.value = _state.value.copy(
                            error = genericErrorState {
                                retryOnUnknownError(courseId, sectionId)
                            }
                        )
                    }

                }
            }
        }
    }

    /**
     * This helper and the other five two-argument retry helpers share one body. Each passes the
     * captured id if it is non-null and the stored one otherwise, and passes no course title.
     */
    private fun retryOnServerError(
        courseId: UUID?,
        sectionId: UUID?
    ) =
        refreshLessons(
            courseId ?: _state.value.courseId, sectionId = sectionId
                ?: _state.value.sectionId
        )

    private fun retryOnUnknownHost(
        courseId: UUID?,
        sectionId: UUID?
    ) =
        refreshLessons(
            courseId ?: _state.value.courseId, sectionId = sectionId
                ?: _state.value.sectionId
        )

    private fun retryOnIoError(
        courseId: UUID?,
        sectionId: UUID?
    ) =
        refreshLessons(
            courseId ?: _state.value.courseId, sectionId = sectionId
                ?: _state.value.sectionId
        )

    private fun retryOnTimeout(
        courseId: UUID?,
        sectionId: UUID?
    ) =
        refreshLessons(
            courseId ?: _state.value.courseId, sectionId = sectionId
                ?: _state.value.sectionId
        )

    private fun retryOnUnknownError(
        courseId: UUID?,
        sectionId: UUID?
    ) = refreshLessons(
        courseId ?: _state.value.courseId, sectionId = sectionId
            ?: _state.value.sectionId
    )

    /**
     * Retries the section path. The !! relies on a stored section id, which is present whenever
     * the empty-section error came from the section branch.
     */
    private fun retryEmptySection(sectionId: UUID?) =
        refreshLessons(sectionId = sectionId ?: _state.value.sectionId!!)

    /**
     * Passes only a course id, so the stored sectionId, which is null on this path, keeps the call
     * on the course branch.
     */
    private fun retryEmptyLessons(courseId: UUID?) =
        refreshLessons(courseId = courseId ?: _state.value.courseId)

    private fun retryOnHttpError(
        courseId: UUID?,
        sectionId: UUID?
    ) =
        refreshLessons(
            courseId ?: _state.value.courseId, sectionId = sectionId
                ?: _state.value.sectionId
        )

    /**
     * The single entry point from the UI. Lesson clicks and device adding run in viewModelScope
     * coroutines, so they are cancelled when the ViewModel is cleared.
     */
    fun onEvent(event: LessonsEvent) {
        when (event) {
            is LessonsEvent.OnStart -> {
                refreshLessons(
                    event.courseId,
                    event.courseTitle,
                    event.sectionId
                )
            }
            is LessonsEvent.OnLessonClick -> viewModelScope.launch {
                determineAction(event.lesson)
            }

            is LessonsEvent.Idle -> refreshLessons()
            is LessonsEvent.OnAddDevice -> viewModelScope.launch {
                addDeviceToAttendance(event.lesson)
            }

            is LessonsEvent.OnShowLearniaAd -> showLearniaAd(
                event.context,
                event.adUnitId,
                event.adHolder,
                event.adLayout,
                event.onAdShown,
                event.onFail
            )
        }
    }

    /**
     * Builds the generated action to the contents screen for this lesson, with its id as a string
     * and false as the second argument, and sends it as a Navigate event.
     */
    override suspend fun onPermittedAction(model: LessonModel) {
        val action: NavDirections =
            LessonsFragmentDirections.actionLessonsFragmentToContentsFragment(model.id.toString(), false)
        _uiEvent.send(UiEvent.Navigate(action))
    }

    /**
     * Sets the loading flag. A non-null message also replaces loadingMessage and forces isLoading
     * to false whatever was passed, so updateState(true, msg) leaves the spinner off.
     */
    override fun updateState(isLoading: Boolean, message: UiText?) {
        _state.value = _state.value.copy(isLoading = isLoading)
        if (message != null) _state.value = _state.value.copy(isLoading = false, loadingMessage = message)
    }
}
