/*
 * Turns each CourseDetailsUiEvent from the view model into a change on CourseDetailsFragment's
 * screen: it sets up the list, changes the title, shows snackbars and dialogs, navigates and
 * updates the storage label. Several branches read the course from viewModel.state.value instead
 * of from the event. So the state must already hold the course when DetailsLoaded arrives, and
 * before the devices or storage dialogs or a storage update come in. Taps on the teacher's other
 * courses go back to the view model as CourseDetailsEvent values. Event types that no branch
 * matches do nothing.
 */
package ir.pririvik.learn.presentation.courseDetail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.course.BaseCourseModel
import ir.pririvik.learn.domain.model.course.CourseDetailsModel
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.common.HorizontalCoursesAdapter
import kotlinx.coroutines.flow.FlowCollector
import ir.pririvik.navigation.NavigationDirections
import unnamed.CourseDestination
import unnamed.CourseDetailsUiEvent
import unnamed.applyDefaults
import unnamed.showCourseOptions
import unnamed.showServerError
import unnamed.showSnackbar
import unnamed.showStorageSelection
import unnamed.showTeacherContact

internal class UiEventCollector(
    private val fragment: CourseDetailsFragment
) : FlowCollector<CourseDetailsUiEvent> {
    /**
     * collect calls this once per event, in order. Because it suspends, the next event waits until
     * this one is handled.
     */
    override suspend fun emit(value: CourseDetailsUiEvent) {
        handleUiEvent(value)
    }

    private suspend fun handleUiEvent(event: CourseDetailsUiEvent) {
        when (event) {
            is CourseDetailsUiEvent.DetailsLoaded -> {
                // The horizontal, non-reversed layout manager is set on every DetailsLoaded, even
                // when there are no other courses to show.
                fragment.detailsBinding.courseDetailsTeachersOtherCoursesRecyclerView.layoutManager = 
                    LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
                
                // Reads the state at the moment the event arrives.
                val state = fragment.viewModel.state.value
                val otherCourses = state.course?.teacher?.courses
                // If the teacher is null, or the course list is null or empty, the adapter is left
                // alone, so any adapter set by an earlier DetailsLoaded stays in place.
                if (!otherCourses.isNullOrEmpty()) {
                    // Tap, long-press and the more button each pass the chosen course back to the
                    // view model as its own event.
                    fragment.detailsBinding.courseDetailsTeachersOtherCoursesRecyclerView.adapter = 
                        HorizontalCoursesAdapter(
                            courses = otherCourses,
                            onClick = { handleOtherCourseSelected(fragment, it) },
                            onLongClick = { handleOtherCourseAction(fragment, it) },
                            onMoreClick = { handleOtherCourseMore(fragment, it) }
                        )
                }
            }
            is CourseDetailsUiEvent.ShowMessage -> {
                // Sent with the loaded course's title.
                fragment.setToolbarTitle(event.message.resolve(fragment.requireContext()))
            }
            is CourseDetailsUiEvent.ShowError -> {
                fragment.detailsBinding.root.showSnackbar(
                    message = event.message.resolve(fragment.requireContext())
                )
            }
            is CourseDetailsUiEvent.Unauthorized -> {
                // This only shows a dialog with the login-again text; this branch does not
                // navigate.
                fragment.activityInterface.showDialog(
                    message = fragment.getString(ir.pririvik.learn.presentation.R.string.login_again_message)
                )
            }
            is CourseDetailsUiEvent.Navigate -> {
                // The when is used as an expression, so it must cover every CourseDestination type
                // or it will not compile. Lessons pass null for the last two arguments.
                fragment.activityInterface.navigate(
                    when (val d = event.destination) {
                        is CourseDestination.CourseSections -> NavigationDirections.sectionFlow(d.courseId, d.courseTitle)
                        is CourseDestination.CourseLessons -> NavigationDirections.lessonFlow(d.courseId, d.courseTitle, null, null)
                        is CourseDestination.TeacherDetails -> NavigationDirections.teacherDetailsFlow(d.teacherId, d.teacherName)
                    }
                )
            }
            is CourseDetailsUiEvent.NavigateToDirections -> {
                fragment.activityInterface.navigate(event.directions)
            }
            is CourseDetailsUiEvent.StorageUpdated -> {
                updateStorageTypeText(fragment)
            }
            
            is CourseDetailsUiEvent.ShowDialog -> {
                // Identifiers are compared with the view model's properties, read when the event
                // arrives. If none matches, nothing is shown.
                when (event.identifier) {
                    fragment.viewModel.showPlaybackNotAllowedDialogIdentifier -> {
                        // The sender must attach a CourseDetailsModel as data; any other type
                        // throws ClassCastException here.
                        val courseDetails = event.data as CourseDetailsModel
                        // The label takes the form "CourseTitle:<title>|CourseId:<id>".
                        fragment.viewModel.trackEvent("Dialog", "CoursePlaybackNotAllowed", "CourseTitle:${courseDetails.title}|CourseId:${courseDetails.id}")
                        
                        val contactTeacher = courseDetails.teacher
                        // A missing message becomes an empty description.
                        val description = event.message?.resolve(fragment.requireContext()) ?: ""

                        fragment.showTeacherContact(contactTeacher, description)
                    }
                    
                    fragment.viewModel.courseMenuDialogIdentifier -> {
                        val course = event.data as BaseCourseModel
                        fragment.showCourseOptions(fragment.viewModel, course)
                    }
                    
                    fragment.viewModel.showGenericErrorDialogIdentifier -> {
                        // This branch needs a message; if it is null, the !! throws a
                        // NullPointerException.
                        fragment.showServerError(event.message?.resolve(fragment.requireContext())!!)
                    }
                    
                    fragment.viewModel.devicesDialogIdentifier -> {
                        val dialog = MaterialDialog(fragment.requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).applyDefaults()
                        dialog.title(ir.pririvik.learn.presentation.R.string.course_details_devices_list_title)
                        
                        // The list comes from the current state, not from the event, and !! throws
                        // if no course has loaded yet.
                        val courseDetails = fragment.viewModel.state.value.course!!

                        val attendanceDevices = courseDetails.attendanceDevices
                        // Two devices named A and B give two list items. An empty list shows a
                        // "not viewed on any device yet" message instead.
                        if (attendanceDevices.isNotEmpty()) {
                            dialog.listItems(items = attendanceDevices.map { it.name })
                        } else {
                            dialog.message(ir.pririvik.learn.presentation.R.string.course_not_viewed_on_any_devices_yet)
                        }
                        
                        // The OK button only dismisses the dialog; picking a list item sends
                        // nothing.
                        dialog.positiveButton(ir.pririvik.learn.presentation.R.string.ok) {
                            dialog.dismiss()
                        }
                        
                        dialog.show()
                    }
                    
                    fragment.viewModel.showStorageSelectDialogIdentifier -> {
                        val courseDetails = fragment.viewModel.state.value.course!!
                        // The callback refreshes the storage label after a choice, the same way a
                        // StorageUpdated event does.
                        fragment.showStorageSelection(fragment.viewModel, courseDetails) {
                            updateStorageTypeText(fragment)
                        }
                    }
                }
            }
            else -> Unit
        }
    }
    
    private fun handleOtherCourseSelected(fragment: CourseDetailsFragment, course: CourseModel) {
        fragment.viewModel.onEvent(CourseDetailsEvent.OnOtherTeacherCourseClick(course))
    }
    
    private fun handleOtherCourseAction(fragment: CourseDetailsFragment, course: CourseModel) {
        fragment.viewModel.onEvent(CourseDetailsEvent.OnOtherTeacherCourseLongClick(course))
    }
    
    private fun handleOtherCourseMore(fragment: CourseDetailsFragment, course: CourseModel) {
        fragment.viewModel.onEvent(CourseDetailsEvent.OnOtherTeacherCourseMoreClick(course))
    }
    
    /**
     * The label resource comes from the current course's storageType through
     * StorageType.getLabelRes. This throws if the state holds no course.
     */
    private fun updateStorageTypeText(fragment: CourseDetailsFragment) {
        fragment.detailsBinding.courseDetailsStorageTypeValueText.setText(
            fragment.getString(
                StorageType.getLabelRes(fragment.viewModel.state.value.course!!.storageType)
            )
        )
    }
}
