package ir.pririvik.presentation.myPririvik

/**
 * No case carries data, so each event is one shared object instance.
 */
sealed class MyPririvikEvent{
    object Initial: MyPririvikEvent()
    object Refresh: MyPririvikEvent()
    object Retry: MyPririvikEvent()
    object OnCloseBS: MyPririvikEvent()
    object OnCancelBS: MyPririvikEvent()
    object OnSuccess: MyPririvikEvent()
    object OnHelpClick: MyPririvikEvent()
    object OnStorageHelpClick: MyPririvikEvent()
    object OnTeacherRegisterClick: MyPririvikEvent()
    object OnPrivacyPolicyClick: MyPririvikEvent()
    object OnReportClick: MyPririvikEvent()
}
