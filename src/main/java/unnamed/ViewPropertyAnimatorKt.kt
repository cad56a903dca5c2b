/*
 * Lets callers attach end and start callbacks to a ViewPropertyAnimator as lambdas, and both are
 * optional.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

/**
 * Replaces any listener already set on the animator, and a null lambda makes that event do
 * nothing.
 */
fun ViewPropertyAnimator.setAnimatorListener(
    onEnd: ((Animator) -> Unit)? = null,
    onStart: ((Animator) -> Unit)? = null
) = setListener(
    object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            onStart?.invoke(animation)
        }
    }
)
