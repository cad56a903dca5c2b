package unnamed

import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.content.ContentType
import rm.com.audiowave.OnProgressListener
import java.util.UUID

/** One row of a lesson's contents list: the content and its download/playback state. */
data class ContentItem(
    val id: UUID,
    val type: ContentType,
    val model: ContentModel,
    var checksum: String? = null,
    val progress: Int = 0,
    val progressText: String = model.fileSizeInMb,
    val status: ContentDownloadState = ContentDownloadState.NOT_DOWNLOADED,
    val playbackProgress: Float = 0f,
    val progressString: String = "",
    val playbackState: PlaybackState = PlaybackState.STOPPED,
    val audioWaveData: ByteArray = emptyWaveform(100),
    val audioWaveProgressListener: OnProgressListener? = null,
)
