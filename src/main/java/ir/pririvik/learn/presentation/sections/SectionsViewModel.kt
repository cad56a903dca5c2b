/*
 * Loads a course's lessons for the current device, groups them into sections ordered by creation
 * date, and exposes the outcome as a state flow plus one-shot UI events. onEvent routes start and
 * refresh to refreshSections, and routes section taps to sectionClick. refreshSections saves the
 * course id in state, so a later refresh, or a retry without an id, reloads the same course. Most
 * failures become error states whose retry lambdas call refreshSections again. Localized-message
 * failures and unauthorized responses are sent as events instead.
 */
package ir.pririvik.learn.presentation.sections

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.framework.ui.checkNetworkErrorState
import ir.pririvik.framework.ui.customMessageErrorState
import ir.pririvik.framework.ui.genericErrorState
import ir.pririvik.framework.ui.networkIoErrorState
import ir.pririvik.framework.ui.networkTimeoutErrorState
import ir.pririvik.framework.ui.serverErrorState
import ir.pririvik.framework.ui.unknownHostErrorState
import ir.pririvik.framework.ui.withArgs
import ir.pririvik.learn.domain.model.course.SectionModel
import ir.pririvik.learn.domain.model.lesson.LessonModel
import ir.pririvik.learn.presentation.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.ConfigurationsUseCases
import unnamed.HttpErrorException
import unnamed.LearnUseCases
import unnamed.LocalizedMessageException
import unnamed.NoConnectivityException
import unnamed.Destination
import unnamed.SectionsState
import org.matomo.sdk.Tracker
import unnamed.UiEvent

