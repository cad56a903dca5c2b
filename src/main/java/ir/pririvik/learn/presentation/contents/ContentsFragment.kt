/*
 * Shows the contents of one lesson as a list and turns user actions on it into view model events.
 * onCreateView sends the start event with the lesson id from the navigation arguments.
 * registerEvents then collects the view model's UI events, and a ContentLoaded event builds a
 * ContentsAdapter whose callbacks send clicks, long clicks, download requests and parent jumps
 * back to this fragment. Downloads, playback and file deletion first go through
 * activityInterface.handleStoragePermission, and downloads also get a free-space check. For audio
 * rows, audioListenerJobs keeps the coroutines that copy the shared player's progress and state
 * flows into per-item events, so a later call can cancel them.
 */
package ir.pririvik.learn.presentation.contents

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.ActionOnlyNavDirections
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.stfalcon.imageviewer.StfalconImageViewer
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.android.core.SentryLogcatAdapter
import ir.pririvik.framework.storage.StorageType
import ir.pririvik.framework.ui.ImageLoader
import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.content.ContentType
import ir.pririvik.learn.domain.model.lesson.LessonModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.databinding.ContentsFragmentBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rm.com.audiowave.OnProgressListener
import java.util.UUID
import unnamed.ContentItem
import unnamed.ContentPayload
import unnamed.ContentDownloadState
import unnamed.ContentsState
import unnamed.Destination
import unnamed.PlaybackState
import unnamed.StorageNotFoundException
import unnamed.UiEvent
import unnamed.applyDefaults
import unnamed.formatSize
import unnamed.isOnInternalStorage
import unnamed.isOnOtg
import unnamed.isOnSdCard
import unnamed.preload
import unnamed.showSnackbar
import unnamed.startActivitySafely
import unnamed.toUuid

/**
 * Hilt injects this fragment. The view model comes from viewModels(), so it is scoped to this
 * fragment and outlives configuration changes of the view.
 */
@AndroidEntryPoint
class ContentsFragment : Hilt_ContentsFragment<ContentsViewModel, ContentsFragmentBinding>() {

