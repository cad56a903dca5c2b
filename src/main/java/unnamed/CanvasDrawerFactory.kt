/*
 * Produces a CanvasDrawable bound to a given Canvas.
 */
package unnamed

import android.graphics.Canvas

public interface CanvasDrawerFactory {
    public fun createDrawable(canvas: Canvas): CanvasDrawable
}
