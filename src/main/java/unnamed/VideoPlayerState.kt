package unnamed

import java.io.Serializable

/**
 * State of the video player screen (missing from the first commit, written from VideoPlayerViewModel's calls).
 */
data class VideoPlayerState(
    val phoneNumber: String? = null,
    val fullscreenLandscape: Boolean = false,
    val position: Long = 0L,
    val isShowingAd: Boolean = false
) : Serializable

/** One-off events of the video player screen; the view model sends none yet. */
sealed class VideoPlayerUiEvent
