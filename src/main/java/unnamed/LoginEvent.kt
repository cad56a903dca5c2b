/*
 * Sealed set of login screen events: credential edits, reset, submit and dismiss.
 */
package unnamed

sealed class LoginEvent {
    data class OnCredentialsChange(var username: String, var password: String): LoginEvent()
    object ResetEvent: LoginEvent()
    object SubmitEvent: LoginEvent()

    object DismissEvent: LoginEvent()
}
