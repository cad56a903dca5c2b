package unnamed

import java.util.UUID

/**
 * Playback state of the main audio player (missing from the first commit; the code also calls it AudioPlaybackState).
 */
enum class PlaybackState {
    PLAYING,
    PAUSED,
    STOPPED
}

/** The nil UUID (all zero bits), used as "no content". */
fun emptyUuid(): UUID = UUID(0L, 0L)
