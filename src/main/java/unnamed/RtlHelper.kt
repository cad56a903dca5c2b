package unnamed

import android.app.Activity
import android.view.View

/** The app is Persian: its screens are laid out right to left. */
object RtlHelper {
    fun forceRtl(activity: Activity) {
        activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }
}
