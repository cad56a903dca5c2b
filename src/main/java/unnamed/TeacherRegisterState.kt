/*
 * Teacher registration state: a loading flag, an optional message and the phone number.
 */
package unnamed

import ir.pririvik.framework.ui.UiText

data class TeacherRegisterState(
    val isLoading: Boolean = false,
    val message: UiText? = null,
    val phoneNumber: String = "",
)
