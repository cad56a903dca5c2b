/*
 * Storage help screen state: a loading flag and an optional message.
 */
package unnamed

import ir.pririvik.framework.ui.UiText

data class StorageHelpState(
    val isLoading: Boolean = false,
    val message: UiText? = null,
)
