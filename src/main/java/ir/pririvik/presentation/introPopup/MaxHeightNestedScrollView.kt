/*
 * Extends NestedScrollView with a height cap. Setting maxHeight triggers a new layout, so the cap
 * takes effect immediately.
 */
package ir.pririvik.presentation.introPopup

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs) {

    var maxHeight: Int = Int.MAX_VALUE
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // With no parent limit the cap alone is used. Otherwise the smaller value is used, e.g.
        // parent 1500 with cap 1200 gives at most 1200. AT_MOST still lets short content shrink.
        val constrainedHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxHeight
        } else {
            minOf(heightSize, maxHeight)
        }
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(constrainedHeight, MeasureSpec.AT_MOST)
        )
    }
}
