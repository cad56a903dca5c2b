/*
 * Bottom-sheet dialogs shown from any AppFragment: a server error notice, a teacher contact list,
 * a course options menu, a confirmation for adding device attendance and a course storage picker.
 * Each one builds a MaterialDialog on the fragment's activity and applies applyDefaults(). The
 * user's choice goes back through the given StorageViewModel, the fragment's activityInterface or
 * a caller lambda. The options menu can open the storage picker, which asks for storage and OTG
 * permissions before it runs a storage change.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.list.customListAdapter
import com.afollestad.materialdialogs.list.listItems

import ir.pririvik.framework.storage.StorageType
import ir.pririvik.framework.ui.AppFragment
import ir.pririvik.learn.domain.model.course.BaseCourseModel
import ir.pririvik.learn.domain.model.teacher.CommunicationType
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.common.CommunicationWaysAdapter
import ir.pririvik.learn.presentation.common.StorageAdapter

fun AppFragment<*, *>.showServerError(message: String, callback: ((Boolean) -> Unit)? = null) {
    MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).applyDefaults().apply {
        title(R.string.server_error_message)
        message(text = message)
        positiveButton(R.string.ok)
        icon(R.drawable.ic_round_warning_24)
        show()
    }

    // The callback gets false as soon as the dialog has been shown, not when the user closes it; a
    // null callback is skipped.
    callback?.invoke(false)
}


fun AppFragment<*, *>.showTeacherContact(teacher: TeacherModel, message: String) {
    MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).applyDefaults().apply {
        title(R.string.playback_not_allowed_title)
        message(text = message)
        // A teacher with null communicationWays gets a sheet with only the title and message and
        // no list.
        teacher.communicationWays?.let {
            customListAdapter(CommunicationWaysAdapter(it) { cw ->
                if (cw.type != CommunicationType.NotSpecified) {
                    if (cw.type == CommunicationType.Phone) {
                        activityInterface.launchDialer(cw.getValue(this@apply.context))
                    } else {
                        val link = Uri.parse(cw.getValue(this@apply.context))
                        this@apply.context.startActivitySafely(Intent(Intent.ACTION_VIEW, link))
                    }
                }
                // Runs after every tap, whatever the entry type.
                dismiss()
            })
        }
        show()
    }
}

fun AppFragment<*, *>.showCourseOptions(viewModel: StorageViewModel, course: BaseCourseModel) {
    val options = ArrayList<CharSequence>()
    options.add(getString(R.string.course_details_title))

    // The details entry is always offered; the storage entry appears only for courses playable on
    // the device or free, so a paid course not playable on device shows one option.
    if (course.canBePlayedOnDevice || course.isFree) {
        options.add(getString(R.string.select_course_storage_title))
    }

    MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).applyDefaults().show {
        // waitForPositiveButton = false makes the tap itself run the callback, with no confirm
        // button.
        listItems(items = options, waitForPositiveButton = false) { _, _, text ->
            if (text == getString(R.string.select_course_storage_title)) {
                showStorageSelection(viewModel, course)
            }

            if (text == getString(R.string.course_details_title)) {
                viewModel.goToCourseDetails(course)
            }
        }
    }
}

fun AppFragment<*, *>.showAddDeviceAttendanceDialog(
    message: String,
    action: () -> Unit
) {
    // The info icon is tinted with the same red as the title; if the drawable can't be loaded,
    // infoIcon is null and no tint is applied.
    val infoIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_info_24)
    infoIcon?.setTint(
        requireContext().getColor(R.color.colorRedTitle)
    )

    MaterialDialog(requireActivity(), BottomSheet()).applyDefaults().run {
        // Colours are applied in onShow, once the title view and action buttons exist in the shown
        // dialog.
        onShow {
            this.view.findViewById<TextView>(R.id.md_text_title)
                .setTextColor(requireContext().getColor(R.color.colorRedTitle))

            this.getActionButton(WhichButton.POSITIVE).updateTextColor(requireContext().getColor(R.color.colorAccent))
            this.getActionButton(WhichButton.NEGATIVE).updateTextColor(requireContext().getColor(R.color.colorPrimary))
        }
        title(R.string.add_device_attendance_title)
        message(text = message)
        // Only the positive button runs action; the negative one just dismisses.
        negativeButton(R.string.not_sure) { dismiss() }
        icon(drawable = infoIcon)
        positiveButton(R.string.sure) { action() }
        show()
    }
}

fun AppFragment<*, *>.showStorageSelection(
    viewModel: StorageViewModel,
    course: BaseCourseModel,
    onDismissed: (() -> Unit)? = null
) {
    MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).applyDefaults().apply {
        title(R.string.select_course_storage_title)
        // StorageAdapter reports a chosen storage type, an OTG tap and completion. A chosen type
        // updates the course storage and logs an event with that storage's free and total space;
        // completion dismisses the sheet.
        customListAdapter(
            StorageAdapter(course,
                changeStorage = { storageType ->
                    viewModel.updateCourseStorage(course)

                    viewModel.trackEvent(
                        "Storage",
                        "ChangingCourseStorage",
                        "courseId:${course.id} " +
                            "courseTitle:${course.title} " +
                            "storage:$storageType " +
                            "available:${StorageType.formatFreeSpace(storageType, requireContext())} " +
                            "total:${StorageType.formatTotalSpace(storageType, requireContext())}"
                    )
                },
                onOtgClick = { otgEnabled, action ->
                    activityInterface.handleStoragePermission(null, {
                        // The storage permission is requested first. When OTG is enabled, the OTG
                        // permission follows, and action runs only if it is granted. With OTG off,
                        // nothing runs after the storage permission.
                        if (otgEnabled) {
                            activityInterface.handleOTGPermission { granted ->
                                if (granted) {
                                    action.invoke()
                                }
                            }
                        }
                    })
                },
                onDone = {
                    dismiss()
                }
            )
        )
        // onDismissed fires on any dismissal, including the one from onDone.
        onDismiss {
            onDismissed?.invoke()
        }
        show()
    }
}
