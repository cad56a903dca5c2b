/*
 * Turns each UiEvent from the activity's view model into a call on MainActivity: snackbars,
 * navigation, URLs, dialogs and generic flags. Generic and dialog events carry an identifier that
 * is compared, in branch order, with properties read from activity.viewModel. An identifier
 * matching none of them, or an event type without a branch, is ignored.
 */
package ir.pririvik.presentation.main

import ir.pririvik.common.domain.model.CheckForUpdateModel
import ir.pririvik.common.domain.model.IntroPopupModel
import ir.pririvik.presentation.R
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ActivityActions
import unnamed.UiEvent
import unnamed.Destination
import unnamed.NavigationFlow
import unnamed.showSnackbar

/**
 * Used as the collector in MainActivity.registerEvents, so it runs in the activity's
 * lifecycleScope.
 */
class UiEventCollector(
    private val activity: MainActivity,
) : FlowCollector<UiEvent> {

    override suspend fun emit(value: UiEvent) {
        handleUiEvent(value)
    }

    private suspend fun handleUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.Message -> activity.binding.root.showSnackbar(
                event.message.resolve(activity.applicationContext),
            )
            is UiEvent.Navigate -> (event.destination as? Destination.CourseDetails)?.let {
                activity.navigate(flow = NavigationFlow.CourseDetails(it.courseId))
            }
            is UiEvent.NavigateUp -> activity.navigateUp()
            is UiEvent.OpenUrl -> ActivityActions.openUrl(activity, event.url)
            is UiEvent.Generic -> when (event.identifier) {
                activity.viewModel.changeScreenCapturePermissionGenericUiEventIdentifier -> {
                    // data must be a Boolean, or the cast throws ClassCastException; true allows
                    // screen capture and false blocks it.
                    val value = event.data as Boolean
                    if (value) {
                        activity.allowScreenRecord()
                    } else {
                        activity.preventScreenRecord()
                    }
                }
                activity.viewModel.showTeachersListUiEventIdentifier -> {
                    // Reveals the teachers tab that onCreate hides.
                    activity.binding.bottomNavigationView.menu.findItem(R.id.teachers_flow).isVisible = true
                }
                activity.viewModel.sendStorageLogsUiEventIdentifier -> {
                    activity.sendStorageLogs()
                }
            }
            is UiEvent.Dialog -> {
                when (event.identifier) {
                    activity.viewModel.playStoreUpdateDialogIdentifier -> {
                        // The two update identifiers require input to be a CheckForUpdateModel;
                        // any other type makes the cast throw.
                        activity.showPlayStoreUpdateDialog(event.input as CheckForUpdateModel)
                    }
                    activity.viewModel.showUpdateDialogFragmentIdentifier -> {
                        activity.showUpdateDialogFragment(event.input as CheckForUpdateModel)
                    }
                    activity.viewModel.alreadyOnLatestVersionDialogIdentifier -> {
                        activity.showAlreadyOnLatestVersionDialog()
                    }
                    activity.viewModel.checkForUpdateFailedDialogIdentifier -> {
                        activity.showCheckForUpdateFailedDialog()
                    }
                    activity.viewModel.introPopupDialogIdentifier -> {
                        // filterIsInstance keeps only IntroPopupModel elements, so a mixed list
                        // shows just the popups; input that is not a List makes the cast throw.
                        val popups = (event.input as List<*>).filterIsInstance<IntroPopupModel>()
                        activity.showIntroPopups(popups)
                    }
                }
            }
            else -> {}
        }
    }
}
