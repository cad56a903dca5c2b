/*
 * Holds the arguments for opening the sections screen and converts them to and from a Bundle or a
 * SavedStateHandle. Both sides use the keys "courseId" and "courseTitle". Both readers throw
 * IllegalArgumentException if courseId is missing or null. A missing courseTitle becomes null.
 * Both writers always store both keys, so a round trip gives back an equal object.
 */
package ir.pririvik.learn.presentation.sections

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of '[SectionsFragment]'.
 */
data class SectionsFragmentArgs(
    val courseId: String,
    val courseTitle: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SectionsFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = SectionsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("courseId")) throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            val courseId = bundle.getString("courseId")
                ?: throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
            // getString also returns null when the key holds a value that is not a String.
            val courseTitle = if (bundle.containsKey("courseTitle")) bundle.getString("courseTitle") else null
            return SectionsFragmentArgs(courseId, courseTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SectionsFragmentArgs {
            if (!savedStateHandle.contains("courseId")) throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            val courseId: String = savedStateHandle["courseId"]
                ?: throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value")
            val courseTitle: String? = if (savedStateHandle.contains("courseTitle")) savedStateHandle["courseTitle"] else null
            return SectionsFragmentArgs(courseId, courseTitle)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        // A null title is still written under its key, so fromBundle finds the key and reads null,
        // which gives the same result as a missing title.
        result.putString("courseTitle", this.courseTitle)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["courseId"] = this.courseId
        result["courseTitle"] = this.courseTitle
        return result
    }
}
