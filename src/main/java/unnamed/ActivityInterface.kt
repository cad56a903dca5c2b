package unnamed

import androidx.navigation.NavDirections

/** What AppFragment asks of its host activity. */
interface ActivityInterface {
    fun setToolbarTitle(titleString: String?)
    fun setNavbarVisibility(shouldShowNavbar: String)
    fun setActiveNavItem(activeScreen: String)
    fun forceRtl()
    fun navigateUp()
    fun navigate(directions: NavDirections)
    fun checkForUpdate(byUser: Boolean)
}
