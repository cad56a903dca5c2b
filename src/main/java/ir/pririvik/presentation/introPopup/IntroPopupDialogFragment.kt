/*
 * Runs a dialog that pages through a list of intro popups, each with optional title, text, link
 * and image. newInstance stores the list as a JSON array in the arguments, and onCreateDialog
 * decodes it along with any saved page index. showPopup fills the views for the current index. For
 * image pages it hands off to loadImage, whose Coil callbacks either size the container through
 * fitImage or hide or skip the image on failure. If the hosting activity implements Listener, it
 * is told when a page counts as shown and when a link is tapped.
 */
package ir.pririvik.presentation.introPopup

import android.app.Dialog
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import ir.pririvik.common.domain.model.IntroPopupModel
import ir.pririvik.presentation.R
import ir.pririvik.presentation.databinding.IntroPopupDialogBinding
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale
import com.google.gson.Gson

class IntroPopupDialogFragment : DialogFragment() {

    interface Listener {
        fun onIntroPopupShown(model: IntroPopupModel)
        fun onIntroPopupLinkClick(model: IntroPopupModel)
    }

    private var _binding: IntroPopupDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Decoded again on every dialog creation; position always indexes into this list.
     */
    private lateinit var popups: List<IntroPopupModel>
    private var position = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        popups = Gson().fromJson(
            requireArguments().getString(ARG_POPUPS),
            Array<IntroPopupModel>::class.java
        ).toList()
        position = savedInstanceState?.getInt(STATE_POSITION) ?: 0
        // A restored index past the end is clamped, e.g. 5 with three popups becomes 2.
        position = position.coerceIn(0, popups.lastIndex)

        _binding = IntroPopupDialogBinding.inflate(layoutInflater)

        val dm = resources.displayMetrics
        // Caps the scroll area at the smaller of 60% of screen height and screen height minus
        // 240dp. With 2000px at density 2.5 that is min(1200, 1400) = 1200. With 1000px it is
        // min(600, 400) = 400.
        binding.introPopupScroll.maxHeight = minOf(
            (dm.heightPixels * 0.60).toInt(),
            dm.heightPixels - (240f * dm.density).toInt()
        )

        binding.introPopupClose.setOnClickListener { dismiss() }
        binding.introPopupNext.setOnClickListener { showNextOrDismiss() }
        binding.introPopupLink.setOnClickListener { openLink() }
        binding.introPopupImage.setOnClickListener { openLink() }

