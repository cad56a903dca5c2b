/*
 * Carries three optional strings, a message, a phone number and a password, between navigation
 * destinations, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "message", "phoneNumber" and "password". fromBundle and fromSavedStateHandle delegate to
 * ParseBundle and ParseSavedStateHandle. Each key is read on its own and falls back to null when
 * it is absent, so any subset of the arguments may be supplied.
 */
package ir.pririvik.auth.presentation.passwordLogin

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field defaults to null, so PasswordLoginFragmentArgs() is a valid empty argument set.
 */
data class PasswordLoginFragmentArgs(
  val message: String? = null,
  val phoneNumber:String?=null,
  val password:String?=null
) : NavArgs {
  @Suppress("CanBeVal", "MemberVisibilityCanBePrivate")
  fun toBundle(): Bundle {
    val result = Bundle()
    // putString also stores null values, so all three keys are present in the result and
    // ParseBundle reads a null one back as null.
    result.putString("message", this.message)
    result.putString("phoneNumber", this.phoneNumber)
    result.putString("password", this.password)
    return result
  }

  @Suppress("CanBeVal", "MemberVisibilityCanBePrivate")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("message", this.message)
    result.set("phoneNumber", this.phoneNumber)
    result.set("password", this.password)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PasswordLoginFragmentArgs {
      return ParseBundle(bundle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PasswordLoginFragmentArgs = ParseSavedStateHandle(savedStateHandle)

    fun ParseBundle(bundle:Bundle):PasswordLoginFragmentArgs{
      bundle.setClassLoader(PasswordLoginFragmentArgs::class.java.classLoader)
      // A missing key and a key stored with a null value both give null here, so callers cannot
      // tell the two cases apart.
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
      } else{
        __message = null
      }

      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")){
        __phoneNumber= bundle.getString("phoneNumber")
      }else{
        __phoneNumber=null
      }

      val __password : String?
      if (bundle.containsKey("password")) {
        __password = bundle.getString("password")
      } else{
        __password = null
      }
      return PasswordLoginFragmentArgs(
        __message,
        __phoneNumber,
        __password,
      )

    }
    /**
     * Follows the same per-key rule as ParseBundle, with contains guarding each get.
     */
    fun ParseSavedStateHandle(savedStateHandle: SavedStateHandle):PasswordLoginFragmentArgs{
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle.get<String?>("message")
      } else {
        __message = null
      }

      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle.get<String?>("phoneNumber")
      } else {
        __phoneNumber = null
      }

      val __password : String?
      if (savedStateHandle.contains("password")) {
        __password = savedStateHandle.get<String?>("password")
      } else {
        __password = null
      }
      return PasswordLoginFragmentArgs(
        __message,
        __phoneNumber,
        __password
      )
    }

  }
}
