/*
 * Drives an ExoPlayer-backed player view that plays one audio file or URI at a time and publishes
 * a playback state per content ID. The current session (content, lesson, file, position, state) is
 * an AudioPlayerState kept in a view tag, and the viewModel getter refreshes it from the live
 * player on each read. Per-content states live in a map of StateFlows that observers get through
 * getPlaybackState. Callers start audio with play, which builds a media source for startPlayback,
 * then call showAndStartProgress to reveal the bar and run a one-second progress loop. stop hides
 * the bar and clears everything, and saveState and restoreState carry the session across
 * Bundle-based recreation.
 */
package ir.pririvik.presentation.component

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import ir.pririvik.framework.ui.AppActivity
import ir.pririvik.presentation.R
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AudioPlayerListener
import unnamed.AudioPlayerState
import unnamed.PlaybackState
import unnamed.TimeUtils

class AudioPlayer(context: Context?, attributeSet: AttributeSet?) :
    PlayerView(context!!, attributeSet) {

    /**
     * The setter writes the backing field, but the getter never returns it; the tag is what reads
     * see. After reset stores an empty string in the tag, the cast throws, and each read returns a
     * fresh default state until the setter runs again.
     */
    var viewModel: AudioPlayerState = AudioPlayerState()
        get() {
            try {
                val viewModel =
                    getTag(R.id.playing_audio_view_model) as AudioPlayerState? ?: AudioPlayerState()

                // While audio plays, the tag object is updated in place with PLAYING and the live
                // position, so saveState and startPlayback see current values.
                if (playerInstance.isPlaying) {
                    viewModel.playbackState = PlaybackState.PLAYING
                    setPlaybackState(viewModel.contentId, PlaybackState.PLAYING)
                    viewModel.progressPosition = playerInstance.currentPosition
                }


                // Refills an empty flow map from the snapshot the setter last stored in a tag;
                // reset clears the map but not that tag.
                if (playbackStates.isEmpty()) {
                    val playbackStates =
                        getTag(R.id.audio_playback_states) as HashMap<UUID, PlaybackState>?
                    playbackStates?.forEach { (contentId, playbackState) ->
                        setPlaybackState(contentId, playbackState)
                    }
                }
                return viewModel
            } catch (ex: Exception) {
                return AudioPlayerState()
            }
        }
        set(value) {
            field = value
            setTag(R.id.playing_audio_view_model, field)

            // Flows stay in memory only, so their current values are copied into a plain map
            // stored in a second tag.
            if (playbackStates.isNotEmpty()) {
                val values = HashMap<UUID, PlaybackState>()

                playbackStates.forEach { (contentId, playbackState) ->
                    values[contentId] = playbackState.value
                }

                setTag(R.id.audio_playback_states, values)
            }
            // Both PLAYING and PAUSED set playWhenReady to true, so assigning a paused session
            // starts playback.
            if (value.playbackState == PlaybackState.PLAYING ||
                value.playbackState == PlaybackState.PAUSED
            ) resumePlayback()
        }

    /**
     * Bound to the Looper of the thread that builds the view; it runs the progress loop.
     */
    private val handler = Handler()
    /**
     * updateProgress reposts whichever runnable this holds at the time it runs.
     */
    private var progressRunnable: Runnable? = null
    private var activity: AppActivity? = null
    private val playerListener = AudioPlayerListener(this)
    /**
     * Created on first access and attached as this view's player, with playerListener registered
     * at that point.
     */
    private val playerInstance: SimpleExoPlayer
        get() {
            if (super.getPlayer() == null) {
                val exoPlayer = SimpleExoPlayer.Builder(context).build()
                exoPlayer.addListener(playerListener)
                setPlayer(exoPlayer)
            }
            return super.getPlayer() as SimpleExoPlayer
        }
    /**
     * One flow per content ID, so observers of an ID keep receiving its updates; stop clears the
     * map.
     */
    var playbackStates: MutableMap<UUID, MutableStateFlow<PlaybackState>> = mutableMapOf()
    /**
     * Percentage of the track played, refreshed each second by updateProgress.
     */
    var observableAudioPlaybackProgress = MutableStateFlow(0F)
    /**
     * Formatted position and duration joined by " / ", or the formatted duration after stop.
     */
    var observablePlaybackPosition = MutableStateFlow("")

    init {
        // Throws ClassCastException unless the view is created with an AppActivity context.
        attach(context as AppActivity)
    }

    /**
     * Returns the same flow on every call for an ID, creating it on first request: seeded from the
     * session when the ID matches the current content, otherwise STOPPED.
     */
    fun getPlaybackState(contentId: UUID): MutableStateFlow<PlaybackState> {
        if (playbackStates[contentId] == null) {
            playbackStates[contentId] =
                if (viewModel.hasValue && viewModel.contentId == contentId) MutableStateFlow(viewModel.playbackState)
                else MutableStateFlow(PlaybackState.STOPPED)
        }
        return playbackStates[contentId]!!
    }

    /**
     * Updates an existing flow in place so current collectors see the change instead of holding a
     * replaced flow.
     */
    fun setPlaybackState(contentId: UUID, playbackState: PlaybackState) {
        if (playbackStates[contentId] != null)
            playbackStates[contentId]!!.value = playbackState
        else playbackStates[contentId] = MutableStateFlow(playbackState)
    }

    fun updatePlaybackState(contentId: UUID, playbackState: PlaybackState) {
        // Writes to the object the getter returns, so the change lasts only while the tag holds a
        // state.
        viewModel.playbackState = playbackState
        viewModel.contentId = contentId
        setPlaybackState(contentId, playbackState)
    }

    fun setPlaybackSession(contentId: UUID, lessonId: UUID, filePath: String, position: Long) {
        viewModel = AudioPlayerState(contentId, lessonId, filePath, position)
    }

    /**
     * Only a call made while hidden grows the app bar by 56 and keeps the screen on; every call
     * marks the session PLAYING and posts a new progress task.
     */
    fun showAndStartProgress() {
        if (this.visibility != View.VISIBLE) {
            activity?.increaseAppBarHeight(56)
            keepScreenOn = true
            visibility = View.VISIBLE
        }

        updatePlaybackState(viewModel.contentId, PlaybackState.PLAYING)

        progressRunnable = Runnable { updateProgress(this@AudioPlayer) }

        handler.post(progressRunnable!!)
    }

    fun attach(activity: AppActivity) {
        this.activity = activity
        // Replaces the session with a default state through the setter, which also stores it in
        // the tag.
        viewModel = AudioPlayerState()

        findViewById<View>(R.id.audioPlayerCloseButton).setOnClickListener { onCloseClicked(this, it) }
        findViewById<View>(R.id.exo_audio_double_speed_icon).setOnClickListener { onSpeedClicked(this, it) }
    }

    private fun setPlaybackSpeed(speed: Float) {
        // Unknown speeds fall back to 1x: 1.1f has index -1, so index 2 is used, giving speed 1f,
        // label "1x" and white text; any other listed speed is shown in the accent color.
        val speedIndex = PLAYBACK_SPEEDS.indexOf(speed).let { if (it < 0) PLAYBACK_SPEEDS.indexOf(1f) else it }
        playerInstance.setPlaybackSpeed(PLAYBACK_SPEEDS[speedIndex])
        val speedView = findViewById<TextView>(R.id.exo_audio_double_speed_icon)
        speedView.text = PLAYBACK_SPEED_LABELS[speedIndex]
        speedView.setTextColor(
            if (PLAYBACK_SPEEDS[speedIndex] == 1f) ContextCompat.getColor(context, R.color.white)
            else ContextCompat.getColor(context, R.color.colorAccent)
        )
    }

    private fun showSpeedMenu(view: View) {
        val menu = PopupMenu(context, view)
        // Each item's ID is its index in the speed lists, which selectSpeedFromMenu uses to look
        // the speed up again.
        PLAYBACK_SPEED_LABELS.forEachIndexed { index, label -> menu.menu.add(0, index, index, label) }
        menu.setOnMenuItemClickListener { selectSpeedFromMenu(this, it) }
        menu.show()
    }

    fun startPlayback(mediaSource: MediaSource, filePath: String, contentId: UUID, lessonId: UUID) {
        // Stops and rewinds to 0 so the new source starts from the beginning unless the check
        // below seeks elsewhere.
        resetPlayback()

        playerInstance.setMediaSource(mediaSource)
        playerInstance.prepare()

        // For the same content, the seek uses the previous session's position before
        // setPlaybackSession replaces it, and the new session keeps that position. Other content
        // starts at 0.
        if (viewModel.hasValue && viewModel.playbackState == PlaybackState.PLAYING &&
            viewModel.contentId == contentId
        ) {
            // The player is already stopped, so the getter no longer refreshes the position; this
            // is the value last stored while playing, e.g. 42000 ms resumes at 42000.
            playerInstance.seekTo(viewModel.progressPosition)
        }

        viewModel.let {
            setPlaybackSession(
                contentId, lessonId, filePath,
                if (it.contentId == contentId) it.progressPosition else 0L
            )
        }

        playerInstance.playWhenReady = true
    }

    fun resumePlayback() {
        playerInstance.playWhenReady = true
    }

    fun pausePlayback() {
        // Only pauses the player and marks PAUSED; the progress loop keeps running until reset.
        pausePlayer()
        updatePlaybackState(viewModel.contentId, PlaybackState.PAUSED)
        keepScreenOn = false
    }

    fun stop() {
        resetPlayback()
        keepScreenOn = false
        visibility = View.GONE
        activity?.increaseAppBarHeight(-56)
        // STOPPED is published before reset clears the flow map, so collectors still holding a
        // flow receive it.
        updatePlaybackState(viewModel.contentId, PlaybackState.STOPPED)
        observablePlaybackPosition.value = TimeUtils.format(playerInstance.duration)
        // Clears flows, zeroes progress, cancels the progress loop and blanks the session tag, so
        // later getter reads return a default state.
        reset()
    }

    fun pausePlayer() {
        playerInstance.pause()
    }

    fun resetPlayback() {
        playerInstance.playWhenReady = false
        playerInstance.stop()
        playerInstance.seekTo(0L)
    }

    fun play(filePath: String, lessonId: UUID, contentId: UUID) {
        // Needs the activity set by attach, which init always calls.
        val dataSourceFactory = DefaultDataSourceFactory(
            activity!!
        )

        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(filePath)))

        startPlayback(
            mediaSource = mediaSource,
            filePath = filePath,
            contentId = contentId,
            lessonId = lessonId
        )
    }

    private fun reset() {
        playbackStates.clear()
        observableAudioPlaybackProgress.value = 0f
        // A null token removes every pending callback, which ends the updateProgress loop.
        handler.removeCallbacksAndMessages(null)
        setTag(R.id.playing_audio_view_model, "")
    }

    fun saveState(savedState: Bundle?) {
        if (playbackStates.isNotEmpty()) {
            val values = HashMap<UUID, PlaybackState>()

            playbackStates.forEach { (contentId, playbackState) ->
                values[contentId] = playbackState.value
            }

            // A null bundle saves nothing; states and session use resource-string keys, while the
            // speed uses a literal key.
            savedState?.putSerializable(
                context.getString(R.string.audio_player_state_bundle),
                values
            )
        }

        // Reading viewModel here first refreshes the position when audio is playing.
        savedState?.putSerializable(
            context.getString(R.string.audio_player_view_model_bundle),
            viewModel
        )

        savedState?.putFloat(
            "audio_player_playback_speed",
            playerInstance.playbackParameters.speed
        )
    }

    fun restoreState(savedState: Bundle?) {
        // A failed cast falls back to a default session, though per-content states applied before
        // the failure remain.
        val viewModel = try {
            val previousViewModel = savedState?.getSerializable(
                context.getString(R.string.audio_player_view_model_bundle)) as AudioPlayerState? ?: AudioPlayerState()

            val playbackStates = savedState?.getSerializable(
                context.getString(R.string.audio_player_state_bundle)
            ) as HashMap<UUID, PlaybackState>?

            playbackStates?.forEach { (contentId, playbackState) ->
                setPlaybackState(contentId, playbackState)
            }

            previousViewModel
        } catch (ex: Exception) {
            AudioPlayerState()
        }

        savedState?.let {
            // A missing speed entry defaults to 1x.
            setPlaybackSpeed(it.getFloat("audio_player_playback_speed", 1f))
        }

        if (viewModel.filePath.isNotEmpty() &&
            (viewModel.playbackState == PlaybackState.PLAYING ||
                    viewModel.playbackState == PlaybackState.PAUSED)
        ) {
            // Playback is rebuilt only when the player has no media; a player that already has
            // items is left as it is.
            if (playerInstance.mediaItemCount <= 0) {
                val progressPosition = viewModel.progressPosition
                val shouldPausePlayback = viewModel.playbackState == PlaybackState.PAUSED

                play(viewModel.filePath, viewModel.lessonId, viewModel.contentId)

                // play starts from the position startPlayback chooses, so the saved position is
                // applied afterwards by seeking.
                playerInstance.seekTo(progressPosition)
                playerInstance.playWhenReady = !shouldPausePlayback

                // Showing marks the session PLAYING, then a paused session is switched to PAUSED
                // so the final state matches the saved one.
                showAndStartProgress()
                if (shouldPausePlayback) pausePlayback()
            }
        } else {
            // The local name shadows the property, so this is needed to store the restored session
            // through the setter.
            this.viewModel = viewModel
        }
    }

    companion object {
        /**
         * Parallel lists: index i of one labels index i of the other, and menu item IDs are these
         * indices.
         */
        val PLAYBACK_SPEEDS = listOf(.5f, .75f, 1f, 1.25f, 1.5f, 1.75f, 2f)
        val PLAYBACK_SPEED_LABELS = listOf("0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x")

        private fun selectSpeedFromMenu(player: AudioPlayer, item: MenuItem): Boolean {
            player.setPlaybackSpeed(PLAYBACK_SPEEDS[item.itemId])
            return true
        }

        fun onCloseClicked(player: AudioPlayer, view: View) {
            player.stop()
        }

        fun onSpeedClicked(player: AudioPlayer, view: View) {
            player.showSpeedMenu(view)
        }

        fun updateProgress(player: AudioPlayer) {
            val position = player.playerInstance.currentPosition
            val duration = player.playerInstance.duration
            // For example, 30000 ms of 120000 ms gives 3000000 / 120000 = 25.0; a zero position
            // with zero duration yields NaN.
            val progress = (100 * position).toFloat() / duration
            player.observableAudioPlaybackProgress.value = progress
            player.observablePlaybackPosition.value =
                TimeUtils.format(position) + " / " + TimeUtils.format(
                    duration
                )
            // Reposts the current runnable every second until reset removes it.
            player.handler.postDelayed(player.progressRunnable!!, 1000)
        }
    }
}
