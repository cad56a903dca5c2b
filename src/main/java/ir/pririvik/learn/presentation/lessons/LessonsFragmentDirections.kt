/*
 * Supplies the navigation action from the lessons screen to the contents screen: the companion
 * factory wraps a lesson id, a restriction flag and an optional content id in a private
 * NavDirections whose arguments Bundle is rebuilt on each read.
 */
package ir.pririvik.learn.presentation.lessons

import android.os.Bundle
import androidx.navigation.NavDirections
import ir.pririvik.learn.presentation.R

class LessonsFragmentDirections private constructor() {
    private data class ActionLessonsFragmentToContentsFragment(
        val lessonId: String,
        val checkRestrictions: Boolean = true,
        val contentToScrollTo: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_lessonsFragment_to_contentsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("lessonId", this.lessonId)
                result.putBoolean("checkRestrictions", this.checkRestrictions)
                result.putString("contentToScrollTo", this.contentToScrollTo)
                return result
            }
    }

    companion object {
        /**
         * With the defaults, actionLessonsFragmentToContentsFragment("x") yields lessonId x,
         * checkRestrictions true and contentToScrollTo null.
         */
        fun actionLessonsFragmentToContentsFragment(
            lessonId: String,
            checkRestrictions: Boolean = true,
            contentToScrollTo: String? = null,
        ): NavDirections = ActionLessonsFragmentToContentsFragment(lessonId, checkRestrictions, contentToScrollTo)
    }
}