@HiltViewModel
class SectionsViewModel @Inject constructor(
    private val learnUseCases: LearnUseCases,
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker,
) : AppViewModel(tracker) {

    /**
     * Holds the course id, loading flag, sections and error; the course id here is what refresh
     * and the retry helpers fall back to.
     */
    private val _state = MutableStateFlow(SectionsState())
    val state: StateFlow<SectionsState> = _state

    /**
     * A rendezvous channel: each send suspends until the screen collects it, and receiveAsFlow
     * hands each event to one collector, so events are consumed once.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent: Flow<UiEvent> = _uiEvent.receiveAsFlow()

    /**
     * A null courseId means reuse the one held in state; courseTitle only feeds the screen title,
     * which otherwise comes from the first loaded lesson.
     */
    private fun refreshSections(courseId: UUID? = null, courseTitle: String? = null) {
        // Stored before the coroutine starts so that RefreshEvent and the retry helpers, which may
        // pass no id, find this course.
        if (courseId != null) {
            _state.value = _state.value.copy(courseId = courseId)
        }
        viewModelScope.launch {
            // Copies the existing error with hasError cleared instead of replacing it, hiding an
            // earlier failure while the new load runs.
            _state.value = _state.value.copy(
                isLoading = true,
                error = _state.value.error.copy(hasError = false)
            )
            try {
                val deviceDetails = configurationsUseCases.getDeviceDetails()
                val loadedLessons = learnUseCases.getCourseLessons(
                    deviceKey = deviceDetails.deviceKey,
                    courseId = courseId ?: _state.value.courseId
                )

                if (loadedLessons.isEmpty()) {
                    _state.value = _state.value.copy(
                        isLoading = false,
                        error = customMessageErrorState(R.string.no_sections_available_in_course) {
                            // courseId may be null here, as after RefreshEvent; the retry helper
                            // then falls back to the id in state.
                            retryOnGenericError(courseId)
                        }
                    )
                    return@launch
                }

                // with brings RefreshSectionsJob's extension into scope; see that object for how
                // lessons are grouped.
                val sections = with(RefreshSectionsJob) { loadedLessons.buildSections() }

                _state.value = _state.value.copy(
                    isLoading = false,
                    sections = sections
                )
                // Title and ContentLoaded are sent only after state holds the sections; since the
                // channel is rendezvous, this coroutine waits here until the screen receives each
                // event.
                _uiEvent.send(
                    UiEvent.ScreenTitle(
                        UiText.StringResource(R.string.section_list_title).apply { withArgs(
                            courseTitle ?: loadedLessons.first().courseTitle!!
                        ) }
                    )
                )
                _uiEvent.send(UiEvent.ContentLoaded)
            } catch (e: Exception) {
                // Loading stops for every caught failure; the branches below then choose between
                // an error state carrying a retry and a one-shot event.
                _state.value = _state.value.copy(isLoading = false)
                // UnknownHostException also extends IOException, so its branch must stay above the
                // IOException one to get its own error state.
                when (e) {
                    is LocalizedMessageException -> {
                        // Shown as a message event without setting an error state, so this case
                        // leaves no retry action in state.
                        _uiEvent.send(UiEvent.ShowError(UiText.StringResource(e.messageRes)))
                    }
                    is HttpErrorException ->
                        if (e.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // A 401 is passed to the screen as an event instead of offering a
                            // retry; any other status gets a server error state.
                            _uiEvent.send(UiEvent.Unauthorized)
                        } else {
                            _state.value = _state.value.copy(
                                error = serverErrorState {
                                    retryOnHttpError(courseId)
                                }
                            )
                        }
                    is NoConnectivityException -> {
                        _state.value = _state.value.copy(
                            error = checkNetworkErrorState {
                                retryOnNoNetwork(courseId)
                            }
                        )
                    }
                    is UnknownHostException -> {
                        _state.value = _state.value.copy(
                            error = unknownHostErrorState {
                                retryOnNoNetwork(courseId)
                            }
                        )
                    }
                    // Checked before IOException, which it extends
                    is SocketTimeoutException -> {
                        _state.value = _state.value.copy(
                            error = networkTimeoutErrorState {
                                retryOnTimeout(courseId)
                            }
                        )
                    }
                    is IOException -> {
                        _state.value = _state.value.copy(
                            error = networkIoErrorState {
                                retryOnIoError(courseId)
                            }
                        )
                    }
                    else -> {
                        _state.value = _state.value.copy(
                            error = genericErrorState {
                                retryOnGenericError(courseId)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Each retry helper reloads with the given id or, if null, the stored one; none passes a
     * course title, so a retried title comes from the first lesson.
     */
    private fun retryOnTimeout(courseId: UUID? = null) {
        refreshSections(courseId ?: _state.value.courseId)
    }

    private fun retryOnHttpError(courseId: UUID? = null) {
        refreshSections(courseId ?: _state.value.courseId)
    }

    private fun retryOnNoNetwork(courseId: UUID? = null) {
        refreshSections(courseId ?: _state.value.courseId)
    }

    private fun retryOnIoError(courseId: UUID? = null) {
        refreshSections(courseId ?: _state.value.courseId)
    }

    private fun retryOnGenericError(courseId: UUID? = null) {
        refreshSections(courseId ?: _state.value.courseId)
    }

    /**
     * Opens the lesson list for a section, taking the course id and course title from its first
     * lesson.
     */
    private fun sectionClick(section: SectionModel) {
        viewModelScope.launch {
            val lesson = section.lessons?.firstOrNull()

            // Covers both a null and an empty lesson list; no navigation happens then.
            if (lesson == null) {
                _uiEvent.send(
                    UiEvent.ShowError(UiText.StringResource(R.string.no_lessons_available_in_section))
                )
                return@launch
            }

            _uiEvent.send(
                UiEvent.Navigate(
                    Destination.Lessons(
                        courseId = lesson.courseId.toString(),
                        courseTitle = lesson.courseTitle,
                        sectionId = section.id.toString()
                    )
                )
            )
        }
    }

    /**
     * Public entry point from the screen; OnStart passes the course, while RefreshEvent reloads
     * whatever course is stored in state.
     */
    fun onEvent(event: SectionsEvent) {
        when (event) {
            is SectionsEvent.OnStart -> {
                refreshSections(
                    courseId = event.courseId,
                    courseTitle = event.courseTitle
                )
            }
            is SectionsEvent.OnSectionClick -> {
                sectionClick(event.section)
            }
            is SectionsEvent.RefreshEvent -> {
                refreshSections()
            }
        }
    }

    /**
     * Turns a flat lesson list into sections. Example: lessons B(section s2, created 1), C(s1, 2),
     * A(s1, 3), once sorted, give sections s2, s1, s1. Each is rebuilt with its matching lessons,
     * giving s2[B], s1[C, A], s1[C, A], and distinctBy on title keeps s2[B], s1[C, A].
     */
    private object RefreshSectionsJob {
        /**
         * Lessons with no section return null and are dropped by filterNotNull in buildSections.
         */
        private fun LessonModel.sectionOf(): SectionModel? = section

        /**
         * Filters the whole receiver list by section id, not by title, once per lesson; two
         * sections sharing a title but not an id keep only the first one met, with that one's
         * lessons.
         */
        private fun List<LessonModel>.buildSection(sectionModel: SectionModel): SectionModel = SectionModel(
            sectionModel.id,
            sectionModel.title,
            this
                .filter { it.section?.id == sectionModel.id }
                .sortedWith(compareBy { it.creationDate })
        )

        /**
         * Key for distinctBy, so sections are told apart by title alone.
         */
        private fun SectionModel.sectionTitle(): String = title

        // One section per distinct title, in lesson creation order, each holding its lessons sorted by creation date
        fun List<LessonModel>.buildSections(): List<SectionModel> =
            asSequence()
                .sortedWith(compareBy { it.creationDate })
                .map { it.sectionOf() }
                .filterNotNull()
                .map { buildSection(it) }
                .distinctBy { it.sectionTitle() }
                .toList()
    }

}
