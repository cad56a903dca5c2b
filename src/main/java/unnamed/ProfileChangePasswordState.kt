/*
 * Bundles a phone number, a saving flag and three passwords; only the passwords are reassignable.
 */
package unnamed

data class ProfileChangePasswordState(
    val phoneNumber: String = "",
    val isSaving: Boolean = false,
    var oldPassword: String = "",
    var newPassword: String = "",
    var newPasswordRepeat: String = "",
)
