package unnamed

import androidx.navigation.NavDirections
import ir.pririvik.framework.storage.StorageType

/** What AppFragment asks of its host activity. */
interface ActivityInterface {
    fun setToolbarTitle(titleString: String?)
    fun setNavbarVisibility(shouldShowNavbar: String)
    fun setActiveNavItem(activeScreen: String)
    fun forceRtl()
    fun handleStoragePermission(storage: StorageType?, callback: () -> Unit)
    fun navigateUp()
    fun navigate(directions: NavDirections)
    fun checkForUpdate(byUser: Boolean)
    fun launchDialer(phoneNumber: String)
    fun handleOTGPermission(callback: (Boolean) -> Unit)
    fun showDialog(title: String? = null, message: String? = null)
}
