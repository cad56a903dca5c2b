/*
 * Holds privacy policy screen state: a loading flag and an optional message.
 */
package unnamed

import ir.pririvik.framework.ui.UiText

data class PrivacyPolicyState(
    val isLoading: Boolean = false,
    val message: UiText? = null,
)
