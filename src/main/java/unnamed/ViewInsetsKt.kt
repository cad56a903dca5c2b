package unnamed

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.android.material.snackbar.Snackbar
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Apply a window inset listener that pads the bottom and horizontal sides of the
 * view based on the system bar insets, while preserving the view's original
 * bottom and horizontal padding.
 *
 * @receiver Target view to apply bottom and horizontal system inset padding.
 */
fun View.applyBottomHorizontalInsetPadding() {
    // Captured once, before the listener is set, so every inset pass starts from the original
    // padding. Example: padding 16 and inset 48 give 64 on each pass, not 64 and then 112.
    val innerBottomPadding = paddingBottom
    val innerHorizontalRightPadding = paddingRight
    val innerHorizontalLeftPadding = paddingLeft

    // Replaces any inset listener already set on this view, because a view holds only one.
    ViewCompat.setOnApplyWindowInsetsListener(this) { target, insets ->
        applyBottomHorizontalInsets(
            innerBottomPadding,
            innerHorizontalLeftPadding,
            innerHorizontalRightPadding,
            target,
            insets
        )
    }
}

/**
 * Apply bottom and horizontal system bar insets as padding to the
 * target view, adding them to the view's existing inner padding.
 *
 * This helps avoid overlapping with system UI elements like the
 * navigation bar or gesture area.
 *
 * @param innerBottomPadding View's original bottom padding, used as the base and added to system bottom inset.
 * @param innerHorizontalLeftPadding View's original left padding, used as the base and added to system left inset.
 * @param innerHorizontalRightPadding View's original right padding, used as the base and added to system right inset.
 * @param view Target view to apply insets to.
 * @param insets Current window insets from the system.
 * @return The WindowInsetsCompat passed in, allowing further inset handling if needed.
 */
