/*
 * Bug-report screen state: a loading flag, an optional message and the phone number.
 */
package unnamed

import ir.pririvik.framework.ui.UiText

data class BugReportState(
    val loading: Boolean = false,
    val message: UiText? = null,
    val phoneNumber: String = "",
)
