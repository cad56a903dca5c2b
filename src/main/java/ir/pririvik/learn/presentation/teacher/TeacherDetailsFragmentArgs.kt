/*
 * Holds the teacher screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys teacherId and teacherName. teacherId is required and teacherName
 * is optional. Reading throws IllegalArgumentException when teacherId is missing or null. Writing
 * and reading use the same key strings, so renaming a key on one side breaks the other.
 */
package ir.pririvik.learn.presentation.teacher

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TeacherDetailsFragmentArgs(
  val teacherId: String,
  val teacherName: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Both keys are always written, even when teacherName is null. Reading a present key that
    // holds null gives null again, so TeacherDetailsFragmentArgs("7", null) round-trips unchanged.
    result.putString("teacherId", this.teacherId)
    result.putString("teacherName", this.teacherName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("teacherId", this.teacherId)
    result.set("teacherName", this.teacherName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TeacherDetailsFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = TeacherDetailsFragmentArgs::class.java.classLoader
      val __teacherId : String?
      if (bundle.containsKey("teacherId")) {
        __teacherId = bundle.getString("teacherId")
        if (__teacherId == null) {
          throw IllegalArgumentException("Argument \"teacherId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teacherId\" is missing and does not have an android:defaultValue")
      }
      val __teacherName : String?
      if (bundle.containsKey("teacherName")) {
        // A present key holding null and an absent key both give a null teacherName.
        __teacherName = bundle.getString("teacherName")
      } else {
        __teacherName = null
      }
      return TeacherDetailsFragmentArgs(__teacherId, __teacherName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TeacherDetailsFragmentArgs {
      val __teacherId : String?
      if (savedStateHandle.contains("teacherId")) {
        __teacherId = savedStateHandle["teacherId"]
        if (__teacherId == null) {
          throw IllegalArgumentException("Argument \"teacherId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"teacherId\" is missing and does not have an android:defaultValue")
      }
      val __teacherName : String?
      if (savedStateHandle.contains("teacherName")) {
        // As with the bundle, a missing teacherName key and a stored null both end as null.
        __teacherName = savedStateHandle["teacherName"]
      } else {
        __teacherName = null
      }
      return TeacherDetailsFragmentArgs(__teacherId, __teacherName)
    }
  }
}
