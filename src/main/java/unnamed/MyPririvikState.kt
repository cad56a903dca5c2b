/*
 * Holds the account screen's state: loading, login and password flags, and two optional texts.
 */
package unnamed

import ir.pririvik.framework.ui.UiText

data class MyPririvikState(
    val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val hasPassword: Boolean = false,
    val loadingMessage: UiText? = null,
    val versionText: UiText? = null,
)
