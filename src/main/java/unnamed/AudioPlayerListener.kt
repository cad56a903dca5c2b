package unnamed

import com.google.android.exoplayer2.Player
import ir.pririvik.presentation.component.AudioPlayer

/**
 * ExoPlayer listener of the main audio player (missing from the first commit): shows the player and its progress
 * when playback starts and closes it at the end of the track.
 */
class AudioPlayerListener(private val audioPlayer: AudioPlayer) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) audioPlayer.showAndStartProgress()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) audioPlayer.stop()
    }
}
