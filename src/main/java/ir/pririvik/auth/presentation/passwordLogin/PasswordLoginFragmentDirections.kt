/*
 * Builds navigation directions from the password login screen to the OTP-sending screen. Both the
 * optional message and the phone number are packed into a Bundle under the keys "message" and
 * "phoneNumber".
 */
package ir.pririvik.auth.presentation.passwordLogin

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.pririvik.auth.presentation.R

public class PasswordLoginFragmentDirections private constructor() {
  private data class ActionPasswordLoginFragmentToSendOtpFragment(
    public val `message`: String? = null,
    public val phoneNumber: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_passwordLoginFragment_to_sendOtpFragment

    /**
     * A new Bundle is built on each read, and null values are still stored, so both keys are
     * present even when no arguments were given.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("message", this.`message`)
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }

  public companion object {
    @JvmOverloads
    public fun actionPasswordLoginFragmentToSendOtpFragment(message: String? = null,
        phoneNumber: String? = null): NavDirections =
        ActionPasswordLoginFragmentToSendOtpFragment(message, phoneNumber)
  }
}
