/*
 * Runs once, just before the text view draws after its text changed. It decides whether the expand
 * button is shown and applies the collapsed or expanded line limit. The line count is saved in
 * textView.tag; setExpandableText clears that tag and registers a new listener on each text
 * change. Collapsed or expanded state is read from the button tag that toggleExpandableText sets.
 */
package ir.pririvik.framework.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.google.android.material.button.MaterialButton

class ExpandPreDrawListener(val textView: TextView, val button: MaterialButton) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (textView.tag == null) {
            // Layout has run by pre-draw, so lineCount is valid; for example, 6 lines gives tag 6
            // and a visible button, while 3 lines hides it.
            textView.tag = textView.lineCount
            if (textView.lineCount > 4) {
                button.visibility = View.VISIBLE
            } else {
                button.visibility = View.GONE
            }
        }
        if (textView.tag != null) {
            if (textView.tag.toString().toInt() > 4) {
                if (button.tag == "more") {
                    // Text of four lines or fewer keeps its maxLines unchanged; a button tag that
                    // is neither "more" nor "less" changes nothing.
                    textView.maxLines = 4 // Collapse Text
                } else if (button.tag == "less") {
                    textView.maxLines = Integer.MAX_VALUE // Expand Text
                }
            }
        }
        // Removing itself makes the listener run once per registration; returning true lets the
        // frame draw.
        textView.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