    /**
     * Assigned in onCreateView from a fresh inflation each time the view is created, before
     * anything in this class reads binding.
     */
    override var _binding: ContentsFragmentBinding? = null
    /**
     * lessonId and contentToScrollTo are strings that are turned into UUIDs with toUuid.
     * checkRestrictions is passed unchanged into the start event.
     */
    private val args: ContentsFragmentArgs by navArgs()
    override val viewModel: ContentsViewModel by viewModels()
    /**
     * Maps an audio content id to the four collector jobs started by setAudioPlayerListeners. A
     * repeat call for the same id cancels the stored jobs first, so one item keeps one set of
     * listeners instead of adding more.
     */
    private val audioListenerJobs = mutableMapOf<UUID, List<Job>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater, not the inflater passed in, and without
        // attaching to container. The root is returned, and the fragment manager attaches it.
        _binding = ContentsFragmentBinding.inflate(layoutInflater)
        // Lets data-bound expressions in the layout observe LiveData from the bound view model for
        // as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Runs on every view creation, including a return from the back stack, so the view model
        // gets the lesson id again each time the view is rebuilt.
        viewModel.onEvent(ContentEvent.StartEvent(
            lessonId = args.lessonId.toUuid(),
            checkRestrictions = args.checkRestrictions
        ))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the list and its swipe-refresh layout are set up here. The adapter is attached
        // later by showContentList, once the lesson has loaded.
        initialize(binding.contentsRecyclerView, binding.contentListSwipeRefreshLayout)
        // Collectors start only after the view exists, because they run on viewLifecycleOwner's
        // scope and read binding.
        registerEvents()
    }

    private fun registerEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted content id asks the adapter to update that row with a Progress payload.
            // An id that arrives before an adapter is set, or while the adapter is of another
            // type, is dropped by the safe cast and return@collect.
            viewModel.viewHolderPayloads.collect { contentId: UUID ->
                val adapter = binding.contentsRecyclerView.adapter as? ContentsAdapter ?: return@collect
                adapter.updateItem(contentId, ContentPayload.Progress(contentId))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each event is handled inside one try block. An exception while handling one event is
            // logged by the outer catch, and the collector keeps running for the next event.
            viewModel.uiEvent.collect { event: UiEvent ->
                try {
                    when (event) {
                        is UiEvent.ContentLoaded -> {
                            (viewModel.state.value as ContentsState).lesson?.title?.let { setToolbarTitle(it) }
                            // A null lesson throws at !! and falls to the outer catch, so the list
                            // is not shown for that event.
                            val lesson = (viewModel.state.value as ContentsState).lesson!!
                            // Beyond the comment below: an empty contents list makes get(0) throw.
                            // That is swallowed too, so the list is still shown.
                            try {
                                lesson.contents?.get(0)?.preload(requireContext())
                            } catch (e: Exception) {
                                // Preloading the first content is optional
                            }
                            // showContentList builds a new adapter each time, so every later
                            // ContentLoaded replaces the whole list.
                            showContentList(lesson)
                        }
                        is UiEvent.ShowSnackbar -> {
                            binding.root.showSnackbar(
                                event.message.resolve(requireContext()),
                            )
                        }
                        is UiEvent.Unauthorized -> {
                            // Uses the global auth action, so it works from this screen without a
                            // local action to that flow.
                            activityInterface.navigate(ActionOnlyNavDirections(R.id.action_global_auth_flow))
                        }
                        is UiEvent.ScreenTitle -> {
                            activityInterface.setToolbarTitle(event.title.resolve(requireContext()))
                        }
                        is UiEvent.OpenUrl -> {
                            requireContext().startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                        }
                        is UiEvent.NavigateUp -> {
                            activityInterface.navigateUp()
                        }
                        is UiEvent.Navigate -> {
                            val destination = event.destination
                            // A Url destination leaves the app through an ACTION_VIEW intent.
                            // Every other destination is handled by navigating with
                            // event.directions.
                            if (destination is Destination.Url) {
                                requireContext().startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(destination.url)))
                            } else {
                                activityInterface.navigate(event.directions)
                            }
                        }
                        is UiEvent.Generic -> {
                            // Generic events are matched by comparing their identifier with the
                            // view model's identifier properties. An identifier that matches none
                            // of the four branches is ignored.
                            when (event.identifier) {
                                viewModel.tryVideoContentDownloadGenericUiEventIdentifier -> {
                                    // The download request goes through these steps. First,
                                    // storage permission is requested for the content's own
                                    // storageType. Inside that callback, free and total space are
                                    // read for the same storage type. Only then is either the
                                    // download event sent or a bottom sheet shown explaining the
                                    // lack of space.
                                    try {
                                        val content = (event.data as ContentItem).model
                                        Log.d("DownloadTiming", "download button click received, contentId=${content.id}")
                                        val lesson = (viewModel.state.value as ContentsState).lesson!!
                                        // The space check and the download run inside the callback
                                        // given to handleStoragePermission, not at this point in
                                        // the handler.
                                        activityInterface.handleStoragePermission(content.storageType) {
                                            Log.d("DownloadTiming", "handleStoragePermission granted, contentId=${content.id}")
                                            val freeSpace = StorageType.getFreeSpace(content.storageType, requireContext())
                                            val totalSpace = StorageType.getTotalSpace(content.storageType, requireContext())
                                            Log.d("DownloadTiming", "freeSpace/totalSpace resolved, contentId=${content.id}")
                                            // The check needs strictly more free space than the
                                            // file size. If freeSpace equals fileSize, the
                                            // not-enough-space branch runs. One more unit of free
                                            // space starts the download.
                                            if (freeSpace > content.fileSize) {
                                                // The label packs the course, lesson, content id,
                                                // storage, size and space figures into one string,
                                                // with | and spaces as separators.
                                                viewModel.trackEvent(
                                                    category = "VideoContent",
                                                    action = "DownloadStart",
                                                    "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${content.lessonId} contentId:${content.id} storage:${content.storageType} fileSize:${content.fileSizeInMb} available:${formatSize(freeSpace)} total:${formatSize(totalSpace)}"
                                                )
                                                // event.data is cast again rather than reusing
                                                // content, because DownloadContentEvent takes the
                                                // ContentItem wrapper, not its model.
                                                viewModel.onEvent(ContentEvent.DownloadContentEvent(event.data as ContentItem))
                                            } else {
                                                viewModel.trackEvent(
                                                    category = "VideoContent",
                                                    action = "NotEnoughSpaceToDownload",
                                                    "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${content.lessonId} contentId:${content.id} storage:${content.storageType} fileSize:${content.fileSizeInMb} available:${formatSize(freeSpace)} total:${formatSize(totalSpace)}"
                                                )
                                                // applyDefaults is applied before the title and
                                                // message are set. The bottom sheet wraps its
                                                // content height.
                                                val dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).applyDefaults()
                                                dialog.title(R.string.no_storage_space_title)
                                                // The format arguments are, in order, the storage
                                                // label, the size in MB and the formatted free
                                                // space. The placeholders in the string resource
                                                // must follow that order.
                                                dialog.message(
                                                    text = String.format(
                                                        getString(R.string.no_storage_space_message),
                                                        StorageType.getLabel(content.storageType, requireContext()),
                                                        content.fileSizeInMb,
                                                        formatSize(freeSpace)
                                                    )
                                                )
                                                dialog.positiveButton(text = getString(R.string.ok)) {
                                                    dialog.dismiss()
                                                }
                                                dialog.show()
                                            }
                                        }
                                    } catch (e: StorageNotFoundException) {
                                        // A missing storage is logged with the content id and
                                        // storage type. The item's state is then set to
                                        // STORAGE_NOT_FOUND through the view model.
                                        val content = (event.data as ContentItem).model
                                        SentryLogcatAdapter.e(
                                            "DownloadTiming",
                                            "tryVideoContentDownload StorageNotFoundException contentId=${content.id} storageType=${content.storageType}",
                                            e
                                        )
                                        viewModel.onEvent(ContentEvent.ContentStateUpdateEvent(event.data as ContentItem, ContentDownloadState.STORAGE_NOT_FOUND))
                                    } catch (e: Exception) {
                                        // Any other failure is only logged, and no download event
                                        // is sent.
                                        SentryLogcatAdapter.e("ContentsFragment", "tryVideoContentDownload failed", e)
                                    }
                                }
                                // Same steps as the video branch, but tracked under the
                                // AudioContent category and without the timing logs. A
                                // StorageNotFoundException here updates the state without logging.
                                viewModel.tryAudioContentDownloadGenericUiEventIdentifier -> {
                                    try {
                                        val content = (event.data as ContentItem).model
                                        val lesson = (viewModel.state.value as ContentsState).lesson!!
                                        activityInterface.handleStoragePermission(content.storageType) {
                                            val freeSpace = StorageType.getFreeSpace(content.storageType, requireContext())
                                            val totalSpace = StorageType.getTotalSpace(content.storageType, requireContext())
                                            if (freeSpace > content.fileSize) {
                                                viewModel.trackEvent(
                                                    category = "AudioContent",
                                                    action = "DownloadStart",
                                                    "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${content.lessonId} contentId:${content.id} storage:${content.storageType} fileSize:${content.fileSizeInMb} available:${formatSize(freeSpace)} total:${formatSize(totalSpace)}"
                                                )
                                                viewModel.onEvent(ContentEvent.DownloadContentEvent(event.data as ContentItem))
                                            } else {
                                                viewModel.trackEvent(
                                                    category = "AudioContent",
                                                    action = "NotEnoughSpaceToDownload",
                                                    "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${content.lessonId} contentId:${content.id} storage:${content.storageType} fileSize:${content.fileSizeInMb} available:${formatSize(freeSpace)} total:${formatSize(totalSpace)}"
                                                )
                                                val dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).applyDefaults()
                                                dialog.title(R.string.no_storage_space_title)
                                                dialog.message(
                                                    text = String.format(
                                                        getString(R.string.no_storage_space_message),
                                                        StorageType.getLabel(content.storageType, requireContext()),
                                                        content.fileSizeInMb,
                                                        formatSize(freeSpace)
                                                    )
                                                )
                                                dialog.positiveButton(text = getString(R.string.ok)) {
                                                    dialog.dismiss()
                                                }
                                                dialog.show()
                                            }
                                        }
                                    } catch (e: StorageNotFoundException) {
                                        viewModel.onEvent(ContentEvent.ContentStateUpdateEvent(event.data as ContentItem, ContentDownloadState.STORAGE_NOT_FOUND))
                                    } catch (e: Exception) {
                                        SentryLogcatAdapter.e("ContentsFragment", "tryAudioContentDownload failed", e)
                                    }
                                }
                                viewModel.playAudioGenericUiEventIdentifier -> {
                                    val contentItem = event.data as ContentItem
                                    // Permission is asked for the storage that
                                    // StorageType.fromPath finds for the file's path. The download
                                    // branches above use the content's storageType field instead.
                                    activityInterface.handleStoragePermission(
                                        StorageType.fromPath(contentItem.model.getPath(requireContext()), requireContext())
                                    ) {
                                        playAudio(contentItem)
                                    }
                                }
                                viewModel.playAudioByPlayButtonGenericUiEventIdentifier -> {
                                    val contentItem = event.data as ContentItem
                                    // The play button toggles playback. PLAYING pauses. STOPPED
                                    // sends a content click so the view model decides how to start
                                    // the item. Any other state, such as PAUSED, resumes.
                                    when (activityInterface.getAudioPlaybackState(contentItem.id).value as PlaybackState) {
                                        PlaybackState.PLAYING -> activityInterface.pauseAudio()
                                        PlaybackState.STOPPED -> viewModel.onEvent(ContentEvent.ContentClickEvent(contentItem))
                                        else -> activityInterface.resumeAudio()
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                } catch (e: Exception) {
                    // The event itself is written into the message, so its string form appears in
                    // the log.
                    SentryLogcatAdapter.e("ContentsFragment", "uiEvent handling failed for $event", e)
                }
            }
        }
    }

    /**
     * Called through the adapter's onObserve callback. Video and audio items start observation in
     * the view model, and all other types are ignored.
     */
    private fun setContentItemObserver(content: ContentItem) {
        when (content.type) {
            ContentType.Video -> {
                viewModel.onEvent(ContentEvent.ObserveVideoContentEvent(content))
            }
            ContentType.Audio -> {
                viewModel.onEvent(ContentEvent.ObserveAudioContentEvent(content))
                // An audio row observed while its item is already playing gets its player
                // listeners attached right away, so the row follows the live progress without
                // waiting for a new play.
                if (activityInterface.getAudioPlaybackState(content.id).value == PlaybackState.PLAYING) {
                    setAudioPlayerListeners(content)
                }
            }
            else -> {}
        }
    }

    /**
     * Each call cancels the coroutines started earlier for the same item and starts four new ones
     * on the view lifecycle scope. They run until the view is destroyed or the next call for that
     * item.
     */
    private fun setAudioPlayerListeners(content: ContentItem) {
        // Cancelling and removing the old jobs before launching new ones keeps at most one job
        // list per content id in the map.
        audioListenerJobs.remove(content.id)?.forEach { it.cancel() }
        val jobs = mutableListOf<Job>()
        jobs += viewLifecycleOwner.lifecycleScope.launch {
            // The progress flow belongs to the one shared player. When the player's current
            // content id is this item, the progress is forwarded. Otherwise this row is reset to 0
            // and given the inert listener, so its waveform ignores touches.
            activityInterface.audioPlaybackProgress.collect { progress: Float ->
                if (activityInterface.audioPlayerViewModel.contentId == content.id) {
                    viewModel.onEvent(ContentEvent.AudioPlaybackProgressEvent(content, progress))
                } else {
                    viewModel.onEvent(ContentEvent.AudioPlaybackProgressEvent(content, 0f))
                    viewModel.onEvent(ContentEvent.AudioWaveProgressListenerEvent(content, getRawAudioWaveProgressListener()))
                }
            }
        }
        jobs += viewLifecycleOwner.lifecycleScope.launch {
            // Same rule for the time text: while another item is the player's current one, this
            // row's text is set to an empty string.
            activityInterface.audioPlaybackProgressString.collect { progressString: String ->
                if (activityInterface.audioPlayerViewModel.contentId == content.id) {
                    viewModel.onEvent(ContentEvent.AudioPlaybackProgressStringEvent(content, progressString))
                } else {
                    viewModel.onEvent(ContentEvent.AudioPlaybackProgressStringEvent(content, ""))
                    viewModel.onEvent(ContentEvent.AudioWaveProgressListenerEvent(content, getRawAudioWaveProgressListener()))
                }
            }
        }
        jobs += viewLifecycleOwner.lifecycleScope.launch {
            // One-time check at launch. If the item is already playing, it gets the seeking
            // listener and its current state straight away, apart from the state collector below.
            if (activityInterface.getAudioPlaybackState(content.id).value == PlaybackState.PLAYING) {
                viewModel.onEvent(ContentEvent.AudioWaveProgressListenerEvent(content, getAudioWaveProgressListener()))
                viewModel.onEvent(ContentEvent.AudioPlaybackStateEvent(content, activityInterface.getAudioPlaybackState(content.id).value as PlaybackState))
            }
        }
        jobs += viewLifecycleOwner.lifecycleScope.launch {
            // PLAYING and PAUSED give the waveform the seeking listener. Any other state swaps in
            // the inert listener, so touching the waveform does nothing.
            activityInterface.getAudioPlaybackState(content.id).collect { state: PlaybackState ->
                viewModel.onEvent(ContentEvent.AudioPlaybackStateEvent(content, state))
                when (state) {
                    PlaybackState.PLAYING, PlaybackState.PAUSED -> {
                        viewModel.onEvent(ContentEvent.AudioWaveProgressListenerEvent(content, getAudioWaveProgressListener()))
                    }
                    else -> {
                        viewModel.onEvent(ContentEvent.AudioWaveProgressListenerEvent(content, getRawAudioWaveProgressListener()))
                    }
                }
            }
        }
        // Stored after all four launches, so the next call for this id cancels exactly these jobs.
        audioListenerJobs[content.id] = jobs
    }

    /**
     * Dragging the waveform pauses the player when a touch starts, seeks on each user move and
     * resumes on release. Progress changes with fromUser false are ignored, so playback updates
     * pushed to the view do not trigger seeks.
     */
    fun getAudioWaveProgressListener(): OnProgressListener {
        val listener = object : OnProgressListener {
            override fun onStopTrackingTouch(progress: Float) {
                activityInterface.resumeAudio()
            }

            override fun onStartTrackingTouch(progress: Float) {
                activityInterface.pauseAudio()
            }

            override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                if (fromUser) {
                    activityInterface.seekAudioPlayerTo(progress)
                }
            }

        }
        return listener
    }

    /**
     * Every callback is empty. This listener is given to rows whose audio is not the player's
     * current item or is neither playing nor paused.
     */
    fun getRawAudioWaveProgressListener(): OnProgressListener {
        val listener = object : OnProgressListener {
            override fun onStopTrackingTouch(progress: Float) {}

            override fun onStartTrackingTouch(progress: Float) {}

            override fun onProgressChanged(progress: Float, fromUser: Boolean) {}

        }
        return listener
    }

    fun showContentList(lesson: LessonModel) {
        // Each callback below turns an adapter action into a view model event or a call on this
        // fragment. parentId is contentToScrollTo as a UUID, or null when that argument is absent.
        binding.contentsRecyclerView.adapter = ContentsAdapter(
            contentsViewModel = viewModel,
            activity = requireActivity(),
            interval = lesson.adDelta,
            adDistribution = lesson.adDistribution,
            parentId = args.contentToScrollTo?.toUuid(),
            onObserve = { contentItem ->
                setContentItemObserver(contentItem)
            },
            onClick = { contentItem ->
                var path: String? = null
                try {
                    // path is declared outside the try so the catch can put it in the log. It
                    // stays null if getPath itself throws.
                    path = contentItem.model.getPath(requireContext())
                    // The click reaches the view model only through the permission callback for
                    // the storage found from the file's path.
                    activityInterface.handleStoragePermission(
                        StorageType.fromPath(path, requireContext())
                    ) {
                        viewModel.onEvent(ContentEvent.ContentClickEvent(contentItem))
                    }
                } catch (e: StorageNotFoundException) {
                    // Besides the ids, the log records the resolved path, the internal mount and
                    // default download paths, and the list of available storage types, so the
                    // missing storage can be traced.
                    SentryLogcatAdapter.e(
                        "DownloadTiming",
                        "content onClick StorageNotFoundException contentId=${contentItem.id} storageType=${contentItem.model.storageType} resolvedPath=$path internalRoot=${StorageType.getMountPath(StorageType.INTERNAL, requireContext())} internalDownloadPath=${StorageType.getDefaultPath(StorageType.INTERNAL, requireContext())} availableStorages=${StorageType.getAvailableTypes(requireContext())}",
                        e
                    )
                    viewModel.onEvent(ContentEvent.ContentStateUpdateEvent(contentItem, ContentDownloadState.STORAGE_NOT_FOUND))
                }
            },
            onImageClick = { content, imageView ->
                imageContentClick(content, imageView)
            },
            onDownloadButtonClick = { content ->
                viewModel.onEvent(ContentEvent.ContentDownloadButtonClickEvent(content))
            },
            onParentClick = { content, adapter ->
                if (content.lessonId == lesson.id) {
                    // A parent in the same lesson is scrolled to within this adapter. A parent in
                    // another lesson opens this screen again with that lesson's id, true and the
                    // parent's content id.
                    adapter.scrollToItem(content.id)
                } else {
                    activityInterface.navigate(ContentsFragmentDirections.toContentsSelf(
                        content.lessonId.toString(),
                        true,
                        content.id.toString()
                    ))
                }
            },
            onLongClick = { content ->
                contentItemLongClick(content)
            },
            queryState = { content ->
                viewModel.onEvent(ContentEvent.ContentStateRequestEvent(content))
            },
            onTrackEvent = { category, action, label ->
                viewModel.trackEvent(category, action, label)
            },
            onShowLearniaAd = { context, adUnitId, adContainerView, tag, onAdShown, onAdFailed ->
                viewModel.onEvent(ContentEvent.ShowLearniaAdEvent(context, adUnitId!!, adContainerView, tag, onAdFailed, onAdShown))
            },
        )
    }

    /**
     * Tracks the play, then starts the shared player with this item's path, id and lesson id. The
     * secret key is passed only when the model is encrypted. Last, the row's player listeners are
     * attached.
     */
    internal fun playAudio(content: ContentItem) {
        val lesson = (viewModel.state.value as ContentsState).lesson!!
        viewModel.trackEvent(
            category = "AudioContent",
            action = "Play",
            "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${lesson.id} contentId:${content.id}"
        )
        val audioPath = content.model.getPath(requireContext())
        if (content.model.encrypted) {
            activityInterface.playAudio(audioPath, content.id, lesson.id, content.model.secretKey)
        } else {
            activityInterface.playAudio(audioPath, content.id, lesson.id)
        }
        setAudioPlayerListeners(content)
    }

    /**
     * The image is blocked only when the course cannot be played on this device and the lesson is
     * not free. Otherwise a full-screen viewer opens with that single image, with the status bar
     * hidden and a transition from the tapped view.
     */
    private fun imageContentClick(content: ContentModel, imageView: ImageView) {
        val lesson = (viewModel.state.value as ContentsState).lesson!!
        if (!lesson.courseCanBePlayedOnDevice && !lesson.free) {
            val contentListCoordinatorLayout: ConstraintLayout = binding.contentListCoordinatorLayout
            contentListCoordinatorLayout.showSnackbar(getString(R.string.playback_not_allowed_on_device_error_message))
        } else {
            StfalconImageViewer.Builder<String>(requireContext(), arrayListOf(content.imageFilePath)) { view, image ->
                ImageLoader.loadImage(view, image)
            }
                .withHiddenStatusBar(true)
                .withTransitionFrom(imageView)
                .withDismissListener {
                    // Sets the tapped thumbnail visible again when the viewer is dismissed.
                    imageView.visibility = View.VISIBLE
                }
                .show(true)
        }
    }

    /**
     * Long-press menu for video and audio items only, with options chosen by download state.
     * DOWNLOADED offers delete, details and reset. DOWNLOADING offers stop. NOT_DOWNLOADED or
     * PENDING offers reset. Any other state, such as STORAGE_NOT_FOUND, shows no menu.
     */
    private fun contentItemLongClick(content: ContentItem){
        if (content.type == ContentType.Video || content.type == ContentType.Audio) {
            val options = if (content.status == ContentDownloadState.DOWNLOADED) {
                arrayOf<CharSequence>(
                    getString(R.string.delete_file_prompt),
                    getString(R.string.content_file_detail_title),
                    getString(R.string.reset_content_state_prompt)
                )
            } else if (content.status == ContentDownloadState.DOWNLOADING) {
                arrayOf<CharSequence>(getString(R.string.stop_download_prompt))
            } else if (content.status == ContentDownloadState.NOT_DOWNLOADED || content.status == ContentDownloadState.PENDING) {
                arrayOf<CharSequence>(getString(R.string.reset_content_state_prompt))
            } else return
            // The tapped option is identified by comparing its text with each prompt's string
            // resource, not by its index in the list.
            val lesson = (viewModel.state.value as ContentsState).lesson!!
            MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).applyDefaults().listItems(
                items = options.toList(),
                waitForPositiveButton = false
            ) { _, _, text ->
                if (text == getString(R.string.stop_download_prompt)) {
                    viewModel.trackEvent(
                        category = "Content",
                        action = "StopDownload[ContextMenu]",
                        "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${lesson.id} contentId:${content.id}"
                    )
                    // Stopping also deletes the file on disk right after the stop request is sent.
                    // No permission request is made first.
                    viewModel.onEvent(ContentEvent.StopDownloadRequestEvent(content))
                    content.model.deleteFile(requireContext())
                }
                if (text == getString(R.string.delete_file_prompt)) {
                    activityInterface.handleStoragePermission(
                        StorageType.fromPath(content.model.getPath(requireContext()), requireContext())
                    ) {
                        // If this item is playing or paused, the shared player is stopped before
                        // its file is deleted.
                        if (activityInterface.getAudioPlaybackState(content.id).value == PlaybackState.PLAYING ||
                            activityInterface.getAudioPlaybackState(content.id).value == PlaybackState.PAUSED
                        ) {
                            activityInterface.stopAudio()
                        }
                        viewModel.trackEvent(
                            category = "Content",
                            action = "RemoveFile[ContextMenu]",
                            "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${lesson.id} contentId:${content.id}"
                        )
                        // The delete event is sent only when deleteFile returns true. On failure,
                        // a dialog names the storage holding the path, checked in order as
                        // internal, SD card, then OTG, with a general label if none match, and
                        // shows the path itself.
                        if (content.model.deleteFile(requireContext())) {
                            viewModel.onEvent(ContentEvent.DeleteDownloadRequestEvent(content))
                        } else {
                            val filePath = content.model.getPath(requireContext())
                            val storageLabelRes = when {
                                requireContext().isOnInternalStorage(filePath) -> StorageType.getLabelRes(StorageType.INTERNAL)
                                requireContext().isOnSdCard(filePath) -> StorageType.getLabelRes(StorageType.SDCARD)
                                requireContext().isOnOtg(filePath) -> StorageType.getLabelRes(StorageType.OTG)
                                else -> R.string.general_storage_text
                            }
                            val storageLabel = getString(storageLabelRes)
                            val dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).applyDefaults()
                            dialog.title(R.string.failed_to_delete_content_file_title)
                            dialog.message(
                                text = String.format(getString(R.string.failed_to_delete_content_file_message), storageLabel, filePath)
                            )
                            dialog.positiveButton(R.string.ok) {
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                    }
                }
                if (text == getString(R.string.content_file_detail_title)) {
                    val dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).applyDefaults()
                    dialog.title(R.string.content_file_detail_title)
                    // The storage is found from the file's path each time the details are opened.
                    // The sheet lists the storage label, full path and size in MB as plain items.
                    val storageType = StorageType.fromPath(
                        content.model.getPath(requireContext()),
                        requireContext()
                    )
                    dialog.listItems(
                        items = listOf(
                            String.format(getString(R.string.content_file_detail_storage_text), StorageType.getLabel(storageType, requireContext())),
                            String.format(getString(R.string.content_file_detail_path_text), content.model.getPath(requireContext())),
                            String.format(getString(R.string.content_file_detail_size_text), content.model.fileSizeInMb),
                        )
                    )
                    dialog.positiveButton(R.string.ok) {
                        dialog.dismiss()
                    }
                    dialog.show()
                }
                // Reset stops playback and deletes the file like the delete option, but sends
                // ResetContentStateEvent whether or not the delete succeeded. When it fails, the
                // storage dialog is shown first.
                if (text == getString(R.string.reset_content_state_prompt)) {
                    activityInterface.handleStoragePermission(
                        StorageType.fromPath(content.model.getPath(requireContext()), requireContext())
                    ) {
                        if (activityInterface.getAudioPlaybackState(content.id).value == PlaybackState.PLAYING ||
                            activityInterface.getAudioPlaybackState(content.id).value == PlaybackState.PAUSED
                        ) {
                            activityInterface.stopAudio()
                        }
                        viewModel.trackEvent(
                            category = "Content",
                            action = "ResetState[ContextMenu]",
                            "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${lesson.id} contentId:${content.id}"
                        )
                        if (content.model.deleteFile(requireContext())) {
                            viewModel.onEvent(ContentEvent.ResetContentStateEvent(content))
                        } else {
                            val filePath = content.model.getPath(requireContext())
                            val storageLabelRes = when {
                                requireContext().isOnInternalStorage(filePath) -> StorageType.getLabelRes(StorageType.INTERNAL)
                                requireContext().isOnSdCard(filePath) -> StorageType.getLabelRes(StorageType.SDCARD)
                                requireContext().isOnOtg(filePath) -> StorageType.getLabelRes(StorageType.OTG)
                                else -> R.string.general_storage_text
                            }
                            val storageLabel = getString(storageLabelRes)
                            val dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).applyDefaults()
                            dialog.title(R.string.failed_to_delete_content_file_title)
                            dialog.message(
                                text = String.format(getString(R.string.failed_to_delete_content_file_message), storageLabel, filePath)
                            )
                            dialog.positiveButton(R.string.ok) {
                                dialog.dismiss()
                            }
                            dialog.show()
                            viewModel.onEvent(ContentEvent.ResetContentStateEvent(content))
                        }
                    }
                }
            }.show()
        }
    }
}
