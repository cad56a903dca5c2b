/*
 * Plays a local file in ExoPlayer inside the binding's video view, with the phone-number watermark
 * drawn over the video surface. The start position comes from the view-model state when it is
 * positive, and otherwise from the arguments. onStop pauses playback and stores the position in
 * the view model. onSaveInstanceState writes that state into the bundle, and onCreate restores it
 * before seeking. The player lives from onCreate until onDestroy releases it.
 */
package ir.pririvik.learn.presentation.player

import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import dagger.hilt.android.AndroidEntryPoint
import ir.pririvik.learn.presentation.databinding.VideoPlayerActivityBinding
import java.io.File
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.VideoPlayerState

/**
 * Plays a downloaded content file (VideoPlayerActivityArgs.filePath) in ExoPlayer's PlayerView, with the user's
 * phone number moving over the picture (KeypadWatermarkView). Missing from the first commit; written from its args,
 * view model, events and layout.
 */
@AndroidEntryPoint
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {

    private val viewModel: VideoPlayerViewModel by viewModels()

    private lateinit var binding: VideoPlayerActivityBinding

    private var player: ExoPlayer? = null

    /**
     * Whether playback was wanted at the last stop. It is false before the first stop, so the
     * first onStart leaves starting playback to playWhenReady.
     */
    private var resumeOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws if the intent carries no extras, because the arguments are read with a non-null
        // assertion.
        val args = VideoPlayerActivityArgs.fromBundle(intent.extras!!)
        (savedInstanceState?.getSerializable(STATE_KEY) as? VideoPlayerState)?.let { viewModel.onEvent(PlayerEvent.OnRestoreState(it)) }

        player = ExoPlayer.Builder(this).build().also {
            binding.videoView.player = it
            it.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(args.filePath))))
            // Example: a restored position of 0 is not positive, so the argument's
            // videoProgressPosition is used instead.
            it.seekTo(viewModel.state.value.position.takeIf { position -> position > 0 } ?: args.videoProgressPosition)
            it.prepare()
            it.playWhenReady = true
        }

        // Evaluated on each call. It gives the surface view's edges, or null when the video view
        // has no surface view.
        binding.watermark.pictureBounds = {
            binding.videoView.videoSurfaceView?.let { RectF(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat()) }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while the activity is started. distinctUntilChanged skips state
                // updates that leave the phone number unchanged.
                viewModel.state.map { it.phoneNumber }.distinctUntilChanged().collect { binding.watermark.setPhoneNumber(it) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (resumeOnStart) player?.play()
        binding.watermark.start()
    }

    override fun onStop() {
        player?.let {
            // Read before pause, because pause clears playWhenReady; onStart uses the saved value
            // to decide whether to resume.
            resumeOnStart = it.playWhenReady
            it.pause()
            viewModel.onEvent(PlayerEvent.OnSavePlayerPosition(it.currentPosition))
        }
        binding.watermark.stop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(STATE_KEY, viewModel.state.value)
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    private companion object {
        const val STATE_KEY = "videoPlayerState"
    }
}
