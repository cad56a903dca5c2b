package ir.pririvik.framework.ui

import android.widget.ImageView
import unnamed.gd4
import unnamed.gm2
import unnamed.ix4
import unnamed.sd5
import unnamed.t60

@sd5
object ImageLoader {
    /**
     * Builds and enqueues one request per call, then sets the scale type, overriding any value
     * from layout XML.
     */
    fun loadImage(imageView: ImageView, url: String?) {
        val imageLoader = t60.a(imageView.context)
        val request = gm2.a(imageView.context)
            .e(url)
            .u(imageView)
            .apply {
                p(450)
                h(R.drawable.placeholder)
                o(ix4.FIT)
                i(gd4.EXACT)
            }
            .b()

        imageLoader.a(request)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * Builds the same request as loadImage and sets the same scale type.
     */
    fun loadPlaceholderImage(imageView: ImageView,url: String?) {
        val imageLoader =
            t60.a(imageView.context)
        val request = gm2.a(imageView.context)
            .e(url)
            .u(imageView)
            .apply {
                p(450)
                h(R.drawable.placeholder)
                o(ix4.FIT)
                i(gd4.EXACT)
            }
            .b()
        imageLoader.a(request)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
    }
    /**
     * Leaves the view's scale type unchanged, unlike the other two loaders.
     */
    fun loadImageWithoutFade(imageView: ImageView, url : String?) {
        val imageLoader = t60.a(imageView.context)
        val request = gm2.a(imageView.context)
            .e(url)
            .u(imageView)
            .apply {
                a(false)
            }
            .b()

        imageLoader.a(request)
    }

}
