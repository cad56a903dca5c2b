/*
 * Binds a lesson's content rows (text, video, audio, image, album) and native ad rows to a
 * RecyclerView on top of AdapterBase. Row data starts from the view model's current list. Video
 * and audio rows re-read the latest item from the view model state by id on every bind and on
 * Progress updates. The view type packs the adapter position together with the content type, and
 * onCreateView unpacks it, so getItemViewType and onCreateView must stay in step. User actions go
 * out through the nullable callbacks, and updateItem lets callers refresh one row with a payload.
 */
package ir.pririvik.learn.presentation.contents

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import io.sentry.android.core.SentryLogcatAdapter
import ir.pririvik.learn.domain.model.adDistribution.AdDistributionModel
import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.content.ContentType
import ir.pririvik.learn.presentation.common.NativeBannerAdContentViewHolder
import ir.pririvik.learn.presentation.contracts.AdapterBase
import ir.pririvik.learn.presentation.contracts.ViewHolderBase
import ir.pririvik.learn.presentation.databinding.AlbumContentBinding
import ir.pririvik.learn.presentation.databinding.AudioContentBinding
import ir.pririvik.learn.presentation.databinding.ImageContentBinding
import ir.pririvik.learn.presentation.databinding.NativeAdListItemBinding
import ir.pririvik.learn.presentation.databinding.ParentContentPreviewLayoutBinding
import ir.pririvik.learn.presentation.databinding.TextContentBinding
import ir.pririvik.learn.presentation.databinding.VideoContentBinding
import unnamed.ContentItem
import unnamed.ContentPayload
import unnamed.ContentDownloadState
import unnamed.emptyUuid
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import unnamed.UpdatePayload
import unnamed.ValidationException
import java.util.UUID

/**
 * The initial list is a snapshot of contentsViewModel.state.value.list at construction. interval,
 * adDistribution and parentId are handed to AdapterBase unchanged. Every callback except
 * onTrackEvent and onShowLearniaAd may be null, and a null callback turns the matching user action
 * into a no-op.
 */
