/*
 * Holds one audio item's playback snapshot as a Serializable value.
 */
package unnamed

import java.io.Serializable
import java.util.UUID

/**
 * hasValue is computed once at construction, so later changes to contentId leave it unchanged.
 */
data class AudioPlayerState(
    var contentId: UUID = emptyUuid(),
    val lessonId: UUID = emptyUuid(),
    val filePath: String = "",
    var progressPosition: Long = 0L,
    val isEncrypted: Boolean = false,
    val secret: String = "",
    var playbackState: PlaybackState = PlaybackState.STOPPED,
    val hasValue: Boolean = contentId != emptyUuid(),
) : Serializable
