package unnamed

import com.google.android.exoplayer2.Player
import ir.pririvik.presentation.component.AudioPlayer

/**
 * ExoPlayer listener of the main audio player (missing from the first commit): shows the player and its progress
 * when playback starts, marks it paused when it pauses, and closes it at the end of the track.
 */
class AudioPlayerListener(private val audioPlayer: AudioPlayer) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) audioPlayer.showAndStartProgress()
        // Paused from the player's own controls: the rows read the paused state too.
        else if (audioPlayer.player?.playbackState == Player.STATE_READY && audioPlayer.player?.playWhenReady == false)
            audioPlayer.updatePlaybackState(audioPlayer.viewModel.contentId, PlaybackState.PAUSED)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) audioPlayer.stop()
    }
}
