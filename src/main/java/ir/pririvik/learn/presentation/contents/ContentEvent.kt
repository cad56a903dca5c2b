/*
 * Defines the closed set of events for the contents screen, each one carrying only the data its
 * handler needs. Because the class is sealed, a `when` over a ContentEvent can be exhaustive, so
 * adding a subclass forces every such `when` used as an expression to handle it. Most events are
 * keyed by the ContentItem they concern, and EmptyEvent is a single shared instance with no
 * payload.
 */
package ir.pririvik.learn.presentation.contents

import android.content.Context
import android.view.ViewGroup
import ir.pririvik.learn.domain.model.lesson.LessonModel
import java.util.UUID
import rm.com.audiowave.OnProgressListener
import unnamed.ActionFunction
import unnamed.ContentItem
import unnamed.ContentDownloadState
import unnamed.PlaybackState

sealed class ContentEvent {
    object EmptyEvent : ContentEvent()
    data class ObserveVideoContentEvent(val content: ContentItem) : ContentEvent()
    data class ObserveAudioContentEvent(val content: ContentItem) : ContentEvent()
    /**
     * Pairs an item with the download state it has moved to, so the handler need not look the
     * state up.
     */
    data class ContentStateUpdateEvent(val content: ContentItem, val state: ContentDownloadState) :
        ContentEvent()

    data class DownloadContentEvent(val content: ContentItem) : ContentEvent()
    /**
     * The only event keyed by a lesson UUID rather than a ContentItem; checkRestrictions is passed
     * through as given.
     */
    data class StartEvent(val lessonId: UUID, val checkRestrictions: Boolean) : ContentEvent()
    data class ResetContentStateEvent(val content: ContentItem) : ContentEvent()
    data class DeleteDownloadRequestEvent(val content: ContentItem) : ContentEvent()
    data class StopDownloadRequestEvent(val content: ContentItem) : ContentEvent()
    data class ContentStateRequestEvent(val content: ContentItem) : ContentEvent()
    data class ContentDownloadButtonClickEvent(val content: ContentItem) : ContentEvent()
    data class AudioWaveProgressListenerEvent(
        val content: ContentItem,
        val onProgressListener: OnProgressListener
    ) : ContentEvent()

    data class AudioPlaybackStateEvent(
        val content: ContentItem,
        val state: PlaybackState
    ) : ContentEvent()

    data class AudioPlaybackProgressStringEvent(
        val content: ContentItem,
        val progressString: String
    ) : ContentEvent()

    data class AudioPlaybackProgressEvent(
        val content: ContentItem,
        val progress: Float
    ) : ContentEvent()

    data class ContentClickEvent(
        val content: ContentItem
    ) : ContentEvent()

    data class AddDeviceEvent(val lesson: LessonModel) : ContentEvent()
    /**
     * Data-class equality compares a ByteArray by reference, so two events whose arrays hold the
     * same bytes are unequal unless they share one array.
     */
    data class AudioWaveDataEvent(val content: ContentItem, val data: ByteArray) : ContentEvent()
    data class ShowLearniaAdEvent(
        val context: Context,
        val adUnitId: UUID,
        val adHolder: ViewGroup,
        val adLayout: Int,
        val onFail: ActionFunction?,
        val onAdShown: ActionFunction?
    ) : ContentEvent()
}
