/*
 * Displays the courses the user attended through a data-bound layout backed by
 * AttendedCoursesViewModel. User actions go to the view model as AttendedCoursesEvents. The
 * fragment reacts to the view model's uiEvent stream by building the list adapter, showing
 * snackbars, dialogs or course menus, navigating, or redrawing rows. onCreateView binds the view
 * model and requests a refresh. onViewCreated then sets up the list, title and screen tracking
 * before it starts collecting events.
 */
package ir.pririvik.learn.presentation.attendedCourses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.databinding.AttendedCoursesFragmentBinding
import kotlinx.coroutines.launch
import unnamed.UiEvent
import unnamed.navigate
import unnamed.otgExist
import unnamed.toUuid
import unnamed.showCourseOptions
import unnamed.showSnackbar

@AndroidEntryPoint
class AttendedCoursesFragment :
    Hilt_AttendedCoursesFragment<AttendedCoursesViewModel, AttendedCoursesFragmentBinding>() {
    /**
     * When attendedCourseToScrollTo is set, it is converted to a UUID and given to the adapter as
     * the focused item id.
     */
    private val args: AttendedCoursesFragmentArgs by navArgs()
    override var _binding: AttendedCoursesFragmentBinding? = null
    override val viewModel: AttendedCoursesViewModel by viewModels()

    private fun registerEvents() {
        // Collection runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is UiEvent.Loaded -> {
                        // A fresh adapter is built from the current state on every Loaded event.
                        // The !! assumes courses is non-null whenever Loaded is emitted.
                        binding.coursesRecyclerView.adapter = AttendedCoursesAdapter(
                            courses = viewModel.state.value.courses!!,
                            focusedItemId = args.attendedCourseToScrollTo?.toUuid(),
                            onClick = { c ->
                                viewModel.onEvent(AttendedCoursesEvents.CourseClick(c))
                            },
                            onMoreClick = { c ->
                                viewModel.onEvent(AttendedCoursesEvents.CourseMenu(c))
                            },
                            onTeacherClick = { t ->
                                viewModel.onEvent(AttendedCoursesEvents.TeacherDetails(t))
                            }
                        )
                        // Once the list is set, storage permission is requested. OTG permission is
                        // requested only when an OTG device is present.
                        activityInterface.handleStoragePermission(
                            null,
                            {
                                if (requireContext().otgExist()) {
                                    activityInterface.handleOTGPermission { }
                                }
                            })

                    }
                    is UiEvent.ShowError -> {
                        binding.root.showSnackbar(event.message.resolve(requireContext()))
                    }
                    is UiEvent.ShowCourseMenu -> {
                        // Only course menus tagged with this screen's dialog identifier are opened
                        // here.
                        if (event.dialogIdentifier == viewModel.courseMenuDialogIdentifier) {
                            this@AttendedCoursesFragment.showCourseOptions(
                                viewModel,
                                event.course as CourseModel
                            )
                        }
                    }
                    is UiEvent.Unauthorized -> {
                        activityInterface.showDialog(
                            message = getString(R.string.login_again_message)
                        )
                    }
                    is UiEvent.Navigate -> activityInterface.navigate(event.destination!!)
                    is UiEvent.CourseStorageUpdated -> binding.coursesRecyclerView.adapter?.notifyDataSetChanged()
                    is UiEvent.NavigateUp -> {
                        activityInterface.navigateUp()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AttendedCoursesFragmentBinding.inflate(layoutInflater)
        // Ties the layout's observed data to the view lifecycle, so bound values stop updating
        // once the view is gone.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Loading starts as soon as the view exists. The list itself appears only when a Loaded
        // event arrives.
        viewModel.onEvent(AttendedCoursesEvents.Refresh)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        initialize(
            recyclerView = binding.coursesRecyclerView,
            layout = binding.courseListSwipeRefreshLayout
        )
        setToolbarTitle(getString(R.string.attended_course_list_title))
        viewModel.trackScreen(
            title = "AttendedCourses",
            path = "AttendedCourses"
        )
        // Events are registered last, after the RecyclerView and swipe refresh layout are
        // initialized, so the handlers can use them.
        registerEvents()
    }
}
