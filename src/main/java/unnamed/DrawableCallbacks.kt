/*
 * Implements DrawableTarget by forwarding start, error and success events to the three lambdas
 * given at construction, passing each drawable through unchanged.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableCallbacks(
    val start: (Drawable?) -> Unit,
    val error: (Drawable?) -> Unit,
    val success: (Drawable?) -> Unit,
) : DrawableTarget {
    override fun onError(error: Drawable?) = this.error(error)

    override fun onStart(placeholder: Drawable?) = this.start(placeholder)

    override fun onSuccess(result: Drawable?) = this.success(result)
}
