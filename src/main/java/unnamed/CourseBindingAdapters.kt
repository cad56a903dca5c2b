/*
 * Static binding adapters for course and content list items, exposed with JvmStatic for layouts.
 * They set course price, discounted price and discount percent texts, and a content row's download
 * indicator, storage icon, image and waveform. Three adapters only forward to the price ones under
 * other names, and a null course yields empty text.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import ir.pririvik.framework.storage.StorageType
import ir.pririvik.framework.ui.ImageLoader
import ir.pririvik.framework.ui.setStrikeThrough
import ir.pririvik.learn.domain.model.content.ContentModel
import rm.com.audiowave.AudioWaveView
import ir.pririvik.learn.domain.model.course.CourseModel

/** Price and discount texts of the course list items (bound by the course item layouts). */
object CourseBindingAdapters {
    @JvmStatic
    fun bindDiscount(view: TextView, course: CourseModel?) {
        // Percent saved: price 200 and discounted price 150 give (50 × 100) / 200 = 25, shown as
        // "25%". When isDiscounted is true, both prices must be non-null or the !! throws.
        view.text = if (course != null && course.isDiscounted) "${(course.price!! - course.priceWithDiscount!!) * 100 / course.price!!}%" else ""
    }

    @JvmStatic
    fun bindFittedPrice(view: TextView, course: CourseModel?) {
        view.text = if (course != null && course.isDiscounted) NumberFormatter.format(course.priceWithDiscount!!) else ""
    }

    @JvmStatic
    fun bindPrice(view: TextView, course: CourseModel?) {
        view.text = course?.price?.let { NumberFormatter.format(it) } ?: ""
        // Strikes the full price through only when a discount applies; a null course clears the
        // strike-through as well.
        setStrikeThrough(view, course?.isDiscounted == true)
    }

    @JvmStatic
    fun bindCourseInfo(view: TextView, course: CourseModel?) = bindDiscount(view, course)

    @JvmStatic
    fun bindShrinkText(view: TextView, course: CourseModel?) = bindFittedPrice(view, course)

    @JvmStatic
    fun bindCourseBadge(view: TextView, course: CourseModel?) = bindPrice(view, course)

    @JvmStatic
    fun setDownloadStatus(view: CircularProgressIndicator, status: ContentDownloadState?) {
        // Visible only while DOWNLOADING; every other state, null included, hides the indicator
        // and frees its space.
        view.visibility = if (status == ContentDownloadState.DOWNLOADING) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setDownloadProgress(view: CircularProgressIndicator, progress: Int) {
        view.progress = progress
    }

    @JvmStatic
    fun setStorageIcon(view: ImageView, type: StorageType?) {
        // A null type leaves the view's current image unchanged.
        if (type != null) view.setImageResource(StorageType.getIconRes(type))
    }

    @JvmStatic
    fun setImageUrl(view: ImageView, content: ContentModel?) = ImageLoader.loadImage(view, content?.imageFilePath)

    @JvmStatic
    fun setWaveform(view: AudioWaveView, data: ByteArray?) {
        // Null data leaves the waveform already drawn in place.
        if (data != null) view.setRawData(data)
    }
}

/**
 * Formats an integer price with the same formatter the price adapters use.
 */
fun Int.PriceFormatter(): String = NumberFormatter.format(this)

fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
