/*
 * Drives a lesson's content list screen. It loads a lesson's contents into a state flow, answers
 * screen and player events, and keeps each item's download and playback fields in step with a
 * download manager. Events enter through onEvent, which routes them to click handlers, observers
 * or direct row updates. Every per-item change passes through updateContentState, which rewrites
 * one list entry by id and then emits that id on viewHolderPayloads. Navigation, snackbars and
 * named generic events go out through the inherited _uiEvent channel. Handlers that touch the
 * lesson read it with !!, so they need onPermittedAction to have stored it first.
 */
package ir.pririvik.learn.presentation.contents

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.android.core.SentryLogcatAdapter
import ir.pririvik.framework.ui.UiText
import ir.pririvik.framework.ui.customMessageErrorState
import ir.pririvik.learn.domain.model.content.ContentType
import ir.pririvik.learn.domain.model.lesson.LessonModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.contracts.AbstractBaseLessonViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ConfigurationsUseCases
import unnamed.ContentDownloadManager
import unnamed.ContentDownloadState
import unnamed.ContentItem
import unnamed.ContentMapper
import unnamed.ContentsState
import unnamed.DownloadStatus
import unnamed.LearnUseCases
import unnamed.LearniaAdProvider
import unnamed.PlaybackState
import rm.com.audiowave.OnProgressListener
import org.matomo.sdk.Tracker
import unnamed.UiEvent
import unnamed.ValidationException
import unnamed.emptyWaveform

/**
 * Use cases, ad provider and tracker are handed to the base class. The downloader supplies every
 * status, progress, checksum, waveform and file operation used below.
 */
