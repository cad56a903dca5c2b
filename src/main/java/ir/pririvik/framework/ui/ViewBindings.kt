/*
 * Top-level binding helpers for image, date, text, visibility, animation and text-style properties
 * of views. The expandable-text helpers share state through tags. textView.tag holds the line
 * count that ExpandPreDrawListener measured, and button.tag holds "more" or "less" from
 * toggleExpandableText. Several setters act only when their flag is true, so a false value leaves
 * any earlier setting on the view unchanged.
 */
package ir.pririvik.framework.ui

import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import ir.pririvik.framework.common.json.withMillisFraction
import java.text.ParseException
import java.text.SimpleDateFormat
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import unnamed.toLocalizedString

/**
 * Loads whenever a URL is present, so a rebind with a different URL replaces the image already
 * shown.
 */
fun loadImage(view: ImageView, url: String?) {
    // A null or blank URL leaves the current image on the view.
    if (!url.isNullOrBlank()) {
        ImageLoader.loadImage(view, url)
    }
}

fun loadImageWithPlaceholderCheck(view: ImageView, url: String?) {
    // Loads only while the view shows nothing or the placeholder, so an image already loaded stays
    // in place when the view is bound again.
    if (!url.isNullOrBlank() && view.isPlaceholderImage()) {
        ImageLoader.loadPlaceholderImage(view, url)
    }
}

fun bindDate(textView: TextView, date: String?) {
    if (date.isNullOrBlank()) {
        textView.visibility = View.GONE
        return
    }
    textView.visibility = View.VISIBLE
    // A new formatter is built on each call, with the default locale, and the input passes through
    // withMillisFraction before parsing.
    val fromFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZ")
    try {
        // The parsed java.util.Date is turned into a Persian-calendar date and shown as
        // year/month/day; a ParseException blanks the text but leaves the view visible.
        val parsedDate = PersianDate(fromFormat.parse(date.withMillisFraction()))
        val formatter = PersianDateFormat("Y/m/d")
        textView.text = formatter.format(parsedDate)
    } catch (e: ParseException) {
        textView.text = ""
    }
}

fun bindLocalizedText(view: TextView, text: String?) {
    // Only null clears the text; blank strings still go through localization.
    if (text == null) {
        view.text = ""
        return
    }

    view.text = text.toLocalizedString(view.context)
}

// True when no image is set yet or the placeholder is still shown.
fun ImageView.isPlaceholderImage(): Boolean {
    if (drawable == null) {
        return true
    }
    // Drawables loaded from the same resource share a ConstantState, so equal states mean the
    // placeholder is shown; a drawable with no constant state counts as a real image.
    val constantState = drawable.constantState ?: return false
    return constantState == AppCompatResources.getDrawable(
        context,
        R.drawable.placeholder
    )?.constantState
}

fun setVisibleIfNotEmpty(view: View, text: String?) {
    // Whitespace-only text counts as empty.
    if (text.isNullOrBlank()) view.visibility = View.GONE else view.visibility = View.VISIBLE
}

fun setVisible(view: View, visible: Boolean) {
    if (visible) view.visibility = View.VISIBLE else view.visibility = View.GONE
}

fun setExpandableText(view: MaterialButton, textView: TextView) {
    view.setOnClickListener {
        // The clicked view is passed through as itemView.
        toggleExpandableText(view, textView, it)
    }
    textView.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Clearing the tag makes the next pre-draw count lines again for the new text.
            textView.tag = null // Reset item flag
            textView.viewTreeObserver.addOnPreDrawListener(ExpandPreDrawListener(textView, view))
        }
    })
}

fun toggleExpandableText(button: MaterialButton, view: TextView, itemView: View?) {
    // Any other tag, including an unset null one, takes the collapse branch, so the first click on
    // an untagged button collapses the text to four lines.
    if (button.tag == "more") {
        itemView.apply {
            button.tag = "less"
            view.maxLines = Integer.MAX_VALUE
            button.icon =
                ResourcesCompat.getDrawable(
                    button.context.resources,
                    R.drawable.ic_round_expand_less_24,
                    null
                )
        }
    } else {
        itemView.apply {
            button.tag = "more"
            view.maxLines = 4
            button.icon =
                ResourcesCompat.getDrawable(
                    button.context.resources,
                    R.drawable.ic_round_expand_more_24,
                    null
                )
        }
    }
}

fun TextView.bindText(text: UiText?) {
    if (text != null) {
        this.text = text.resolve(context)
    } else {
        // With no text, the wait message is shown.
        this.text = context.getString(R.string.wait_message)
    }
}

fun LottieAnimationView.setAnimationResource(resource: Int) {
    // A resource ID of 0 is never valid, so the current animation is kept.
    if (resource != 0) {
        setAnimation(resource)
    }
}

fun setMarquee(view: TextView, marquee: Boolean) {
    if (marquee) {
        view.ellipsize = TextUtils.TruncateAt.MARQUEE
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        // A limit of -1 repeats forever; the marquee scrolls only while the view is selected and
        // on a single line.
        view.marqueeRepeatLimit = -1
        view.isSelected = true
        view.isSingleLine = true
    }
}

fun TextView.bindTextIfPresent(text: UiText?) {
    if (text != null) {
        this.text = text.resolve(context)
    }
}

fun setUnderline(view: TextView, underline: Boolean) {
    if (underline) {
        // The OR adds the flag and keeps the others; false does not remove an underline set
        // earlier.
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}

fun setStrikeThrough(view: TextView, strikeThrough: Boolean) {
    if (strikeThrough) {
        // The flag is added only; false leaves an existing strike-through in place.
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
