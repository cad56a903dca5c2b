/*
 * Carries the four navigation arguments of the lessons screen and converts them to and from a
 * Bundle and a SavedStateHandle under the same four string keys. Only courseId is required: both
 * readers throw IllegalArgumentException when it is absent or null, while the three optional
 * strings fall back to null when their key is missing. The writers put every key even when its
 * value is null, so a round trip keeps each key present.
 */
package ir.pririvik.learn.presentation.lessons

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LessonsFragmentArgs(
    val courseId: String,
    val courseTitle: String? = null,
    val sectionId: String? = null,
    val lessonToScrollTo: String? = null,
) : NavArgs {
    /**
     * Writing null values still stores the key, so fromBundle takes its containsKey branch and
     * reads null, which gives the same result as the missing-key branch for the optional fields.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("courseId", this@LessonsFragmentArgs.courseId)
        putString("courseTitle", this@LessonsFragmentArgs.courseTitle)
        putString("sectionId", this@LessonsFragmentArgs.sectionId)
        putString("lessonToScrollTo", this@LessonsFragmentArgs.lessonToScrollTo)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("courseId", this@LessonsFragmentArgs.courseId)
        set("courseTitle", this@LessonsFragmentArgs.courseTitle)
        set("sectionId", this@LessonsFragmentArgs.sectionId)
        set("lessonToScrollTo", this@LessonsFragmentArgs.lessonToScrollTo)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read, so
            // any unparcelling it triggers uses that loader.
            bundle.classLoader = LessonsFragmentArgs::class.java.classLoader
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId")
                // A key that is present but maps to null is rejected with a different message from
                // a missing key; for example, putString("courseId", null) reaches this throw.
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __courseTitle : String?
            if (bundle.containsKey("courseTitle")) {
                // Bundle.getString also returns null when the key holds a value that is not a
                // String, so such a value ends up as a null title here.
                __courseTitle = bundle.getString("courseTitle")
            } else {
                __courseTitle = null
            }
            val __sectionId : String?
            if (bundle.containsKey("sectionId")) {
                __sectionId = bundle.getString("sectionId")
            } else {
                __sectionId = null
            }
            val __lessonToScrollTo : String?
            if (bundle.containsKey("lessonToScrollTo")) {
                __lessonToScrollTo = bundle.getString("lessonToScrollTo")
            } else {
                __lessonToScrollTo = null
            }
            return LessonsFragmentArgs(__courseId, __courseTitle, __sectionId, __lessonToScrollTo)
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LessonsFragmentArgs {
            val __courseId : String?
            if (savedStateHandle.contains("courseId")) {
                // The same present-but-null versus missing split as in fromBundle applies here,
                // and only this message lacks the trailing period.
                __courseId = savedStateHandle["courseId"]
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __courseTitle : String?
            if (savedStateHandle.contains("courseTitle")) {
                __courseTitle = savedStateHandle["courseTitle"]
            } else {
                __courseTitle = null
            }
            val __sectionId : String?
            if (savedStateHandle.contains("sectionId")) {
                __sectionId = savedStateHandle["sectionId"]
            } else {
                __sectionId = null
            }
            val __lessonToScrollTo : String?
            if (savedStateHandle.contains("lessonToScrollTo")) {
                __lessonToScrollTo = savedStateHandle["lessonToScrollTo"]
            } else {
                __lessonToScrollTo = null
            }
            return LessonsFragmentArgs(__courseId, __courseTitle, __sectionId, __lessonToScrollTo)
        }
    }
}
