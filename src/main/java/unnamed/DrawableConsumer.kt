/*
 * Drawable callback that ignores its argument, usable wherever a (Drawable) -> Unit is needed.
 */
package unnamed

import android.graphics.drawable.Drawable

val DrawableConsumer: (Drawable) -> Unit = { drawable ->
    // No-op callback.
}