        val radiusPx = 12f * dm.density
        // Clips the image container to 12dp rounded corners, so the placeholder and the loaded
        // image share the same shape.
        binding.introPopupImageContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
            }
        }
        binding.introPopupImageContainer.clipToOutline = true

        // Only a fresh dialog reports the page as shown, so a recreated dialog does not report the
        // same page twice.
        showPopup(notifyShown = savedInstanceState == null)

        return AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Async image callbacks and posted runnables check _binding for null, so clearing it here
        // makes late results no-ops.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets a recreated dialog resume on the same page.
        outState.putInt(STATE_POSITION, position)
    }

    private fun showPopup(notifyShown: Boolean) {
        val model = popups[position]
        // Decides whether an image page is reported at once or only after its image loads, and
        // whether a failed image is hidden or the page skipped.
        val hasTextContent = model.title != null || model.text != null

        // isInvisible keeps the counter's space in the layout while hiding it for a single popup.
        binding.introPopupCounter.isInvisible = popups.size <= 1
        binding.introPopupCounter.text = getString(
            R.string.intro_popup_counter,
            position + 1,
            popups.size
        )
        binding.introPopupTitle.text = model.title
        binding.introPopupTitle.isVisible = model.title != null
        binding.introPopupText.text = model.text
        binding.introPopupText.isVisible = model.text != null
        binding.introPopupLink.isVisible = model.linkUrl != null
        binding.introPopupLink.text = model.linkText
            ?: getString(R.string.intro_popup_default_link_text)
        // The last page reads as close because showNextOrDismiss dismisses there instead of
        // advancing.
        binding.introPopupNext.setText(
            if (position < popups.lastIndex) R.string.intro_popup_next
            else R.string.intro_popup_close
        )
        binding.introPopupScroll.scrollTo(0, 0)

        if (model.imageUrl != null) {
            loadImage(model, hasTextContent, notifyShown)
        } else {
            binding.introPopupImageContainer.isVisible = false
            if (notifyShown) {
                listener?.onIntroPopupShown(model)
            }
        }
        // Image pages with text are reported immediately; image-only pages are reported from
        // onSuccess instead.
        if (model.imageUrl != null && hasTextContent && notifyShown) {
            listener?.onIntroPopupShown(model)
        }
    }

    private fun loadImage(
        model: IntroPopupModel,
        hasTextContent: Boolean,
        notifyShown: Boolean,
    ) {
        // Captured so callbacks from a page the user has already left are ignored.
        val requestPosition = position
        val container = binding.introPopupImageContainer
        val placeholderMax = binding.introPopupScroll.maxHeight
        val density = resources.displayMetrics.density
        // Text pages leave room for text by capping the image at 65% of the scroll cap, e.g. 1200
        // becomes 780.
        val placeholderMaxPx = if (hasTextContent) (placeholderMax * 0.65).toInt() else placeholderMax
        container.isVisible = true
        container.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.intro_popup_image_placeholder
        )
        // A fixed 200dp placeholder holds the layout until the image arrives and fitImage resizes
        // it.
        container.updateLayoutParams<LinearLayout.LayoutParams> {
            width = LinearLayout.LayoutParams.MATCH_PARENT
            height = (PLACEHOLDER_HEIGHT_DP * density).toInt()
            bottomMargin = if (hasTextContent) (12f * density).toInt() else 0
        }
        binding.introPopupImageProgress.isVisible = true
        // openLink also checks linkUrl, so this only controls whether taps are taken.
        binding.introPopupImage.isClickable = model.linkUrl != null
        binding.introPopupImage.setImageDrawable(null)
        val imageView = binding.introPopupImage
        val imageLoader = Coil.imageLoader(imageView.context)
        val requestBuilder = ImageRequest.Builder(imageView.context).data(model.imageUrl).target(imageView)
        // Decodes the image to fit within screen width by the same height cap that fitImage later
        // uses.
        requestBuilder.size(resources.displayMetrics.widthPixels, placeholderMaxPx)
        requestBuilder.scale(Scale.FIT)
        requestBuilder.precision(Precision.EXACT)
        requestBuilder.crossfade(true)
        requestBuilder.listener(object : ImageRequest.Listener {
            override fun onStart(request: ImageRequest) {}

            override fun onCancel(request: ImageRequest) {}

            override fun onError(request: ImageRequest, result: ErrorResult) {
                // Ignore results for a popup that is no longer shown
                if (_binding == null || position != requestPosition) return
                // A text page keeps its text without the image. An image-only page has nothing to
                // show, so it moves on without ever being reported as shown.
                if (hasTextContent) {
                    binding.introPopupImageContainer.isVisible = false
                } else {
                    showNextOrDismiss()
                }
            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                if (_binding == null || position != requestPosition) return
                val drawable = result.drawable
                fitImage(drawable, placeholderMaxPx)
                if (!hasTextContent && notifyShown) {
                    listener?.onIntroPopupShown(model)
                }
            }
        })
        imageLoader.enqueue(requestBuilder.build())
    }

    private fun fitImage(drawable: Drawable, maxHeight: Int) {
        val imageContainer = binding.introPopupImageContainer
        binding.introPopupImageProgress.isVisible = false
        imageContainer.background = null
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        // Drawables with no intrinsic size keep the placeholder-sized container.
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) return
        // Posted so the scroll view has its measured width. _binding is checked again because the
        // dialog may be gone by then.
        binding.introPopupScroll.post {
            val currentBinding = _binding ?: return@post
            val maxContentWidth = currentBinding.introPopupScroll.width - currentBinding.introPopupScroll.paddingLeft - currentBinding.introPopupScroll.paddingRight
            if (maxContentWidth <= 0) return@post
            // Fits both limits and can enlarge. A 1000x500 image with 900px width and 780px cap
            // gets min(0.9, 1.56) = 0.9, giving 900x450. A 200x100 image gets min(4.5, 7.8) = 4.5,
            // also giving 900x450.
            val scale = minOf(
                maxContentWidth.toFloat() / intrinsicWidth,
                maxHeight.toFloat() / intrinsicHeight
            )
            val container = currentBinding.introPopupImageContainer
            container.updateLayoutParams<LinearLayout.LayoutParams> {
                width = (intrinsicWidth * scale).toInt()
                height = (intrinsicHeight * scale).toInt()
            }
        }

    }

    /**
     * Shared by the next button and by failed image-only pages; a newly reached page is always
     * reported as shown.
     */
    private fun showNextOrDismiss() {
        if (position < popups.lastIndex) {
            position++
            showPopup(notifyShown = true)
        } else {
            dismiss()
        }
    }

    private fun openLink() {
        val model = popups[position]
        // Pages without a link ignore taps. Otherwise the listener is told before the dialog
        // closes.
        if (model.linkUrl == null) return
        listener?.onIntroPopupLinkClick(model)
        dismiss()
    }

    /**
     * Looked up on each access, so it is null when detached or when the activity does not
     * implement Listener.
     */
    private val listener: Listener?
        get() = activity as? Listener

    companion object {
        private const val ARG_POPUPS = "popups"
        private const val STATE_POSITION = "position"
        private const val PLACEHOLDER_HEIGHT_DP = 200
        const val TAG = "IntroPopupDialog"

        fun newInstance(popups: List<IntroPopupModel>): IntroPopupDialogFragment {
            return IntroPopupDialogFragment().apply {
                arguments = Bundle().apply {
                    // Stored as an array so onCreateDialog can decode it with the array class.
                    putString(ARG_POPUPS, Gson().toJson(popups.toTypedArray()))
                }
            }
        }
    }
}
