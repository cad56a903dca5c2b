/*
 * Carries the OTP login screen's optional phone number, message and code, and converts them to and
 * from a Bundle or a SavedStateHandle under the same three keys. When reading, a missing key falls
 * back to null or zero, the same defaults the constructor uses.
 */
package ir.pririvik.auth.presentation.otpLogin

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OtpLoginFragmentArgs(
    val phoneNumber: String? = null,
    val message: String? = null,
    val otpCode: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("message", this.message)
        // Every key is written, including a zero code, so reading this Bundle back gives equal
        // args.
        result.putInt("otpCode", this.otpCode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("phoneNumber", this.phoneNumber)
        result.set("message", this.message)
        result.set("otpCode", this.otpCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpLoginFragmentArgs {
            bundle.classLoader = OtpLoginFragmentArgs::class.java.classLoader
            return OtpLoginFragmentArgs(phoneNumber = if (bundle.containsKey("phoneNumber")) bundle.getString("phoneNumber") else null,
                    message = if (bundle.containsKey("message")) bundle.getString("message") else null,
                    otpCode = if (bundle.containsKey("otpCode")) bundle.getInt("otpCode") else 0
                    )
        }

        /**
         * Unlike fromBundle, this throws IllegalArgumentException when the otpCode key is present
         * but holds null; only an absent key falls back to 0.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OtpLoginFragmentArgs = OtpLoginFragmentArgs(phoneNumber = if (savedStateHandle.contains("phoneNumber")) savedStateHandle["phoneNumber"] as
                    String? else null, message = if (savedStateHandle.contains("message")) savedStateHandle["message"] as String? else null, otpCode = if (savedStateHandle.contains("otpCode")) savedStateHandle.get<Int?>("otpCode")
                    ?: throw IllegalArgumentException("Argument \"otpCode\" of type integer does not support null values") else 0
                    )
    }
}
