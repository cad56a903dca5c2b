/*
 * Carries an optional course identifier for the attended-courses screen as navigation arguments,
 * writing and reading it through a Bundle or a SavedStateHandle under the same key. Both readers
 * give null when the key is absent, so a round trip keeps the default of null.
 */
package ir.pririvik.learn.presentation.attendedCourses

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AttendedCoursesFragmentArgs(val attendedCourseToScrollTo: String? = null) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null value is still stored under the key, so fromBundle later finds the key and reads back
    // null.
    result.putString("attendedCourseToScrollTo", this.attendedCourseToScrollTo)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("attendedCourseToScrollTo", this.attendedCourseToScrollTo)
    return result
  }

  companion object {
    @Suppress("CanBeVal", "LocalVariableName")
    @JvmStatic
    fun fromBundle(bundle: Bundle): AttendedCoursesFragmentArgs {
      // Sets the class loader before any value is read, so the bundle unparcels with this class's
      // loader.
      bundle.classLoader = AttendedCoursesFragmentArgs::class.java.classLoader
      val __attendedCourseToScrollTo : String?
      if (bundle.containsKey("attendedCourseToScrollTo")) {
        __attendedCourseToScrollTo = bundle.getString("attendedCourseToScrollTo")
      } else {
        // An absent key falls back to null, the same as the constructor default.
        __attendedCourseToScrollTo = null
      }
      return AttendedCoursesFragmentArgs(__attendedCourseToScrollTo)
    }

    @Suppress("CanBeVal", "LocalVariableName")
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AttendedCoursesFragmentArgs {
      val __attendedCourseToScrollTo : String?
      if (savedStateHandle.contains("attendedCourseToScrollTo")) {
        // A key that is present but holds null also yields null here.
        __attendedCourseToScrollTo = savedStateHandle.get<String?>("attendedCourseToScrollTo")
      } else {
        __attendedCourseToScrollTo = null
      }
      return AttendedCoursesFragmentArgs(__attendedCourseToScrollTo)
    }
  }
}
