/*
 * Holds this screen's two optional string arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Both converters write each key even when its value is null. As a result, a
 * round trip keeps the keys present.
 */
package ir.pririvik.auth.presentation.sendOtp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SendOtpFragmentArgs(
    val message: String? = null,
    val phoneNumber: String? = null,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("message", this.message)
        result.putString("phoneNumber", this.phoneNumber)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["message"] = this.message
        result["phoneNumber"] = this.phoneNumber
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendOtpFragmentArgs {
            // Sets the class loader before any value is read from the Bundle.
            bundle.setClassLoader(SendOtpFragmentArgs::class.java.classLoader)
            val __message : String?
            if (bundle.containsKey("message")) {
                // The "msg" key is a fallback used only when reading a Bundle: with message=null
                // and msg="Hi", the result is "Hi"; if neither key has a value, the result is
                // null.
                __message = bundle.getString("message") ?: bundle.getString("msg")
            } else {
                __message = bundle.getString("msg")
            }
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
            } else {
                // A missing key gives null, which matches the constructor default.
                __phoneNumber = null
            }
            return SendOtpFragmentArgs(__message, __phoneNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SendOtpFragmentArgs {
            val __message : String?
            if (savedStateHandle.contains("message")) {
                // Unlike fromBundle, this path ignores "msg", so only the "message" key is read
                // here.
                __message = savedStateHandle["message"]
            } else {
                __message = null
            }
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
                __phoneNumber = savedStateHandle["phoneNumber"]
            } else {
                __phoneNumber = null
            }
            return SendOtpFragmentArgs(__message, __phoneNumber)
        }
    }
}
