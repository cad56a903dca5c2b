/*
 * Builds navigation directions from the MyPririvik screen to the teacher register, privacy policy,
 * report, storage help and help destinations. Each function wraps one action id in
 * ActionOnlyNavDirections, which carries no arguments, so callers pass the result straight to
 * navigation.
 */
package ir.pririvik.presentation.myPririvik

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ir.pririvik.presentation.R

class MyPririvikFragmentDirections {
  companion object {
    fun actionMyPririvikFragmentToTeacherRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPririvikFragment_to_teacherRegisterFragment)

    fun actionMyPririvikFragmentToPrivacyPolicyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPririvikFragment_to_privacyPolicyFragment)

    fun actionMyPririvikFragmentToReportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPririvikFragment_to_reportFragment)

    fun actionMyPririvikFragmentToStorageHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPririvikFragment_to_storageHelpFragment)

    fun actionMyPririvikFragmentToHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPririvikFragment_to_helpFragment)
  }
}
