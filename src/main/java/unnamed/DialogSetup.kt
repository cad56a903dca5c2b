/*
 * Wraps dialog calls: prepare runs applyEdgeToEdge and returns its result, and DialogHelper sets a
 * custom layout on a dialog, then reads that view back.
 */
package unnamed

import android.view.View
import androidx.annotation.LayoutRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

object DialogSetup {
    fun prepare(dialog: MaterialDialog): MaterialDialog = dialog.applyEdgeToEdge()
}

object DialogHelper {
    fun customView(dialog: MaterialDialog, @LayoutRes viewRes: Int) = dialog.customView(viewRes)
    fun getCustomView(dialog: MaterialDialog): View = dialog.getCustomView()
}
