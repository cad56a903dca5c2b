/*
 * Carries the one required course id for the course details screen. It converts that id to and
 * from a Bundle or a SavedStateHandle, always under the key "courseId". Reading fails fast: a
 * missing key or a null value throws IllegalArgumentException, so a built instance always holds a
 * non-null id.
 */
package ir.pririvik.learn.presentation.courseDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CourseDetailsFragmentArgs(
  val courseId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("courseId", this.courseId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("courseId", this.courseId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CourseDetailsFragmentArgs {
      // The class loader is set before any value is read, so the Bundle unparcels with this
      // class's loader.
      bundle.classLoader = CourseDetailsFragmentArgs::class.java.classLoader
      val __courseId : String?
      if (bundle.containsKey("courseId")) {
        __courseId = bundle.getString("courseId")
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      return CourseDetailsFragmentArgs(__courseId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CourseDetailsFragmentArgs {
      val __courseId : String?
      if (savedStateHandle.contains("courseId")) {
        // Reads the value through the SavedStateHandle index operator. A true contains check does
        // not rule out a stored null, hence the second check.
        __courseId = savedStateHandle["courseId"]
        if (__courseId == null) {
          throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
      }
      return CourseDetailsFragmentArgs(__courseId)
    }
  }
}
