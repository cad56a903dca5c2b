/*
 * Loads images from a URL into an ImageView through Coil's singleton loader, which fetches them
 * asynchronously after enqueue. Two methods build the same request, with a 450 ms crossfade, a
 * placeholder drawable and exact fit scaling, then set the view's scale type to FIT_XY. The third
 * only turns crossfade off.
 */
package ir.pririvik.framework.ui

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Scale
import androidx.annotation.Keep

@Keep
object ImageLoader {
    fun loadImage(imageView: ImageView, url: String?) {
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .apply {
                crossfade(450)
                placeholder(R.drawable.placeholder)
                scale(Scale.FIT)
                precision(Precision.EXACT)
            }
            .build()

        imageLoader.enqueue(request)
        // This is set right after enqueue, so it applies to whatever drawable the view shows,
        // placeholder or image, and stretches it to the view's bounds.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
    }

    fun loadPlaceholderImage(imageView: ImageView,url: String?) {
        val imageLoader =
            Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .apply {
                crossfade(450)
                placeholder(R.drawable.placeholder)
                scale(Scale.FIT)
                precision(Precision.EXACT)
            }
            .build()
        imageLoader.enqueue(request)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
    }
    fun loadImageWithoutFade(imageView: ImageView, url : String?) {
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .apply {
                // There is no placeholder or scale setting here, so Coil's defaults apply and the
                // view's scale type is left as it was.
                crossfade(false)
            }
            .build()

        imageLoader.enqueue(request)
    }

}
