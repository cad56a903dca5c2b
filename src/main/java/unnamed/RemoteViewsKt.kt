/*
 * Adds RemoteViews extensions for RTL layout direction and visibility.
 */
package unnamed

import android.widget.RemoteViews
import androidx.annotation.IdRes

public fun RemoteViews.setLayoutDirectionRtl(
    @IdRes viewId: Int,
): Unit {
    setInt(viewId, "setLayoutDirection", 1)
}

public fun RemoteViews.setViewVisible(
    @IdRes viewId: Int,
    visible: Boolean,
): Unit {
    // 0 is View.VISIBLE, and 8 is View.GONE.
    setViewVisibility(viewId, if (visible) 0 else 8)
}
