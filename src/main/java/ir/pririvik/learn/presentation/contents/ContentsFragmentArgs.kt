/*
 * Holds the navigation arguments for the contents screen and converts them to and from a Bundle
 * and a SavedStateHandle under the same three string keys. lessonId is required and non-null. When
 * its key is absent, checkRestrictions defaults to true and contentToScrollTo to null. Both from
 * methods throw IllegalArgumentException when lessonId is missing or null.
 */
package ir.pririvik.learn.presentation.contents

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ContentsFragmentArgs(
    val lessonId: String,
    val checkRestrictions: Boolean = true,
    val contentToScrollTo: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("lessonId", this.lessonId)
        result.putBoolean("checkRestrictions", this.checkRestrictions)
        // Stored even when null, so the key is present on the way back and reads as null.
        result.putString("contentToScrollTo", this.contentToScrollTo)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("lessonId", this.lessonId)
        result.set("checkRestrictions", this.checkRestrictions)
        // Stored even when null, mirroring toBundle.
        result.set("contentToScrollTo", this.contentToScrollTo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentsFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = ContentsFragmentArgs::class.java.classLoader
            val __lessonId : String?
            if (bundle.containsKey("lessonId")) {
                __lessonId = bundle.getString("lessonId")
                if (__lessonId == null) {
                    throw IllegalArgumentException("Argument \"lessonId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
            }
            val __checkRestrictions : Boolean
            if (bundle.containsKey("checkRestrictions")) {
                // A present key is read with getBoolean, which returns a primitive and never null,
                // so this path needs no null check, unlike the SavedStateHandle path.
                __checkRestrictions = bundle.getBoolean("checkRestrictions")
            } else {
                // Matches the constructor default for an absent key.
                __checkRestrictions = true
            }
            val __contentToScrollTo : String?
            if (bundle.containsKey("contentToScrollTo")) {
                __contentToScrollTo = bundle.getString("contentToScrollTo")
            } else {
                __contentToScrollTo = null
            }
            // lessonId is non-null here, since both failing branches threw.
            return ContentsFragmentArgs(__lessonId, __checkRestrictions, __contentToScrollTo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContentsFragmentArgs {
            val __lessonId : String?
            if (savedStateHandle.contains("lessonId")) {
                __lessonId = savedStateHandle["lessonId"]
                if (__lessonId == null) {
                    throw IllegalArgumentException("Argument \"lessonId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
            }
            val __checkRestrictions : Boolean?
            if (savedStateHandle.contains("checkRestrictions")) {
                __checkRestrictions = savedStateHandle["checkRestrictions"]
                // A stored null is rejected instead of replaced by the default, which applies only
                // when the key is absent.
                if (__checkRestrictions == null) {
                    throw IllegalArgumentException("Argument \"checkRestrictions\" of type boolean does not support null values")
                }
            } else {
                __checkRestrictions = true
            }
            val __contentToScrollTo : String?
            if (savedStateHandle.contains("contentToScrollTo")) {
                // Null is accepted for this nullable argument.
                __contentToScrollTo = savedStateHandle["contentToScrollTo"]
            } else {
                __contentToScrollTo = null
            }
            return ContentsFragmentArgs(__lessonId, __checkRestrictions, __contentToScrollTo)
        }
    }
}
