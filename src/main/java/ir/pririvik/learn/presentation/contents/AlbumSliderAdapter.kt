/*
 * Feeds album images into a carousel and opens a full-screen StfalconImageViewer when a slide is
 * tapped. The carousel calls onCreateViewHolder and onBindViewHolder for each slide. Each bound
 * slide gets a click listener that calls openImageViewer with the same list and index. The slide's
 * image is made visible again when the viewer is dismissed.
 */
package ir.pririvik.learn.presentation.contents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.stfalcon.imageviewer.StfalconImageViewer
import ir.pririvik.framework.ui.ImageLoader
import ir.pririvik.learn.presentation.databinding.AlbumContentImageSliderLayoutBinding
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * list is indexed by the carousel position i. holder is only used to take a Context for the
 * viewer.
 */
class AlbumSliderAdapter(
    val list: List<CarouselItem>,
    val holder: ContentsAdapter.AlbumContentViewHolder
) : CarouselListener {
    /**
     * The supplied layoutInflater is not used; one is built from parent.context, and
     * attachToParent is false so the inflater does not add the view to parent.
     */
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return AlbumContentImageSliderLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, i: Int) {
        super.onBindViewHolder(binding, item, i)

        (binding as AlbumContentImageSliderLayoutBinding).apply {
            // The URL comes from list[i] rather than from item, so list must match the data given
            // to the carousel or slides show the wrong image.
            ImageLoader.loadImage(sliderImage, list[i].imageUrl)

            sliderImage.setOnClickListener {
                openImageViewer(holder, list, this, i, it)
            }
        }
    }

    companion object {
        fun openImageViewer(
            holder: ContentsAdapter.AlbumContentViewHolder,
            list: List<CarouselItem>,
            binding: AlbumContentImageSliderLayoutBinding,
            i: Int,
            view: View
        ) {
            // Viewer pages are the image URLs of list after distinct(), loaded without fade. The
            // start index is the first page whose URL equals the tapped one: for URLs [a, b, a]
            // and i = 2 the viewer opens at page 0.
            val viewer = StfalconImageViewer.Builder(
                holder._binding.root.context,
                list.distinct().map { it.imageUrl }
            ) { sliderImageView, imageUrl ->
                loadImage(sliderImageView, imageUrl)
            }

            // Position of the clicked image in the viewer's list
            viewer.withStartPosition(list.distinct().indexOfFirst { it.imageUrl == list[i].imageUrl })
                .withTransitionFrom(binding.sliderImage)
                .withHiddenStatusBar(true)
                .withDismissListener { showSliderImage(binding) }
                .show(true)
        }

        private fun loadImage(
            sliderImageView: ImageView,
            imageUrl: String?
        ) {
            ImageLoader.loadImageWithoutFade(sliderImageView, imageUrl)
        }

        /**
         * Dismiss handler that sets sliderImage back to visible once the viewer, which used it as
         * its transition source, closes.
         */
        private fun showSliderImage(binding: AlbumContentImageSliderLayoutBinding) {
            binding.sliderImage.isVisible = true
        }
    }
}