@HiltViewModel
class ContentsViewModel @Inject constructor(
    internal val learnUseCases: LearnUseCases,
    internal val configurationsUseCases: ConfigurationsUseCases,
    internal val downloader: ContentDownloadManager,
    learniaAdProvider: LearniaAdProvider,
    tracker: Tracker
) : AbstractBaseLessonViewModel(learnUseCases, configurationsUseCases, learniaAdProvider, tracker) {

    /**
     * These strings travel inside UiEvent.Generic together with the item, so the receiver can tell
     * which action is meant. Changing one changes what every receiver of that event sees.
     */
    val playAudioByPlayButtonGenericUiEventIdentifier = "playAudioByPlayButton"
    val playAudioGenericUiEventIdentifier = "playAudio"
    val tryVideoContentDownloadGenericUiEventIdentifier = "tryVideoContentDownload"
    val tryAudioContentDownloadGenericUiEventIdentifier = "tryAudioContentDownload"

    /**
     * Holds the screen state. It is exposed read-only through state, while the internal name stays
     * visible inside the module.
     */
    internal val _state = MutableStateFlow(ContentsState())
    val state: StateFlow<ContentsState> = _state
    /**
     * receiveAsFlow hands each channel element to exactly one collector, so each event is consumed
     * once even if several collectors exist.
     */
    val uiEvent: Flow<UiEvent> = _uiEvent.receiveAsFlow()
    /**
     * Carries the ids of rows whose entry changed. The 256 extra slots with DROP_OLDEST mean
     * tryEmit never fails or suspends. When 256 ids are still unread, the oldest one is dropped.
     */
    private val _viewHolderPayloads = MutableSharedFlow<UUID>(
        extraBufferCapacity = 256,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val viewHolderPayloads: SharedFlow<UUID> = _viewHolderPayloads
    /**
     * Keeps one job per content id, covering both that item's status and progress observers. Audio
     * and video items share this map, and the type checks in the observe methods keep them apart.
     */
    private val contentObservers = mutableMapOf<UUID, Job>()

    /**
     * Routes a row click by content type. Any type other than video or audio is ignored.
     */
    private fun contentClick(cg: ContentItem) {
        when (cg.type) {
            ContentType.Video -> videoContentClick(cg)
            ContentType.Audio -> audioContentClick(cg)

            else -> return
        }
    }

    /**
     * Routes the row's download button by content type. Other types do nothing.
     */
    private fun contentItemDownloadButtonClick(cg: ContentItem) {
        when (cg.type) {
            ContentType.Video -> videoDownloadButtonClick(cg)
            ContentType.Audio -> audioDownloadButtonClick(cg)

            else -> return
        }
    }

    /**
     * Single entry point for screen events. Branches that call suspend functions launch here,
     * while the other branches call methods that launch their own coroutines.
     */
    fun onEvent(contentEvent: ContentEvent) {
        when (contentEvent) {
            is ContentEvent.StartEvent -> refreshContents(contentEvent.lessonId, contentEvent.checkRestrictions)
            is ContentEvent.ContentClickEvent ->
                viewModelScope.launch {
                    // The chosen click handler starts its own coroutine, so this one ends as soon
                    // as it has dispatched.
                    contentClick(contentEvent.content)
                }

            is ContentEvent.EmptyEvent -> refreshContents()
            is ContentEvent.AddDeviceEvent ->
                viewModelScope.launch {
                    addDeviceToAttendance(contentEvent.lesson)
                }

            is ContentEvent.ShowLearniaAdEvent ->
                showLearniaAd(
                    contentEvent.context,
                    contentEvent.adUnitId,
                    contentEvent.adHolder,
                    contentEvent.adLayout,
                    contentEvent.onAdShown,
                    contentEvent.onFail,
                )
            is ContentEvent.ObserveVideoContentEvent -> observeVideoContent(contentEvent.content)
            is ContentEvent.ObserveAudioContentEvent -> observeAudioContent(contentEvent.content)
            is ContentEvent.DownloadContentEvent -> enqueueDownload(contentEvent.content)
            is ContentEvent.ContentDownloadButtonClickEvent -> contentItemDownloadButtonClick(contentEvent.content)
            is ContentEvent.ContentStateRequestEvent -> queryContentState(contentEvent.content)
            is ContentEvent.StopDownloadRequestEvent ->
                viewModelScope.launch {
                    // Cancels the transfer and then shows the row as not downloaded. No stored
                    // record is touched here.
                    downloader.cancelDownload(contentEvent.content.id)
                    updateContentState(
                        contentEvent.content,
                        status = ContentDownloadState.NOT_DOWNLOADED
                    )
                }

            is ContentEvent.DeleteDownloadRequestEvent ->
                viewModelScope.launch {
                    // Removes the file, resets the row to not downloaded with a blank waveform,
                    // and then confirms with a snackbar.
                    downloader.deleteDownload(contentEvent.content.id)
                    updateContentState(
                        contentEvent.content,
                        status = ContentDownloadState.NOT_DOWNLOADED,
                        audioWaveData = emptyWaveform(100),
                    )
                    _uiEvent.send(
                        UiEvent.ShowSnackbar(
                            UiText.StringResource(R.string.delete_file_success)
                        )
                    )
                }
            is ContentEvent.AudioPlaybackProgressStringEvent -> updateContentState(contentEvent.content, progressString = contentEvent.progressString)
            is ContentEvent.AudioPlaybackProgressEvent -> updateContentState(contentEvent.content, playbackProgress = contentEvent.progress)
            is ContentEvent.AudioPlaybackStateEvent -> updateContentState(contentEvent.content, playbackState = contentEvent.state)
            is ContentEvent.AudioWaveDataEvent -> updateContentState(contentEvent.content, audioWaveData = contentEvent.data)
            is ContentEvent.AudioWaveProgressListenerEvent -> updateContentState(
                contentEvent.content,
                audioWaveProgressListener = contentEvent.onProgressListener
            )

            is ContentEvent.ContentStateUpdateEvent -> updateContentState(contentEvent.content, status = contentEvent.state)
            is ContentEvent.ResetContentStateEvent ->
                viewModelScope.launch {
                    // Full reset in this order: cancel any running transfer, delete the file,
                    // clear the row, remove the stored download record through the use case, and
                    // then confirm. Unlike the delete branch, it also removes that record.
                    downloader.cancelDownload(contentEvent.content.id)
                    downloader.deleteDownload(contentEvent.content.id)
                    updateContentState(
                        contentEvent.content,
                        status = ContentDownloadState.NOT_DOWNLOADED,
                        audioWaveData = emptyWaveform(100)
                    )
                    learnUseCases.deleteDownloadByContentId
                        .invoke(contentEvent.content.id)
                    _uiEvent.send(
                        UiEvent.ShowSnackbar(
                            UiText.StringResource(R.string.reset_content_state_success)
                        )
                    )
                }
        }
    }

    /**
     * Reads the status once, not as a stream, and applies the same type-specific mapping the
     * observers use.
     */
    private fun queryContentState(e: ContentItem) {
        viewModelScope.launch {
            val deliveryStatus = downloader.getStatus(e.id)
            when (e.type) {
                ContentType.Video -> videoContentState(e, deliveryStatus)
                ContentType.Audio -> audioContentState(e, deliveryStatus)
                else -> Unit
            }
        }
    }

    /**
     * isRefreshing is always cleared. Example: updateState(true, null) hides the error model and
     * keeps error. updateState(false, msg) leaves the error model as it is and then sets error to
     * msg in a second update.
     */
    override fun updateState(isLoading: Boolean, error: UiText?) {
        _state.update {
            _state.value.copy(
                isLoading = isLoading,
                isRefreshing = false,
                // While loading, the current error is hidden
                errorModel = if (isLoading) _state.value.errorModel.copy(false) else _state.value.errorModel
            )
        }
        // A null error leaves the previous error in place, so this method never clears it.
        error?.let { error ->
            _state.update {
                _state.value.copy(
                    error = error
                )
            }
        }
    }

    /**
     * Fills the screen from a lesson. If contents are null or empty, an error model is shown whose
     * refresh action reloads the same lesson id. Otherwise the lesson and its mapped items are
     * stored.
     */
    override suspend fun onPermittedAction(lesson: LessonModel) {
        val contents = lesson.contents
        if (contents.isNullOrEmpty()) {
            _state.update {
                _state.value.copy(
                    isLoading = false,
                    isRefreshing = false,
                    errorModel = customMessageErrorState(
                        messageId = R.string.no_lesson_or_contents_message,
                        refreshAction = {
                            refreshContents(lesson.id)
                        }
                    )
                )
            }
        } else {
            // Storing the lesson here is what makes the later !! reads in the click, download and
            // status handlers succeed.
            _state.update {
                _state.value.copy(
                    isLoading = false,
                    isRefreshing = false,
                    lesson = lesson,
                    list = contents.map { contentModel -> ContentMapper.toContentItem(contentModel) },
                )
            }
            // The title is sent before ContentLoaded, and both go through the same channel.
            _uiEvent.send(
                UiEvent.ScreenTitle(
                    UiText.DynamicString(lesson.title)
                )
            )
            _uiEvent.send(UiEvent.ContentLoaded)
            // The tracked path is built from state after the update above, so it already holds the
            // new lesson. lessonId comes from the state's own field, not from the lesson.
            trackScreen(
                "ContentList",
                "ContentList?courseId=${state.value.lesson?.courseId}&courseTitle=${state.value.lesson?.courseTitle}&lessonId=${state.value.lessonId}&lessonTitle=${state.value.lesson?.title}",
            )
        }
    }

    /**
     * EmptyEvent calls this with both defaults left null. StartEvent passes its lesson id and its
     * restriction flag as checkPermission. The actual work is the inherited refreshContentsBody.
     */
    internal fun refreshContents(lessonId: UUID? = null, checkPermission: Boolean? = null) {
        viewModelScope.launch {
            refreshContentsBody(lessonId, checkPermission)
        }
    }

    /**
     * Handles a video row click. Playback is refused unless the course may play on this device or
     * is free. Otherwise the click opens the player for a local file, asks the screen to try a
     * download, or reports a download already in progress.
     */
    private fun videoContentClick(g: ContentItem) {
        viewModelScope.launch {
            val lesson = state.value.lesson!!
            // or is the non-short-circuit boolean operator, so both flags are read. Either one
            // being true lets playback go on.
            if (!(lesson.courseCanBePlayedOnDevice or lesson.free)) {
                _uiEvent.send(
                    UiEvent.ShowSnackbar(
                        UiText.StringResource(R.string.playback_not_allowed_on_device_error_message)
                    )
                )
                return@launch
            }

            // The status is read once at click time. Later changes reach the row only through the
            // observers.
            val deliveryStatus = downloader.getStatus(g.id)

            // Writes the downloader's checksum onto the item itself. updateContentState later
            // falls back to it when setting persistedChecksum.
            g.checksum = downloader.getChecksum(g.id)

            // For any of these four statuses, DONE included, the click only shows the
            // download-ongoing snackbar. Every other status goes on to the file check.
            val canStream = (deliveryStatus == DownloadStatus.DONE ||
                deliveryStatus == DownloadStatus.DOWNLOADING ||
                deliveryStatus == DownloadStatus.PENDING ||
                deliveryStatus == DownloadStatus.PAUSED)

            try {
                if (!canStream) {
                    if (downloader.isDownloaded(g.model)) {
                        // The file is on the device, so the player is opened
                        val resolvedUrl = downloader.getPlaybackUrl(g.model)
                        // The player's arguments come from the content model and the lesson, with
                        // the ids passed as strings.
                        val action = ContentsFragmentDirections.toVideoPlayerActivity(
                            resolvedUrl,
                            g.model.encrypted,
                            lesson.courseId.toString(),
                            lesson.id.toString(),
                            g.id.toString(),
                            g.model.secretKey,
                            g.model.showAd,
                            g.model.adNetwork.value,
                            lesson.title
                        )

                        _uiEvent.send(
                            UiEvent.Navigate(
                                action
                            )
                        )
                    } else {
                        // With no local file, the screen receives the item under the video
                        // download identifier and starts from there.
                        _uiEvent.send(
                            UiEvent.Generic(
                                tryVideoContentDownloadGenericUiEventIdentifier, g
                            )
                        )
                    }
                } else {
                    _uiEvent.send(
                        UiEvent.ShowSnackbar(
                            UiText.StringResource(R.string.download_ongoing_notification_title)
                        )
                    )
                }
            } catch (fh: ValidationException) {
                // A ValidationException from any downloader call in the try block is logged with
                // the content's storage type. The row is then marked STORAGE_NOT_FOUND.
                SentryLogcatAdapter.e(
                    "DownloadTiming",
                    "videoContentClick StorageNotFoundException contentId=${g.id} storageType=${g.model.storageType}",
                    fh
                )
                updateContentState(g, status = ContentDownloadState.STORAGE_NOT_FOUND)
            }
        }
    }

    /**
     * Starts observers for one video item at most once while they run. A finished or cancelled job
     * is replaced on the next request.
     */
    private fun observeVideoContent(e: ContentItem) {
        if (e.type != ContentType.Video) return
        val existing = contentObservers[e.id]
        if (existing != null && existing.isActive) return
        // Both collectors run as children of one parent job, so cancelling the stored job stops
        // the status and progress collection together.
        contentObservers[e.id] = viewModelScope.launch {
            launch { observeVideoContentState(e) }
            launch { observeVideoProgress(e) }
        }
    }

    /**
     * Every status the downloader emits for this id is mapped onto the row, for as long as the job
     * lives.
     */
    private suspend fun observeVideoContentState(e: ContentItem) {
        downloader.observeStatus(e.id)
            .collect { status ->
                videoContentState(e, status)
            }
    }

    /**
     * Each progress value is written with only progress set, so the row's progressText is
     * recomputed from it.
     */
    private suspend fun observeVideoProgress(e: ContentItem) {
        downloader.observeDownloadProgress(e.id)
            .collect { progressPercent ->
                updateContentState(e, progress = progressPercent)
            }
    }

    /**
     * Maps a downloader status onto a video row. Example: PENDING sets PENDING and DOWNLOADING
     * sets DOWNLOADING. Any status not listed, such as PAUSED, falls to NOT_DOWNLOADED.
     */
    private suspend fun videoContentState(e: ContentItem, deliveryStatus: DownloadStatus) {
        val lesson = state.value.lesson!!
        when (deliveryStatus) {
            // DONE records two analytics events and saves the content against the lesson with 0L.
            // It sets no row status in this branch.
            DownloadStatus.DONE -> {
                trackEvent(
                    "VideoContent",
                    "DownloadDone",
                    "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${lesson.id} " +
                        "contentId:${e.id}"
                )
                downloader.saveDownloadedContent(e.model, lesson, 0L)
                trackEvent(
                    "VideoContent",
                    "ChecksumCalculated",
                    "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${lesson.id} " +
                        "contentId:${e.id}"
                )
            }
            // For these three statuses, the row is decided by asking the downloader whether the
            // file exists. The second isDownloaded argument is false only for NONE.
            DownloadStatus.CHECKSUM_CALCULATED, DownloadStatus.NONE, DownloadStatus.FAILED -> {
                try {
                    // The downloader's checksum is pushed into the row only after a
                    // CHECKSUM_CALCULATED status.
                    if (deliveryStatus == DownloadStatus.CHECKSUM_CALCULATED) {
                        val serverResult = downloader.getChecksum(e.id)
                        updateContentState(e, serverResult = serverResult)
                    }
                    // Reads the item from the current list, not the passed one, so an earlier
                    // checksum update is seen. first throws if the id is no longer in the list.
                    val current = _state.value.list.first { it.id == e.id }
                    if (downloader.isDownloaded(current.model, deliveryStatus != DownloadStatus.NONE)) {
                        updateContentState(e, status = ContentDownloadState.DOWNLOADED)
                    } else {
                        updateContentState(e, status = ContentDownloadState.NOT_DOWNLOADED)
                    }
                } catch (fh: ValidationException) {
                    updateContentState(e, status = ContentDownloadState.STORAGE_NOT_FOUND)
                }
            }
            DownloadStatus.PENDING -> {
                updateContentState(e, status = ContentDownloadState.PENDING)
            }
            DownloadStatus.DOWNLOADING -> {
                updateContentState(e, status = ContentDownloadState.DOWNLOADING)
            }
            else -> {
                updateContentState(e, status = ContentDownloadState.NOT_DOWNLOADED)
            }
        }
    }

    /**
     * Same once-per-item rule as the video observers, applied to audio items.
     */
    private fun observeAudioContent(e: ContentItem) {
        if (e.type != ContentType.Audio) return
        val existing = contentObservers[e.id]
        if (existing != null && existing.isActive) return
        contentObservers[e.id] = viewModelScope.launch {
            launch { observeAudioContentState(e) }
            launch { observeAudioProgress(e) }
        }
    }

    /**
     * Every emitted status for this id is mapped through audioContentState.
     */
    private suspend fun observeAudioContentState(e: ContentItem) {
        downloader.observeStatus(e.id)
            .collect { status ->
                audioContentState(e, status)
            }
    }

    /**
     * Progress values update only the row's progress and its derived text.
     */
    private suspend fun observeAudioProgress(e: ContentItem) {
        downloader.observeDownloadProgress(e.id)
            .collect { progressPercent ->
                updateContentState(e, progress = progressPercent)
            }
    }

    /**
     * Uses the same mapping as videoContentState. The difference is that rows decided by the file
     * check, or by a storage error, also receive the waveform from the downloader.
     */
    private suspend fun audioContentState(e: ContentItem, deliveryStatus: DownloadStatus) {
        val lesson = state.value.lesson!!
        when (deliveryStatus) {
            DownloadStatus.DONE -> {
                trackEvent(
                    "AudioContent",
                    "DownloadDone",
                    "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${lesson.id} " +
                        "contentId:${e.id}"
                )
                downloader.saveDownloadedContent(e.model, lesson, 0L)
                trackEvent(
                    "AudioContent",
                    "ChecksumCalculated",
                    "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${lesson.id} " +
                        "contentId:${e.id}"
                )
            }
            // As for video, the second isDownloaded argument is false only for NONE. A
            // ValidationException marks the row STORAGE_NOT_FOUND.
            DownloadStatus.CHECKSUM_CALCULATED, DownloadStatus.NONE, DownloadStatus.FAILED -> {
                try {
                    if (deliveryStatus == DownloadStatus.CHECKSUM_CALCULATED) {
                        val serverResult = downloader.getChecksum(e.id)
                        updateContentState(e, serverResult = serverResult)
                    }
                    val current = _state.value.list.first { it.id == e.id }
                    if (downloader.isDownloaded(current.model, deliveryStatus != DownloadStatus.NONE)) {
                        updateContentState(e, status = ContentDownloadState.DOWNLOADED, audioWaveData = downloader.getAudioWave(e.model))
                    } else {
                        updateContentState(e, status = ContentDownloadState.NOT_DOWNLOADED, audioWaveData = downloader.getAudioWave(e.model),)
                    }
                } catch (fh: ValidationException) {
                    updateContentState(e, status = ContentDownloadState.STORAGE_NOT_FOUND, audioWaveData = downloader.getAudioWave(e.model))
                }
            }
            DownloadStatus.PENDING -> {
                updateContentState(e, status = ContentDownloadState.PENDING)
            }
            DownloadStatus.DOWNLOADING -> {
                updateContentState(e, status = ContentDownloadState.DOWNLOADING)
            }
            else -> {
                updateContentState(e, status = ContentDownloadState.NOT_DOWNLOADED)
            }
        }
    }

    /**
     * Registers the item with the downloader for the loaded lesson. Row changes then arrive
     * through the observers, not from this call.
     */
    private fun enqueueDownload(cg: ContentItem) {
        viewModelScope.launch {
            downloader.registerContent(cg.model, state.value.lesson!!)
        }
    }

    /**
     * Any argument left null keeps the row's current value, so this method can set fields but can
     * never clear one to null. Rows with other ids are returned unchanged.
     */
    private fun updateContentState(
        d: ContentItem,
        progress: Int? = null,
        status: ContentDownloadState? = null,
        serverResult: String? = null,
        playbackProgress: Float? = null,
        progressString: String? = null,
        playbackState: PlaybackState? = null,
        audioWaveData: ByteArray? = null,
        audioWaveProgressListener: OnProgressListener? = null
    ) {
        // The update runs in its own coroutine, so callers return before the row changes.
        viewModelScope.launch {
            // The lambda ignores its argument and reads _state.value. Because update retries until
            // its compare-and-set succeeds, each retry reads the value afresh.
            _state.update { _ ->
                _state.value.copy(
                    list = _state.value.list.map {
                        if (it.id == d.id) {
                            // Mutates the model in place before the row is copied. serverResult
                            // wins, then the item's checksum, and otherwise the stored value is
                            // kept.
                            it.model.persistedChecksum = serverResult ?: it.checksum ?: it.model.persistedChecksum
                            // A progress of 0 shows the file size instead of the download progress
                            val progressText = if (progress != null) {
                                (if (progress == 0) null else it.model.getDownloadProgressString(progress))
                                    ?: it.model.fileSizeInMb
                            } else {
                                it.model.fileSizeInMb
                            }
                            // progressText is the only field here with no fallback to the row's
                            // old value. Example: progress 45 gives getDownloadProgressString(45),
                            // or fileSizeInMb if that returns null. Progress 0, or no progress at
                            // all, gives fileSizeInMb, so an update that sets only status also
                            // resets the text to the size.
                            it.copy(
                                checksum = serverResult ?: it.checksum,
                                progress = progress ?: it.progress,
                                progressText = progressText,
                                status = status ?: it.status,
                                playbackProgress = playbackProgress ?: it.playbackProgress,
                                progressString = progressString ?: it.progressString,
                                playbackState = playbackState ?: it.playbackState,
                                audioWaveData = audioWaveData ?: it.audioWaveData,
                                audioWaveProgressListener = audioWaveProgressListener ?: it.audioWaveProgressListener,
                            )
                        } else {
                            it
                        }
                    }
                )
            }
            // Emitted after the state update, so a row rebinding on this id reads the new entry.
            _viewHolderPayloads.tryEmit(d.id)
        }
    }

    /**
     * Handles an audio row click with the same device-or-free gate as video before anything else
     * happens.
     */
    private fun audioContentClick(e: ContentItem) {
        viewModelScope.launch {
            val lesson = state.value.lesson!!
            if (!(lesson.courseCanBePlayedOnDevice or lesson.free)) {
                _uiEvent.send(
                    UiEvent.ShowSnackbar(
                        UiText.StringResource(R.string.playback_not_allowed_on_device_error_message)
                    )
                )
                return@launch
            }
            // Runs in a further coroutine of its own, so this one ends right after the gate
            // passes.
            downloadOrPlayAudio(e)
        }
    }

    /**
     * Same decision as the video click. The difference is that a local file produces a playAudio
     * generic event instead of navigation.
     */
    private fun downloadOrPlayAudio(f: ContentItem) {
        viewModelScope.launch {
            val deliveryStatus = downloader.getStatus(f.id)
            // Stores the checksum on the item for the later persistedChecksum fallback in
            // updateContentState.
            f.checksum = downloader.getChecksum(f.id)
            try {
                val canStream = (deliveryStatus == DownloadStatus.DONE ||
                    deliveryStatus == DownloadStatus.DOWNLOADING ||
                    deliveryStatus == DownloadStatus.PENDING ||
                    deliveryStatus == DownloadStatus.PAUSED)
                if (!canStream) {
                    if (downloader.isDownloaded(f.model)) {
                        _uiEvent.send(UiEvent.Generic(playAudioGenericUiEventIdentifier, f))
                    } else {
                        _uiEvent.send(
                            UiEvent.Generic(
                                tryAudioContentDownloadGenericUiEventIdentifier, f
                            )
                        )
                    }
                } else {
                    _uiEvent.send(
                        UiEvent.ShowSnackbar(
                            UiText.StringResource(R.string.download_ongoing_notification_title)
                        )
                    )
                }
            } catch (fh: ValidationException) {
                // A storage error marks the row and attaches the current waveform.
                updateContentState(f, status = ContentDownloadState.STORAGE_NOT_FOUND, audioWaveData = downloader.getAudioWave(f.model))
            }
        }
    }

    /**
     * Handles the download button on an audio row. It stops a running download; otherwise it asks
     * the screen to play the item through the play-button path.
     */
    private fun audioDownloadButtonClick(e: ContentItem) {
        viewModelScope.launch {
            val lesson = state.value.lesson!!
            // Reads the current value of the status stream once. Only DOWNLOADING counts as
            // running, so PENDING or PAUSED go to the play path.
            if (downloader.observeStatus(e.id).value == DownloadStatus.DOWNLOADING) {
                trackEvent(
                    "AudioContent",
                    "StopDownload[DownloadButton]",
                    "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${lesson.id} " +
                        "contentId:${e.id}"
                )
                downloader.cancelDownload(e.id)
            } else {
                _uiEvent.send(
                    UiEvent.Generic(playAudioByPlayButtonGenericUiEventIdentifier, e)
                )
            }
        }
    }

    /**
     * Runs without a coroutine. It cancels before tracking, which is the reverse of the audio
     * handler's order.
     */
    private fun videoDownloadButtonClick(cg: ContentItem) {
        val lesson = state.value.lesson!!
        // Only DOWNLOADING stops the transfer. Any other current status is treated as a click.
        if (downloader.observeStatus(cg.id).value == DownloadStatus.DOWNLOADING) {
            downloader.cancelDownload(cg.id)
            trackEvent(
                "VideoContent",
                "StopDownload[DownloadButton]",
                "Course:${lesson.courseTitle}|${lesson.courseId} Lesson:${lesson.title}|${lesson.id} " +
                    "contentId:${cg.id}"
            )
        } else {
            // When nothing is downloading, the button behaves exactly like a row click, including
            // the device-or-free check.
            videoContentClick(cg)
        }
    }
}
