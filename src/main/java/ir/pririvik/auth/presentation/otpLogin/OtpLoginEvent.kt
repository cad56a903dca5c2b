/*
 * Closed set of three parameterless singleton events, so `when` over them can be exhaustive.
 */
package ir.pririvik.auth.presentation.otpLogin

sealed class OtpLoginEvent {
    object Verified : OtpLoginEvent()
    object Resent : OtpLoginEvent()
    object Dismissed : OtpLoginEvent()
}
