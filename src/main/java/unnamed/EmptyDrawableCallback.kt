/*
 * Singleton drawable handler that ignores its argument, for callers needing a callback.
 */
package unnamed

import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Lambda

/**
 * Empty drawable callback
 */
public object EmptyDrawableCallback : Lambda<Unit>(1), Function1<Drawable, Unit> {
  override fun invoke(drawable: Drawable) {
    // Empty
  }
}
