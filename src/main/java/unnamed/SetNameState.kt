/*
 * Immutable set-name screen state that starts with an empty phone number, nothing loading or
 * saving, a hidden name container, no user, and the wait message.
 */
package unnamed

import ir.pririvik.framework.ui.UiText
import ir.pririvik.profile.domain.model.UserModel
import ir.pririvik.profile.presentation.R

data class SetNameState(
    val phoneNumber: String = "",
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val loadingMessage: UiText = UiText.StringResource(R.string.wait_message),
    val nameContainerVisible: Boolean = false,
    val user: UserModel? = null
)
