/*
 * Forwards each frame's animated fraction, from 0 to 1, to the wave view's l method; mWaveView
 * must be assigned before the first update.
 */
package unnamed

import android.animation.ValueAnimator
import rm.com.audiowave.AudioWaveView

internal class WaveAnimatorListener : ValueAnimator.AnimatorUpdateListener {

    lateinit var mWaveView: AudioWaveView

    override fun onAnimationUpdate(animation: ValueAnimator) {
        mWaveView.l(factor = animation.animatedFraction)
    }
}
