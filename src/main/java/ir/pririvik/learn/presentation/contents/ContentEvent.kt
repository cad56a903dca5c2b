package ir.pririvik.learn.presentation.contents

import android.content.Context
import android.view.ViewGroup
import ir.pririvik.learn.domain.model.lesson.LessonModel
import java.util.UUID
import unnamed.ActionFunction
import unnamed.ContentItem
import unnamed.DownloadStatus2
import unnamed.PlaybackState
import unnamed.ProgressListener

/**
 * Sealed, so a `when` over events can cover every subclass without an else branch; a new subclass
 * must be handled in each exhaustive `when`.
 */
sealed class ContentEvent {
    object EmptyEvent : ContentEvent()
    data class OnObserveVideoContent(val content: ContentItem) : ContentEvent()
    data class OnObserveAudioContent(val content: ContentItem) : ContentEvent()
    data class OnContentStateUpdate(val content: ContentItem, val state: DownloadStatus2) :
        ContentEvent()

    data class OnEnqueueDownload(val content: ContentItem) : ContentEvent()
    data class OnStart(val lessonId: UUID, val checkRestrictions: Boolean) : ContentEvent()
    data class OnResetContentState(val content: ContentItem) : ContentEvent()
    data class OnDeleteDownloadRequest(val content: ContentItem) : ContentEvent()
    data class OnStopDownloadRequest(val content: ContentItem) : ContentEvent()
    data class OnContentStateRequest(val content: ContentItem) : ContentEvent()
    data class OnContentDownloadButtonClick(val content: ContentItem) : ContentEvent()
    data class OnAudioWaveProgressListenerUpdate(
        val content: ContentItem,
        val onProgressListener: ProgressListener
    ) : ContentEvent()

    data class OnAudioPlaybackStateUpdate(
        val content: ContentItem,
        val state: PlaybackState
    ) : ContentEvent()

    data class OnAudioPlaybackProgressStringUpdate(
        val content: ContentItem,
        val progressString: String
    ) : ContentEvent()

    data class OnAudioPlaybackProgressUpdate(
        val content: ContentItem,
        val progress: Float
    ) : ContentEvent()

    data class OnContentClick(
        val content: ContentItem
    ) : ContentEvent()

    data class OnAddDevice(val lesson: LessonModel) : ContentEvent()
    /**
     * Data-class equality compares the ByteArray by reference, so two updates carrying the same
     * bytes are not equal.
     */
    data class OnAudioWaveDataUpdate(val content: ContentItem, val data: ByteArray) : ContentEvent()
    /**
     * Both callbacks are nullable, so either may be absent; equality also covers the Context and
     * the view holder.
     */
    data class OnShowLearniaAd(
        val context: Context,
        val adUnitId: UUID,
        val adHolder: ViewGroup,
        val adLayout: Int,
        val onFail: ActionFunction?,
        val onAdShown: ActionFunction?
    ) : ContentEvent()
}
