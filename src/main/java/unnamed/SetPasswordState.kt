/*
 * Set-password screen state: empty strings and false flags by default, with mutable password
 * fields.
 */
package unnamed

data class SetPasswordState(
    val phoneNumber: String = "",
    val isSaving: Boolean = false,
    val nameContainerVisible: Boolean = false,
    var password: String = "",
    var passwordRepeat: String = ""
)
