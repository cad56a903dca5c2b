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

internal class UiEventCollector(
    private val fragment: CourseDetailsFragment
) : FlowCollector<UiEvent> {
    /**
     * Events are handled one at a time, in order, inside the collecting coroutine.
     */
    override suspend fun emit(value: UiEvent) {
        handleUiEvent(value)
    }

    private suspend fun handleUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.OtherCoursesLoaded -> {
                // The horizontal layout manager is set even when there are no other courses to
                // show.
                fragment.detailsBinding.courseDetailsTeachersOtherCoursesRecyclerView.layoutManager = 
                    LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
                
                // Reads the state at the moment the event arrives; the cast throws if the state is
                // not a CourseDetailsState.
                val state = fragment.viewModel.state.value as CourseDetailsState
                val otherCourses = state.details?.teacher?.courses
                // On a null or empty list the adapter is left as it was.
                if (!otherCourses.isNullOrEmpty()) {
                    fragment.detailsBinding.courseDetailsTeachersOtherCoursesRecyclerView.adapter = 
                        HorizontalCoursesAdapter(
                            courses = otherCourses,
                            onClick = { handleOtherCourseSelected(fragment, it) },
                            onActionClick = { handleOtherCourseAction(fragment, it) },
                            onMoreClick = { handleOtherCourseMore(fragment, it) }
                        )
                }
            }
            is UiEvent.ShowMessage -> {
                fragment.detailsBinding.root.showSnackbar(
                    text = event.message.resolve(fragment.requireContext()),
                    actionText = event.actionText?.resolve(fragment.requireContext()),
                    action = event.action
                )
            }
            is UiEvent.LoginRequired -> {
                fragment.activityInterface.showDialog(
                    message = DialogParams.Message(
                        message = fragment.getString(ir.pririvik.learn.presentation.R.string.login_again_message)
                    )
                )
            }
            is UiEvent.ShowDialog -> {
                fragment.activityInterface.showDialog(
                    title = event.title,
                    message = event.message,
                )
            }
            is UiEvent.NavigateUp -> {
                fragment.activityInterface.navigateUp()
            }
            is UiEvent.ShowToast -> {
                fragment.activityInterface.showDialog(
                    event.message
                )
            }
            
            is UiEvent.ShowDialogWithId -> {
                // An id that matches none of the view model's identifiers is ignored.
                when (event.dialogId) {
                    fragment.viewModel.showPlaybackNotAllowedDialogIdentifier -> {
                        // For this id the payload must be a CourseDetailsModel, otherwise the cast
                        // throws.
                        val courseDetails = event.payload as CourseDetailsModel
                        fragment.viewModel.trackEvent("Dialog", "CoursePlaybackNotAllowed", "CourseTitle:${courseDetails.title}|CourseId:${courseDetails.id}")
                        
                        val contactTeacher = courseDetails.teacher
                        // With no text, the teacher contact is shown with an empty description.
                        val description = event.text?.resolve(fragment.requireContext()) ?: ""

                        showTeacherContact(fragment, contactTeacher, description)
                    }
                    
                    fragment.viewModel.courseMenuDialogIdentifier -> {
                        val course = event.payload as BaseCourseModel
                        showCourseOptions(fragment, fragment.viewModel, course)
                    }
                    
                    fragment.viewModel.showGenericErrorDialogIdentifier -> {
                        // This id requires a non-null text; a null one throws here.
                        showServerError(fragment, event.text?.resolve(fragment.requireContext())!!)
                    }
                    
                    fragment.viewModel.devicesDialogIdentifier -> {
                        val dialog = MaterialDialog(fragment.requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).applyEdgeToEdge()
                        dialog.title(ir.pririvik.learn.presentation.R.string.course_details_devices_list_title)
                        
                        // Assumes details are loaded before this dialog is requested; null throws.
                        val courseDetails = (fragment.viewModel.state.value as CourseDetailsState).details!!

                        val attendanceDevices = courseDetails.attendanceDevices
                        // With no devices, a message replaces the list so the sheet is not empty.
                        if (attendanceDevices.isNotEmpty()) {
                            dialog.listItems(items = attendanceDevices.map { it.name })
                        } else {
                            dialog.message(ir.pririvik.learn.presentation.R.string.course_not_viewed_on_any_devices_yet)
                        }
                        
                        dialog.positiveButton(ir.pririvik.learn.presentation.R.string.ok) {
                            dialog.dismiss()
                        }
                        
                        dialog.show()
                    }
                    
                    fragment.viewModel.showStorageSelectDialogIdentifier -> {
                        val courseDetails = (fragment.viewModel.state.value as CourseDetailsState).details!!
                        // Refreshes the storage label after a storage is chosen.
                        showStorageSelection(fragment, fragment.viewModel, courseDetails) {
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
    
    private fun updateStorageTypeText(fragment: CourseDetailsFragment) {
        // The label comes from the state when the callback runs, so it shows the stored type;
        // details must be non-null.
        fragment.detailsBinding.courseDetailsStorageTypeValueText.setText(
            fragment.getString(
                StorageType.getLabelRes((fragment.viewModel.state.value as CourseDetailsState).details!!.storageType)
            )
        )
    }
}
