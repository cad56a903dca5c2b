/*
 * Shrinks single-line text so its measured width fits the width offered during measuring, and
 * never grows it past the size it had at construction.
 */
package ir.pririvik.learn.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View.MeasureSpec
import androidx.appcompat.widget.AppCompatTextView

class ShrinkToFitTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Upper bound, captured once from the initial text size.
     */
    private val maxTextSizePx = textSize

    init {
        // A single line lets width scaling alone decide the fit.
        maxLines = 1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec) -
                compoundPaddingLeft -
                compoundPaddingRight

        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && availableWidth > 0) {
            val text = text
            if (text.isNotEmpty()) {
                // Resets the paint first, so the width is measured at full size rather than at an
                // earlier shrunk size.
                paint.textSize = maxTextSizePx
                val textWidth = paint.measureText(text, 0, text.length)
                if (textWidth > availableWidth) {
                    // Scales linearly: a 40px maximum, text 300px wide and 200px available give
                    // 40*200/300 ≈ 26.7px.
                    val scaledSize = maxTextSizePx * availableWidth / textWidth
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize)
                } else {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSizePx)
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
