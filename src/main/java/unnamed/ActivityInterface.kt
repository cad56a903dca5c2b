package unnamed

import ir.pririvik.framework.storage.StorageType

/** What AppFragment asks of its host activity. */
interface ActivityInterface {
    fun setToolbarTitle(titleString: String?)
    fun setNavbarVisibility(shouldShowNavbar: String)
    fun setActiveNavItem(activeScreen: String)
    fun forceRtl()

    // Catalogue (course dialogs)
    fun launchDialer(phoneNumber: String)
    fun handleStoragePermission(storage: StorageType?, callback: () -> Unit)
    fun handleOTGPermission(callback: (Boolean) -> Unit)
}
