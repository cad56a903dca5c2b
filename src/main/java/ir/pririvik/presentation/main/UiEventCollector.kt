package ir.pririvik.presentation.main

import ir.pririvik.common.domain.model.CheckForUpdateModel
import ir.pririvik.common.domain.model.IntroPopupModel
import ir.pririvik.presentation.R
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ActivityActions
import unnamed.UiEvent
import unnamed.showDialog
import unnamed.showSnackbar

/**
 * Turns each UiEvent from the view model into an action on the given activity. It is collected in
 * the activity's lifecycleScope, so every branch runs on the main thread.
 */
class UiEventCollector(
    private val activity: MainActivity,
) : FlowCollector<UiEvent> {

    override suspend fun emit(value: UiEvent) {
        handleUiEvent(value)
    }

    private suspend fun handleUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.Snackbar -> activity.binding.root.showSnackbar(
                event.message.resolve(activity.applicationContext),
                actionText = event.actionText?.resolve(activity.applicationContext),
                onClickListener = event.action,
            )
            is UiEvent.Dialog -> activity.showDialog(title = event.title, content = event.message)
            is UiEvent.Toast -> activity.showDialog(event.message)
            is UiEvent.NavigateUp -> activity.navigateUp()
            is UiEvent.OpenUrl -> ActivityActions.openUrl(activity, event.url)
            is UiEvent.Toggle -> when (event.identifier) {
                activity.viewModel.changeScreenCapturePermissionGenericUiEventIdentifier -> {
                    // The value must be a Boolean; any other type throws ClassCastException.
                    val value = event.value as Boolean
                    if (value) {
                        activity.allowScreenRecord()
                    } else {
                        activity.preventScreenRecord()
                    }
                }
                activity.viewModel.showTeachersListUiEventIdentifier -> {
                    activity.binding.bottomNavigationView.menu.findItem(R.id.teachers_flow).isVisible = true
                }
                activity.viewModel.sendStorageLogsUiEventIdentifier -> {
                    activity.sendStorageLogs()
                }
            }
            is UiEvent.Data -> {
                when (event.identifier) {
                    activity.viewModel.playStoreUpdateDialogIdentifier -> {
                        activity.showPlayStoreUpdateDialog(event.value as CheckForUpdateModel)
                    }
                    activity.viewModel.showUpdateDialogFragmentIdentifier -> {
                        activity.showUpdateDialogFragment(event.value as CheckForUpdateModel)
                    }
                    activity.viewModel.alreadyOnLatestVersionDialogIdentifier -> {
                        activity.showAlreadyOnLatestVersionDialog()
                    }
                    activity.viewModel.checkForUpdateFailedDialogIdentifier -> {
                        activity.showCheckForUpdateFailedDialog()
                    }
                    activity.viewModel.introPopupDialogIdentifier -> {
                        // Elements that are not IntroPopupModel are dropped, so a mixed list still
                        // shows the valid popups.
                        val popups = (event.value as List<*>).filterIsInstance<IntroPopupModel>()
                        activity.showIntroPopups(popups)
                    }
                }
            }
        }
    }
}
