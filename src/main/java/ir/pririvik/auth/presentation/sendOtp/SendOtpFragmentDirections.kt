/*
 * Builds the NavDirections for the two navigation actions that leave the send-OTP screen.
 * Companion factory functions construct private data classes. Each data class pairs an action
 * resource id with a Bundle of arguments. Callers therefore only see the NavDirections interface.
 */
package ir.pririvik.auth.presentation.sendOtp

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.pririvik.auth.presentation.R

/**
 * The private constructor leaves the companion factories as the only way to obtain these
 * directions.
 */
class SendOtpFragmentDirections private constructor() {
  private data class ActionSendOtpFragmentToOtpLoginFragment(
    public val phoneNumber: String? = null,
    public val message: String? = null,
    public val otpCode: Int = 0,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_sendOtpFragment_to_otpLoginFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so changing a returned bundle does
        // not affect later reads.
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("message", this.message)
        // otpCode is an Int defaulting to 0, so the key is always present even when no code was
        // given.
        result.putInt("otpCode", this.otpCode)
        return result
      }
  }

  private data class ActionSendOtpFragmentToPasswordLoginFragment(
    public val message: String? = null,
    public val phoneNumber: String? = null,
    public val password: String? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_sendOtpFragment_to_passwordLoginFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("password", this.password)
        return result
      }
  }

  public companion object {
    /**
     * With only phoneNumber passed, as the view model does, message is null and otpCode is 0.
     */
    public fun actionSendOtpFragmentToOtpLoginFragment(
      phoneNumber: String? = null,
      message: String? = null,
      otpCode: Int = 0,
    ): NavDirections = ActionSendOtpFragmentToOtpLoginFragment(phoneNumber, message, otpCode)

    /**
     * Parameter order differs from the OTP action (message comes first), so named arguments keep
     * values from landing in the wrong key.
     */
    public fun actionSendOtpFragmentToPasswordLoginFragment(
      message: String? = null,
      phoneNumber: String? = null,
      password: String? = null,
    ): NavDirections = ActionSendOtpFragmentToPasswordLoginFragment(message, phoneNumber, password)
  }
}
