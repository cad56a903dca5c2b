/*
 * Shows the lessons of one course. When the view is created, it sends the course and section ids
 * from the navigation arguments to the view model as a start event. It then collects the view
 * model's UI events for as long as the view lives. A nested collector turns each event into UI
 * work, such as building the list adapter, showing a snackbar, dialog or toolbar title, opening a
 * URL or navigating. Adapter callbacks for clicks, analytics and ads go back to the view model as
 * events.
 */
package ir.pririvik.learn.presentation.lessons

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import ir.pririvik.learn.domain.model.lesson.LessonModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.databinding.LessonsFragmentBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.Destination
import unnamed.UiEvent
import unnamed.needsOtgPermission
import unnamed.showAddDeviceAttendanceDialog
import unnamed.showServerError
import unnamed.showSnackbar
import unnamed.showTeacherContact
import unnamed.startActivitySafely
import unnamed.toUuid
import java.util.UUID

@AndroidEntryPoint
class LessonsFragment :
    Hilt_LessonsFragment<LessonsViewModel, LessonsFragmentBinding>() {
    override var _binding: LessonsFragmentBinding? = null
    val args: LessonsFragmentArgs by navArgs()
    override val viewModel: LessonsViewModel by viewModels()

    /**
     * When the context reports that OTG permission is needed, navigation is deferred into the
     * callback given to handleOTGPermission; otherwise it happens at once. Any exception is sent
     * to Sentry and logged instead of being rethrown, so a failed navigation leaves the user on
     * this screen.
     */
    fun goToContents(directions: NavDirections) {
        try {
            if (requireContext().needsOtgPermission()) {
                activityInterface.handleOTGPermission {
                    activityInterface.navigate(directions)
                }
            } else {
                activityInterface.navigate(directions)
            }
        } catch (e: Exception) {
            Sentry.captureException(e)
            Timber.d(e)
        }
    }

    private fun registerEvents() {
        // The collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and starts again from onViewCreated with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect(UiEventCollector(this@LessonsFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            LessonsFragmentBinding.inflate(layoutInflater).apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@LessonsFragment.viewModel
                // If toUuid throws on a malformed id, no start event is sent and a snackbar is
                // shown instead. A null courseTitle becomes an empty string, and a null sectionId
                // is passed on as null.
                try {
                    this@LessonsFragment.viewModel.onEvent(
                        LessonsEvent.OnStart(
                            courseId = args.courseId.toUuid(),
                            courseTitle = args.courseTitle.orEmpty(),
                            sectionId = args.sectionId?.toUuid(),
                        ),
                    )
                } catch (e: Exception) {
                    root.showSnackbar(messageRes = R.string.fragment_args_error_message)
                }
            }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initialize(binding.lessonsRecyclerView, binding.lessonListSwipeRefreshLayout)
        setToolbarTitle(getString(R.string.lesson_list_title))
        // The screen path is built from the view model state after onCreateView has sent OnStart,
        // giving a form like LessonList?courseId=<id>&courseTitle=<title>.
        viewModel.trackScreen(
            "LessonList",
            "LessonList?courseId=${viewModel.state.value.courseId}&courseTitle=${viewModel.state.value.courseTitle}",
        )

        // Registered last, after initialize has set up the list and the swipe-refresh layout that
        // the event handlers use.
        registerEvents()
    }

    /**
     * Every event emitted by the view model flow is handled synchronously against the held
     * fragment. The callbacks passed to the adapter are bound methods of this collector.
     */
    class UiEventCollector(
        private val fragment: LessonsFragment,
    ) : FlowCollector<UiEvent> {
        override suspend fun emit(value: UiEvent) {
            handleUiEvent(value)
        }

        private fun handleUiEvent(event: UiEvent) {
            when (event) {
                is UiEvent.LessonsLoaded -> {
                    // This expects state.lessons to be non-null and non-empty when LessonsLoaded
                    // arrives. The ad spacing and distribution are taken from the first lesson
                    // only. lessonToScrollTo is an optional argument, so it reaches the adapter as
                    // null when it is absent.
                    val lessons = fragment.viewModel.state.value.lessons!!
                    fragment.binding.lessonsRecyclerView.adapter =
                        LessonsAdapter(
                            lessons,
                            lessons[0].adDelta,
                            lessons[0].adDistribution,
                            fragment.args.lessonToScrollTo?.toUuid(),
                            fragment.requireActivity(),
                            ::openLesson,
                            ::logEvent,
                            ::showAd,
                        )
                }

                is UiEvent.ShowMessage -> {
                    // ShowMessage replaces the toolbar title rather than showing a snackbar.
                    fragment.setToolbarTitle(event.message.resolve(fragment.requireContext()))
                }

                is UiEvent.ShowError -> {
                    fragment.binding.root.showSnackbar(event.message.resolve(fragment.requireContext()))
                }

                is UiEvent.Unauthorized -> {
                    fragment.activityInterface.showDialog(
                        message = fragment.getString(R.string.login_again_message),
                    )
                }

                is UiEvent.OpenUrl -> {
                    fragment.requireContext().startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                }

                is UiEvent.NavigateUp -> {
                    fragment.activityInterface.navigateUp()
                }

                is UiEvent.Navigate -> {
                    val destination = event.destination
                    // Url destinations open outside the app through an ACTION_VIEW intent. Every
                    // other destination needs non-null directions and goes through goToContents,
                    // so the OTG permission check applies to it.
                    if (destination is Destination.Url) {
                        fragment.requireContext().startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(destination.url)))
                    } else {
                        fragment.goToContents(event.directions!!)
                    }
                }

                is UiEvent.ShowDialog -> {
                    // The identifier is matched by equality against the view model's identifier
                    // values. An identifier that matches none of them does nothing.
                    when (event.identifier) {
                        fragment.viewModel.showPlaybackNotAllowedDialogIdentifier -> {
                            // For this dialog, extraData must be a LessonModel, its teacher must
                            // be non-null and the event message must be present.
                            val courseTitle = (event.extraData as LessonModel).courseTitle
                            val courseId = (event.extraData as LessonModel).courseId
                            val lessonTitle = (event.extraData as LessonModel).title
                            val lessonId = (event.extraData as LessonModel).id
                            // The label joins the fields with pipes, for example
                            // CourseTitle:Math|CourseId:<uuid>|LessonTitle:Intro|LessonId:<uuid>.
                            fragment.viewModel.trackEvent(
                                "Dialog",
                                "CoursePlaybackNotAllowed",
                                "CourseTitle:$courseTitle|CourseId:$courseId|LessonTitle:$lessonTitle|LessonId:$lessonId",
                            )
                            fragment.showTeacherContact(
                                (event.extraData as LessonModel).teacher!!,
                                event.message?.resolve(fragment.requireContext())!!,
                            )
                        }

                        fragment.viewModel.showConfirmAddDeviceDialogIdentifier -> {
                            fragment.showAddDeviceAttendanceDialog(
                                event.message?.resolve(fragment.requireContext())!!,
                            ) {
                                // OnAddDevice is sent only when the user confirms, and it carries
                                // the same lesson that came with the dialog event.
                                confirmAddDevice(fragment, event)
                            }
                        }

                        fragment.viewModel.showGenericErrorDialogIdentifier -> {
                            fragment.showServerError(event.message?.resolve(fragment.requireContext())!!)
                        }
                    }
                }

                else -> Unit
            }
        }

        private fun openLesson(lesson: LessonModel) {
            fragment.viewModel.onEvent(LessonsEvent.OnLessonClick(lesson))
        }

        private fun logEvent(
            category: String,
            action: String,
            name: String?,
        ) {
            // A null name is tracked as an empty string.
            fragment.viewModel.trackEvent(category, action, name.orEmpty())
        }

        private fun showAd(context: Context, adUnitId: UUID?, adHolder: ViewGroup, adLayout: Int, onAdShown: () -> Unit, onFail: () -> Unit) {
            // adUnitId must be non-null. The event takes onFail before onAdShown, which is the
            // reverse of this method's parameter order.
            fragment.viewModel.onEvent(LessonsEvent.OnShowLearniaAd(context, adUnitId!!, adHolder, adLayout, onFail, onAdShown))
        }

        private fun confirmAddDevice(
            fragment: LessonsFragment,
            event: UiEvent,
        ) {
            // This only works for a ShowDialog event whose extraData is a LessonModel; any other
            // event fails the cast.
            val lesson = (event as UiEvent.ShowDialog).extraData as LessonModel
            fragment.viewModel.onEvent(LessonsEvent.OnAddDevice(lesson))
        }
    }
}
