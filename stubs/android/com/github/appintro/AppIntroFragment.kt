// Stands in for AppIntro's AppIntroFragment (com.github.appintro); not the library: a slide with title, image and description.
package com.github.appintro

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        val title = TextView(context).apply {
            tag = "title"
            text = args.getCharSequence("title")
            setTextColor(args.getInt("titleColor"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            // A font resource of 0 makes ResourcesCompat.getFont throw in this stub, while the
            // library keeps the default typeface for 0. The same holds for
            // descriptionTypefaceFontRes.
            typeface = ResourcesCompat.getFont(context, args.getInt("titleTypefaceFontRes"))
            gravity = Gravity.CENTER
        }
        val image = ImageView(context).apply {
            tag = "image"
            setImageResource(args.getInt("imageDrawable"))
        }
        val description = TextView(context).apply {
            tag = "description"
            text = args.getCharSequence("description")
            setTextColor(args.getInt("descriptionColor"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            typeface = ResourcesCompat.getFont(context, args.getInt("descriptionTypefaceFontRes"))
            gravity = Gravity.CENTER
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundResource(args.getInt("backgroundDrawable"))
            val padding = (32 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding * 2)
            addView(title)
            addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(description)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            title: CharSequence?,
            description: CharSequence?,
            imageDrawable: Int,
            titleColor: Int,
            descriptionColor: Int,
            titleTypefaceFontRes: Int,
            descriptionTypefaceFontRes: Int,
            backgroundDrawable: Int
        ) = AppIntroFragment().apply {
            arguments = Bundle().apply {
                putCharSequence("title", title)
                putCharSequence("description", description)
                putInt("imageDrawable", imageDrawable)
                putInt("titleColor", titleColor)
                putInt("descriptionColor", descriptionColor)
                putInt("titleTypefaceFontRes", titleTypefaceFontRes)
                putInt("descriptionTypefaceFontRes", descriptionTypefaceFontRes)
                putInt("backgroundDrawable", backgroundDrawable)
            }
        }
    }
}
