/*
 * Profile details screen state; user stays null until loaded, and loadingMessage defaults to the
 * wait message resource.
 */
package unnamed

import ir.pririvik.framework.ui.UiText
import ir.pririvik.profile.domain.model.UserModel
import ir.pririvik.profile.presentation.R

data class ProfileDetailsState(
    val phoneNumber: String = "",
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val loadingMessage: UiText = UiText.StringResource(R.string.wait_message),
    val user: UserModel? = null
)
