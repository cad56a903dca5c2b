/*
 * Resolves a view's size for image loading and suspends until a pre-draw pass yields both
 * dimensions. The size getter prefers the layout params and falls back to the measured size, with
 * padding optionally subtracted. awaitSize returns that size at once when it is available.
 * Otherwise it registers a pre-draw listener that resumes the caller once and then detaches
 * itself, and cancellation removes the listener too.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import coil.size.Dimension
import unnamed.Size
import coil.size.px
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

interface ViewSizeResolver<out T : View> : SizeResolver {

    val view: T

    val subtractPadding: Boolean

    private val size: Size?
        get() {
            val resolver = this

            return view.run {
                // -1 is used when the view has no layout params
                val widthInfo = resolveDimension(
                    layoutParams?.width ?: -1,
                    width,
                    if (resolver.subtractPadding) paddingLeft + paddingRight else 0
                ) ?: return null

                val heightInfo = resolveDimension(
                    layoutParams?.height ?: -1,
                    height,
                    if (resolver.subtractPadding) paddingTop + paddingBottom else 0
                ) ?: return null

                Size(widthInfo, heightInfo)
            }
        }

    private fun resolveDimension(dimension: Int, viewSize: Int, padding: Int): Dimension? {
        // WRAP_CONTENT leaves the dimension undefined; otherwise the first positive value of param
        // minus padding or view size minus padding wins, e.g. a MATCH_PARENT param with width 300
        // and padding 20 gives 280 px.
        if (dimension == ViewGroup.LayoutParams.WRAP_CONTENT) return Dimension.Undefined

        (dimension - padding).takeIf { it > 0 }?.also { return it.px }
        (viewSize - padding).takeIf { it > 0 }?.also { return it.px }

        return null
    }

    override suspend fun awaitSize(): Size {
        return size ?: suspendCancellableCoroutine { continuation ->
            val resolver = this
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                var isResumed = false

                override fun onPreDraw(): Boolean {
                    val size = resolver.size

                    if (size != null) {
                        resolver.removeListener(viewTreeObserver, this)

                        // Guards against resuming the continuation twice, which would throw.
                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(size)
                        }
                    }

                    // Returning true lets the draw go ahead.
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            continuation.invokeOnCancellation { resolver.removeListener(viewTreeObserver, preDrawListener) }
        }
    }

    private fun removeListener(viewTreeObserver: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        // A dead observer cannot be used, so the view's current observer is used instead.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
