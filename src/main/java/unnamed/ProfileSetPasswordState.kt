/*
 * Set-password form state: phone number, loading flag, and both password entries.
 */
package unnamed

data class ProfileSetPasswordState(
    val phoneNumber: String = "",
    val isLoading: Boolean = false,
    var password: String = "",
    var repeatPassword: String = "",
)