class ContentsAdapter(
    private val contentsViewModel: ContentsViewModel,
    private val activity: Activity,
    interval: Int,
    adDistribution: AdDistributionModel?,
    parentId: UUID? = null,
    val onObserve: ((unnamed.ContentItem) -> Unit)? = null,
    val onClick: ((unnamed.ContentItem) -> Unit)? = null,
    val onImageClick: ((ContentModel, ImageView) -> Unit)? = null,
    val onDownloadButtonClick: ((unnamed.ContentItem) -> Unit)? = null,
    val onParentClick: ((ContentModel, ContentsAdapter) -> Unit)? = null,
    val onLongClick: ((unnamed.ContentItem) -> Unit)? = null,
    val queryState: ((unnamed.ContentItem) -> Unit)? = null,
    private val onTrackEvent: (name: String, profileId: String, content: String) -> Unit,
    private val onShowLearniaAd: (
        Context, UUID?, ViewGroup, Int, onFinished: () -> Unit, onError: () -> Unit
    ) -> Unit,
) : AdapterBase<ViewHolderBase<unnamed.ContentItem>, unnamed.ContentItem>(
    contentsViewModel.state.value.list, interval, adDistribution, parentId
) {

    /**
     * Scans items in order and converts the first matching data index with getItemInListPosition.
     * For duplicate ids only the first match counts. The result is -1 when no item has that id.
     */
    override fun getAdapterItemPosition(id: UUID): Int {
        items.forEachIndexed { position, item ->
            if (item.id == id) return getItemInListPosition(position)
        }
        return -1
    }

    override fun getItemIdOfPosition(position: Int) = getDataAtPosition(position).id

    /**
     * AdapterBase reports ad rows with a negative type, and those pass through unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        val superType = super.getItemViewType(position)

        return when {
            // AD view
            superType < 0 -> superType

            else -> {
                val content = getDataAtPosition(position)
                val interval = content.type.typeInterval()
                position + interval
            }
        }
    }

    /**
     * Each ad row gets the hosting activity and the course and lesson ids of the state's current
     * lesson. When no lesson is loaded, both ids are null.
     */
    override fun onCreateAdView(parent: ViewGroup, position: Int): NativeBannerAdContentViewHolder {
        val binding = NativeAdListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val adActivity = activity
        val lesson = contentsViewModel.state.value.lesson
        return NativeBannerAdContentViewHolder(
            binding,
            position,
            adActivity,
            lesson?.courseId,
            lesson?.id,
            onTrackEvent,
            onShowLearniaAd,
        )
    }

    /**
     * position here is the packed value made by getItemViewType, not a plain adapter position.
     */
    override fun onCreateView(parent: ViewGroup, position: Int): ContentViewHolder {
        return when (ContentType.fromIntervaledPosition(position)) {
            ContentType.Text -> TextContentViewHolder(
                TextContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            ContentType.Video -> VideoContentViewHolder(
                VideoContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            ContentType.Audio -> AudioContentViewHolder(
                AudioContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            ContentType.Image -> ImageContentViewHolder(
                ImageContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            ContentType.Album -> AlbumContentViewHolder(
                AlbumContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            // A row whose type decodes to NotSpecified cannot be displayed and fails row creation
            // with an exception.
            ContentType.NotSpecified -> throw Exception("ContentType is not specified")
        }
    }

    /**
     * Base for all content rows. It adds renderParent, which each subclass calls after binding its
     * own content.
     */
    abstract inner class ContentViewHolder(view: View) :
        ViewHolderBase<unnamed.ContentItem>(view) {

        abstract override fun bind(item: unnamed.ContentItem, position: Int)

        fun renderParent(
            model: ContentModel,
            parentBinding: ParentContentPreviewLayoutBinding
        ) {
            // The parent preview is filled only when both parent and parentId are present and
            // parentId is not the empty UUID. Otherwise the parent binding is left as it is.
            if (model.parent != null && model.parentId != null && model.parentId != emptyUuid()) {
                parentBinding.parentContent = model.parent
                parentBinding.executePendingBindings()

                parentBinding.clickListener = View.OnClickListener {
                    // The callback receives this adapter as well as the parent model.
                    onParentClick?.invoke(model.parent!!, this@ContentsAdapter)
                }
            }
        }
    }

    /**
     * Video row. Each bind shows the freshest state for the item and then resolves its download
     * status through renderItem.
     */
    inner class VideoContentViewHolder(private val _binding: VideoContentBinding) :
        ContentViewHolder(_binding.root) {

        override fun bind(item: unnamed.ContentItem, position: Int) {
            // The item from the view model state wins over the passed item when an entry with the
            // same id exists. This keeps download progress current even when the adapter's own
            // copy is stale.
            val contentItem =
                contentsViewModel.state.value.list.firstOrNull { it.id == item.id } ?: item
            with(_binding) {
                content = contentItem

                clickListener = View.OnClickListener {
                    // These listeners read content at click time, so they see the copy with the
                    // status that renderItem set later.
                    onClick?.invoke(content!!)
                }

                downloadButtonClickListener = View.OnClickListener {
                    onDownloadButtonClick?.invoke(content!!)
                }

                longClickListener = View.OnLongClickListener {
                    onLongClick?.invoke(content!!)
                    true
                }

                executePendingBindings()

                // renderParent and renderItem run after the first executePendingBindings.
                // renderItem replaces content with a copy and binds again.
                renderParent(contentItem.model, parentContent)

                renderItem(contentItem)
            }
        }

        /**
         * Only Progress payloads are handled, and any other payload type is ignored. first throws
         * if the state list has no item with the payload's id. The row is rebound from state
         * without re-running the file check in renderItem.
         */
        override fun update(payload: List<UpdatePayload>) {
            payload.forEach {
                when (it) {
                    is unnamed.ContentPayload.Progress -> {
                        with(_binding) {
                            contentsViewModel.state.value.list.first { item ->
                                item.id == it.id
                            }.apply {
                                content = this
                                executePendingBindings()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        /**
         * Decides which download status the row shows, then notifies onObserve and queryState with
         * the item.
         */
        private fun renderItem(item: unnamed.ContentItem) {
            with(_binding) {
                try {
                    val downloadStatus = when (item.status) {
                        // An in-progress status (PENDING or DOWNLOADING) is shown unchanged,
                        // without checking the file.
                        ContentDownloadState.PENDING, ContentDownloadState.DOWNLOADING -> {
                            content?.copy(status = item.status)
                        }

                        else -> {
                            val model = item.model
                            // Every other status is replaced by the result of isFileValid. For
                            // example, an item marked NOT_DOWNLOADED whose file check returns true
                            // is shown as DOWNLOADED.
                            if (model.isFileValid(root.context)) {
                                content?.copy(status = ContentDownloadState.DOWNLOADED)
                            } else {
                                content?.copy(status = ContentDownloadState.NOT_DOWNLOADED)
                            }
                        }
                    }

                    // The copy is taken from the binding's content, which bind has just set to
                    // this item, so fields other than status come from the same object.
                    content = downloadStatus
                    onObserve?.invoke(item)
                    queryState?.invoke(item)
                } catch (e: ValidationException) {
                    // A ValidationException shows the row as STORAGE_NOT_FOUND. The content id and
                    // storage type are passed to SentryLogcatAdapter.e.
                    content = content?.copy(
                        status = ContentDownloadState.STORAGE_NOT_FOUND
                    )
                    SentryLogcatAdapter.e(
                        "DownloadTiming",
                        "renderItem StorageNotFoundException contentId=${item.id} storageType=${item.model.storageType}",
                        e,
                    )
                }
                // Runs in both the success and the ValidationException path, so the row is redrawn
                // with whichever status was set.
                executePendingBindings()
            }
        }
    }

    /**
     * Audio row. Its bind, update and renderItem work like the video row's, with a waveform seek
     * bar added.
     */
    inner class AudioContentViewHolder(private val _binding: AudioContentBinding) :
        ContentViewHolder(_binding.root) {

        override fun bind(item: unnamed.ContentItem, position: Int) {
            val contentItem =
                contentsViewModel.state.value.list.firstOrNull { it.id == item.id } ?: item

            with(_binding) {
                content = contentItem

                clickListener = View.OnClickListener {
                    onClick?.invoke(content!!)
                }

                playClickListener = View.OnClickListener {
                    onDownloadButtonClick?.invoke(content!!)
                }

                longClickListener = View.OnLongClickListener {
                    onLongClick?.invoke(content!!)
                    true
                }

                // The waveform listener is attached only when the item carries one. A null
                // listener leaves any listener set by an earlier bind in place.
                val listener = contentItem.audioWaveProgressListener
                listener?.let { waveformSeekBar.setOnProgressListener(it) }

                executePendingBindings()

                renderParent(contentItem.model, parentContent)

                renderItem(contentItem)
            }
        }

        /**
         * The fresh item from state may carry a different progress listener, so it is re-attached
         * here before rebinding.
         */
        override fun update(payload: List<UpdatePayload>) {
            payload.forEach {
                when (it) {
                    is unnamed.ContentPayload.Progress -> {
                        with(_binding) {
                            contentsViewModel.state.value.list.first { item -> item.id == it.id }
                                .apply {
                                    content = this

                                    val listener = audioWaveProgressListener
                                    listener?.let { waveformSeekBar.setOnProgressListener(it) }

                                    executePendingBindings()
                                }
                        }
                    }

                    else -> {}
                }
            }
        }

        /**
         * Same status rules as the video row: an in-progress status is kept, any other status
         * comes from isFileValid, and a ValidationException shows STORAGE_NOT_FOUND.
         */
        private fun renderItem(item: unnamed.ContentItem) {
            with(_binding) {
                try {
                    val downloadStatus = when (item.status) {
                        ContentDownloadState.PENDING, ContentDownloadState.DOWNLOADING -> {
                            content?.copy(status = item.status)
                        }

                        else -> {

                            val model = item.model
                            if (model.isFileValid(root.context)) {
                                content?.copy(status = ContentDownloadState.DOWNLOADED)
                            } else {
                                content?.copy(status = ContentDownloadState.NOT_DOWNLOADED)
                            }
                        }
                    }

                    content = downloadStatus
                    onObserve?.invoke(item)
                    queryState?.invoke(item)
                } catch (e: ValidationException) {
                    content = content?.copy(
                        status = ContentDownloadState.STORAGE_NOT_FOUND
                    )
                    SentryLogcatAdapter.e(
                        "DownloadTiming",
                        "renderItem StorageNotFoundException contentId=${item.id} storageType=${item.model.storageType}",
                        e,
                    )
                }
                executePendingBindings()
            }
        }
    }

    /**
     * Image row. It has no download-status handling and no update override.
     */
    inner class ImageContentViewHolder(private val _binding: ImageContentBinding) :
        ContentViewHolder(_binding.root) {

        override fun bind(item: unnamed.ContentItem, position: Int) {
            with(_binding) {
                content = item
                // Visibility is forced to VISIBLE on each bind, whatever a previous use of this
                // row left behind.
                imageContentImage.visibility = View.VISIBLE
                clickListener = View.OnClickListener {
                    // The callback gets the model and the ImageView itself, for example to use it
                    // as a transition source.
                    onImageClick?.invoke(content!!.model, imageContentImage)
                }
                executePendingBindings()

                renderParent(item.model, parentContent)
            }
        }
    }

    /**
     * Text row: binds the content and the parent preview only.
     */
    inner class TextContentViewHolder(private val _binding: TextContentBinding) :
        ContentViewHolder(_binding.root) {

        override fun bind(item: unnamed.ContentItem, position: Int) {
            with(_binding) {
                content = item
                executePendingBindings()

                renderParent(item.model, parentContent)
            }
        }
    }

    /**
     * _binding is public because AlbumSliderAdapter reads its root context to open the image
     * viewer.
     */
    inner class AlbumContentViewHolder(val _binding: AlbumContentBinding) :
        ContentViewHolder(_binding.root) {
        override fun bind(item: unnamed.ContentItem, position: Int) {
            _binding.content = item
            _binding.executePendingBindings()

            renderParent(item.model, _binding.parentContent)

            renderItem(item)
        }

        private fun renderItem(item: unnamed.ContentItem) {
            // Carousel items are built from imageFilePaths on every bind, in the same order, so
            // AlbumSliderAdapter's indexes match the carousel's.
            val list = item.model.imageFilePaths.map { CarouselItem(it) }

            _binding.apply {
                // A new listener is set on each bind, so slides always read the current item's
                // list. The listener and the indicator are set before setData.
                albumContentImageSlider.setCarouselListener(
                    AlbumSliderAdapter(list, this@AlbumContentViewHolder)
                )

                albumContentImageSlider.setIndicator(sliderIndicator)
                sliderIndicator.isVisible = true

                // The carousel is tied to a lifecycle only when the binding has a lifecycleOwner.
                lifecycleOwner?.let {
                    albumContentImageSlider.registerLifecycle(it)
                }

                albumContentImageSlider.setData(list)
            }
        }
    }

    /**
     * The notify is posted to the RecyclerView's queue, so it runs on a later pass rather than
     * inside the caller's frame. When recyclerView is null, nothing happens. The position is
     * resolved inside the post, so it reflects the list at that moment.
     */
    fun updateItem(content: ContentModel, payload: ContentPayload) {
        recyclerView?.post {
            notifyItemChanged(getAdapterItemPosition(content.id), payload)
        }
    }

    /**
     * Same as the overload above, but keyed by id for callers that only have the content id.
     */
    fun updateItem(contentId: UUID, payload: ContentPayload) {
        recyclerView?.post {
            notifyItemChanged(getAdapterItemPosition(contentId), payload)
        }
    }
}
