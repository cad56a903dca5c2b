/*
 * Help screen state: a loading flag and an optional message.
 */
package unnamed

import ir.pririvik.framework.ui.UiText

data class HelpState(
    val isLoading: Boolean = false,
    val message: UiText? = null,
)
