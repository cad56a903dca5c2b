/*
 * On each animation update, passes the ValueAnimator's animated fraction to the wave view's l
 * method.
 */
package unnamed

import android.animation.ValueAnimator

import rm.com.audiowave.AudioWaveView

private class WaveAnimatorListener(private val waveView: AudioWaveView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        waveView.l(fraction = animation.animatedFraction)
    }
}
