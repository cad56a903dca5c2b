/*
 * Shows a teacher's details. The view inflates its binding, asks the view model to refresh using
 * the teacher id from the navigation arguments, and then collects the view model's UI events for
 * as long as the view lives. One anonymous collector turns each event into UI work: the toolbar
 * title, error snackbars, navigation, dialogs, and filling the course and contact lists from the
 * view model's current state once loading finishes. Clicks in those lists go back to the view
 * model as events. Contact clicks are the exception: they open a dialer or a view intent directly.
 */
package ir.pririvik.learn.presentation.teacher

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.learn.domain.model.course.BaseCourseModel
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.teacher.CommunicationType
import ir.pririvik.learn.domain.model.teacher.CommunicationWayModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.common.CommunicationWaysAdapter
import ir.pririvik.learn.presentation.common.HorizontalCoursesAdapter
import ir.pririvik.learn.presentation.databinding.TeacherDetailsFragmentBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ir.pririvik.navigation.NavigationDirections
import unnamed.LearnDestination
import unnamed.TeacherDetailsUiEvent
import unnamed.getValue
import unnamed.showCourseOptions
import unnamed.showSnackbar
import unnamed.startActivitySafely
import unnamed.toUuid

@AndroidEntryPoint
class TeacherDetailsFragment :
    Hilt_TeacherDetailsFragment<TeacherDetailsViewModel, TeacherDetailsFragmentBinding>() {

    /**
     * Holds the inflated binding. It is set in onCreateView and read through binding by every
     * event handler.
     */
    override var _binding: TeacherDetailsFragmentBinding? = null

    /**
     * Supplies teacherId, which is converted with toUuid and sent in the Refresh event.
     */
    private val args: TeacherDetailsFragmentArgs by navArgs()
    override val viewModel: TeacherDetailsViewModel by viewModels()

    private fun registerEvents() {
        // Collection runs in viewLifecycleOwner's scope, so it is cancelled when the view is
        // destroyed, and each new view starts its own collector from onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect(object : FlowCollector<TeacherDetailsUiEvent> {
                // Inside the anonymous collector, this refers to the collector, so the fragment is
                // kept here for its binding, context and activityInterface.
                private val fragment = this@TeacherDetailsFragment
                override suspend fun emit(value: TeacherDetailsUiEvent) {
                    handleUiEvent(value)
                }

                private suspend fun handleUiEvent(q: TeacherDetailsUiEvent) {
                    when (q) {
                        is TeacherDetailsUiEvent.ShowTitle -> {
                            fragment.setToolbarTitle(q.title.resolve(fragment.requireContext()))
                        }

                        is TeacherDetailsUiEvent.ShowError -> {
                            fragment.binding.root.showSnackbar(
                                message = q.uiText.resolve(fragment.requireContext())
                            )
                        }

                        is TeacherDetailsUiEvent.Navigate -> {
                            // Maps each LearnDestination to its navigation action. The lesson flow
                            // gets null for its last two arguments.
                            fragment.activityInterface.navigate(
                                when (val d = q.destination) {
                                    is LearnDestination.CourseSections -> NavigationDirections.sectionFlow(d.courseId, d.courseTitle)
                                    is LearnDestination.CourseLessons -> NavigationDirections.lessonFlow(d.courseId, d.courseTitle, null, null)
                                    is LearnDestination.CourseDetails -> NavigationDirections.courseDetailsFlow(d.courseId)
                                }
                            )
                        }

                        is TeacherDetailsUiEvent.CourseStorageUpdated -> {
                            // Redraws every course row after a storage change. If no course
                            // adapter was ever set, the safe call does nothing.
                            fragment.binding.teacherDetailsCoursesRecyclerView.adapter?.notifyDataSetChanged()
                        }

                        is TeacherDetailsUiEvent.Unauthorized -> {
                            fragment.activityInterface.showDialog(
                                message = fragment.getString(R.string.login_again_message)
                            )
                        }

                        is TeacherDetailsUiEvent.Loaded -> {
                            // The horizontal layout manager is set even when there are no courses.
                            // The adapter is only replaced for a non-empty list, so a null teacher
                            // or an empty list leaves whatever adapter was there before, or none.
                            fragment.binding.teacherDetailsCoursesRecyclerView.apply {
                                layoutManager =
                                    LinearLayoutManager(
                                        fragment.context,
                                        LinearLayoutManager.HORIZONTAL,
                                        false
                                    )
                                // Reads the current state snapshot rather than data carried in the
                                // event, so Loaded relies on the state already holding the
                                // teacher.
                                val teacher = viewModel.state.value.teacherModel
                                val courses = teacher?.courses
                                if (!courses.isNullOrEmpty()) {
                                    adapter = HorizontalCoursesAdapter(
                                        courses = courses,
                                        onClick = ::onCourseSelected,
                                        onLongClick = ::onCourseAction,
                                        onMoreClick = ::onCourseOptions
                                    )
                                }
                            }
                            val teacher = viewModel.state.value.teacherModel
                            val communicationWays = teacher?.communicationWays
                            // The contacts list gets its vertical layout and adapter only when
                            // there is at least one way. Otherwise it is left untouched.
                            if (!communicationWays.isNullOrEmpty()) {
                                fragment.binding.teacherDetailsCommunicationWaysRecyclerView.apply {
                                    layoutManager =
                                        LinearLayoutManager(
                                            fragment.context,
                                            LinearLayoutManager.VERTICAL,
                                            false
                                        )
                                    adapter =
                                        CommunicationWaysAdapter(
                                            items = communicationWays,
                                            onClick = ::openCommunicationWay
                                        )

                                }
                            }
                        }

                        is TeacherDetailsUiEvent.ShowCourseMenu -> {
                            // Menu events carrying any other dialog identifier are ignored here,
                            // so course options open only for menus tagged with this view model's
                            // identifier.
                            if (q.dialogIdentifier == viewModel.courseMenuDialogIdentifier) {
                                showCourseOptions(
                                    viewModel = viewModel,
                                    course = q.course as BaseCourseModel
                                )
                            }
                        }
                    }
                }

                // This handler and the next two are passed as function references to the courses
                // adapter. They only forward the course to the view model as click, long-click and
                // more-click events.
                private fun onCourseSelected(course: CourseModel) {
                    viewModel.onEvent(
                        TeacherDetailsEvent.CourseClick(
                            course = course
                        )
                    )
                }

                private fun onCourseAction(course: CourseModel) {
                    viewModel.onEvent(
                        TeacherDetailsEvent.ShowCourseMenu(
                            course = course
                        )
                    )
                }

                private fun onCourseOptions(course: CourseModel) {
                    viewModel.onEvent(
                        TeacherDetailsEvent.ShowCourseOptions(
                            course = course
                        )
                    )
                }

                private fun openCommunicationWay(communicationWay: CommunicationWayModel) {
                    // NotSpecified ways do nothing. Phone opens the dialer through
                    // activityInterface, and every other type is opened as an ACTION_VIEW intent
                    // on the value parsed as a URI.
                    if (communicationWay.type != CommunicationType.NotSpecified) {
                        if (communicationWay.type == CommunicationType.Phone) {
                            fragment.activityInterface.launchDialer(
                                communicationWay.getValue(fragment.requireContext())
                            )
                        } else {
                            fragment.requireContext().startActivitySafely(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        communicationWay.getValue(fragment.requireContext())
                                    )
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates from the fragment's own layoutInflater, not the inflater and container passed
        // in, then hands the view lifecycle and view model to the data-binding layout.
        this._binding = TeacherDetailsFragmentBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = this.viewLifecycleOwner
            it.viewModel = this.viewModel
        }
        // Requests fresh data each time the view is created, keyed by the teacher id from the
        // arguments.
        viewModel.onEvent(TeacherDetailsEvent.Refresh(args.teacherId.toUuid()))
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Event collection starts only once the view exists, because the handlers read binding and
        // viewLifecycleOwner.
        registerEvents()
    }
}
