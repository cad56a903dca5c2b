package unnamed

/** What AppFragment asks of its host activity. */
interface ActivityInterface {
    fun setToolbarTitle(titleString: String?)
    fun setNavbarVisibility(shouldShowNavbar: String)
    fun setActiveNavItem(activeScreen: String)
    fun forceRtl()
}
