package unnamed

import android.view.View
import androidx.annotation.LayoutRes
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

/** material-dialogs' bottom-sheet behaviour and layout mode under the names the code uses. */
typealias DialogLayout = BottomSheet
typealias DialogWrapMode = LayoutMode

object DialogSetup {
    fun prepare(dialog: AppDialog): MaterialDialog = dialog.applyEdgeToEdge()
}

object DialogHelper {
    fun customView(dialog: MaterialDialog, @LayoutRes viewRes: Int) = dialog.customView(viewRes)
    fun getCustomView(dialog: MaterialDialog): View = dialog.getCustomView()
}