fun applyBottomHorizontalInsets(
    innerBottomPadding: Int,
    innerHorizontalLeftPadding: Int,
    innerHorizontalRightPadding: Int,
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {

    // Only system bars count; keyboard insets are not added, so the keyboard can still cover the
    // view.
    val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

    // bottom padding should include the nav bar, taskbar or gesture inset.
    val bottomPadding = innerBottomPadding + systemInsets.bottom
    val leftPadding = innerHorizontalLeftPadding + systemInsets.left
    val rightPadding = innerHorizontalRightPadding + systemInsets.right

    // Top is passed its current value, so top padding set elsewhere is left as it is.
    view.updatePadding(leftPadding, top = view.paddingTop, rightPadding, bottomPadding)

    // Insets are returned unconsumed, so child views still receive them and may add the same
    // padding again.
    return insets
}

/**
 * Pad the decor view of this dialog's window by the system bar insets
 * using the [applyBottomHorizontalInsetPadding] extension function.
 */
fun MaterialDialog.applyEdgeToEdge(): MaterialDialog {
    // Does nothing when there is no window or decor view, and still returns the dialog for
    // chaining. Padding is captured from the decor view at the time of this call.
    window?.decorView?.applyBottomHorizontalInsetPadding()
    return this
}


/**
 * Apply a window inset listener that pads the bottom of the view
 * based on the system bar insets, while preserving the view's original
 * bottom padding.
 *
 * This avoids overlapping with system UI like the navigation bar or gesture area.
 *
 * @receiver The view to apply bottom inset padding to.
 */
fun View.applyBottomInsetPadding() {
    // Captured once, so repeated inset passes add to the original value and do not stack.
    val originalBottomPadding = paddingBottom

    // Setting a listener replaces the previous one, so combining this with applyTopInsetPadding on
    // one view leaves only the later call in effect.
    ViewCompat.setOnApplyWindowInsetsListener(this) { target, insets ->
        applyBottomInsets(originalBottomPadding, target, insets)
    }
}

/**
 * Apply bottom system bar insets as padding to the target view,
 * adding them to the view's original bottom padding.
 *
 * This ensures the view is not obscured by system navigation elements
 * like the navigation bar or gesture area.
 *
 * @param innerBottomPadding The view's original bottom padding, which is used as the base and increased by the system bottom inset.
 * @param view The view to apply the inset padding to.
 * @param insets The current window insets from the system.
 * @return The original `WindowInsetsCompat` to allow further inset handling if needed.
 */
fun applyBottomInsets(
    innerBottomPadding: Int,
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

    // bottom padding should include the nav bar, taskbar or gesture inset.
    val bottomPadding = innerBottomPadding + systemInsets.bottom

    // Only bottom changes; the other sides keep their current values.
    view.updatePadding(bottom = bottomPadding)

    return insets
}


/**
 * Apply a window inset listener that pads the top, and horizontal sides of the
 * view based on the system bar insets, while preserving the view's original
 * top, and horizontal padding.
 *
 * @receiver Target view to apply top, and horizontal system inset padding.
 */
fun View.applyTopHorizontalInsetPadding() {
    // Captured once, so repeated inset passes do not stack padding.
    val innerTopPadding = paddingTop
    val innerHorizontalRightPadding = paddingRight
    val innerHorizontalLeftPadding = paddingLeft

    // Replaces any inset listener already set on this view.
    ViewCompat.setOnApplyWindowInsetsListener(this) { target, insets ->
        applyTopHorizontalInsets(
            innerTopPadding,
            innerHorizontalLeftPadding,
            innerHorizontalRightPadding,
            target,
            insets
        )
    }
}

/**
 * Apply top and horizontal system bar insets as padding to the
 * target view, adding them to the view's existing inner padding.
 *
 * This helps avoid overlapping with system UI elements like the
 * status bar.
 *
 * @param innerTopPadding View's original top padding, used as the base and added to system top inset.
 * @param innerHorizontalLeftPadding View's original left padding, used as the base and added to system left inset.
 * @param innerHorizontalRightPadding View's original right padding, used as the base and added to system right inset.
 * @param view Target view to apply insets to.
 * @param insets Current window insets from the system.
 * @return The WindowInsetsCompat passed in, allowing further inset handling if needed.
 */
fun applyTopHorizontalInsets(
    innerTopPadding: Int,
    innerHorizontalLeftPadding: Int,
    innerHorizontalRightPadding: Int,
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {

    val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

    // top padding should include the status bar inset.
    val topPadding = innerTopPadding + systemInsets.top
    val leftPadding = innerHorizontalLeftPadding + systemInsets.left
    val rightPadding = innerHorizontalRightPadding + systemInsets.right

    // Bottom is passed its current value, so bottom padding set elsewhere is left as it is.
    view.updatePadding(leftPadding, topPadding, rightPadding, bottom = view.paddingBottom)

    return insets
}

/**
 * Apply a window inset listener that pads the top of the view
 * based on the system bar insets, while preserving the view's original
 * top padding.
 *
 * This avoids overlapping with system UI like the status bar.
 *
 * @receiver The view to apply top inset padding to.
 */
fun View.applyTopInsetPadding() {
    // Captured once, so repeated inset passes add to the original value only.
    val originalTopPadding = paddingTop

    // Replaces any earlier listener, including one set by applyBottomInsetPadding.
    ViewCompat.setOnApplyWindowInsetsListener(this) { target, insets ->
        applyTopInsets(originalTopPadding, target, insets)
    }
}

/**
 * Apply top system bar insets as padding to the target view,
 * adding them to the view's original top padding.
 *
 * This ensures the view is not obscured by system elements
 * like the status bar.
 *
 * @param innerTopPadding The view's original top padding, which is used as the base and increased by the system top inset.
 * @param view The view to apply the inset padding to.
 * @param insets The current window insets from the system.
 * @return The original `WindowInsetsCompat` to allow further inset handling if needed.
 */
fun applyTopInsets(
    innerTopPadding: Int,
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

    // top padding should include the status bar inset.
    val topPadding = innerTopPadding + systemInsets.top

    // Only top changes; the other sides keep their current values.
    view.updatePadding(top = topPadding)

    return insets
}


/**
 * Shows a [Snackbar] with a message and optional action.
 *
 * @receiver The view to find a parent from.
 * @param message The text message to show. Uses this if provided, otherwise `messageRes`.
 * @param messageRes The string resource to show. Used if `message` is not provided.
 * @param actionText Text for the optional action button.
 * @param actionRes Resource ID for the optional action button label.
 * @param action Called when the action button is clicked.
 * @param duration Duration to show the Snackbar. Uses `Snackbar.LENGTH_LONG` if not provided.
 */
fun View.showSnackbar(
    message: String? = null,
    @StringRes messageRes: Int? = null,
    actionText: String? = null,
    @StringRes actionRes: Int? = null,
    action: (() -> Unit)? = null,
    duration: Int? = null
) {
    // With neither message nor messageRes there is nothing to show, so it returns without error.
    if (message == null && messageRes == null)
        // Nothing to show without a message
        return
    // Failures while creating or showing the snackbar are ignored
    try {
        // message wins over messageRes when both are given; duration falls back to LENGTH_LONG.
        val resolvedMessage = if (message == null) {
            // messageRes is non-null here because the early return excluded both being null.
            Snackbar.make(
                this,
                messageRes!!,
                duration ?: Snackbar.LENGTH_LONG
            )
        } else {
            Snackbar.make(
                this,
                message,
                duration ?: Snackbar.LENGTH_LONG
            )
        }
        // A button needs both a label and a callback; a label without a callback shows no button.
        if (
            (actionText != null || actionRes != null) &&
            action != null
        ) {
            // actionText wins over actionRes; actionRes is non-null here because of the check
            // above.
            if (actionText == null) {
                resolvedMessage.setAction(actionRes!!) {
                    action()
                }
            } else {
                resolvedMessage.setAction(actionText) {
                    action()
                }
            }
        }
        resolvedMessage.show()
    } catch (e: Exception) {
        // Any exception from make, setAction or show, such as a missing parent or an unknown
        // resource id, is swallowed, and no snackbar appears.
        return
    }
}
