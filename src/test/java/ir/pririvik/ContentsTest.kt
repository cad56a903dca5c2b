/*
 * Tests of lesson contents: their rows, downloads, storage choices, players, ads and refresh. Most
 * tests go through an AppDriver from the app's start. They open a lesson's contents through the
 * navigation controller and act on RecyclerView rows, found by view holder class name. One test
 * builds ContentsViewModel by hand from the provider factories, all wired to one StubServer whose
 * port goes into the pririvik.apiBaseUrl property. JUnit makes a fresh instance per test, so the
 * server, the added storage and the property are set up per test and undone in stop(). Downloads
 * are checked in row texts, in download records and in files on disk.
 */
package ir.pririvik

import android.app.Activity
import android.content.Intent
import android.media.AudioTrack
import android.provider.DocumentsContract
import android.os.Environment
import android.os.Process
import android.os.storage.StorageManager
import android.os.SystemClock
import android.view.MotionEvent
import com.google.android.exoplayer2.ui.PlayerView
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.util.ReflectionHelpers
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ir.pririvik.presentation.main.MainActivity
import ir.pririvik.learn.domain.model.content.ContentType
import ir.pririvik.stubserver.StubServer
import androidx.lifecycle.viewModelScope
import ir.pririvik.framework.storage.StorageType
import ir.pririvik.framework.ui.UiText
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.contents.ContentEvent
import ir.pririvik.learn.presentation.contents.ContentsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.StorageVolumeBuilder
import ir.pririvik.learn.presentation.player.VideoPlayerActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Robolectric
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rm.com.audiowave.AudioWaveView
import unnamed.*
import java.io.File
import java.util.UUID
import kotlin.math.abs

/** Robolectric's AudioTrack plays all that is written at once; a device's plays it in real time. */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    /**
     * The AudioTrack behind this shadow, read for its sample rate.
     */
    @field:RealObject private lateinit var track: AudioTrack
    /**
     * Set when the shadow is made, and used as the moment playback starts.
     */
    private val created = SystemClock.elapsedRealtime()

    /**
     * Caps the reported head at what a real track could have played by now. For example, at 44,100
     * Hz and 500 ms after creation, the head is 500 × 44,100 / 1000 = 22,050 frames, even if more
     * were written. The elapsed time is a Long, so the product is Long and does not overflow Int
     * before the division.
     */
    @Implementation
    override fun getPlaybackHeadPosition() =
        minOf(super.getPlaybackHeadPosition().toLong(), (SystemClock.elapsedRealtime() - created) * track.sampleRate / 1000).toInt()
}

/** Lesson contents and their downloads, joined as DaggerAppComponent joins the learn layer, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ContentsTest {
    /**
     * Port 0 lets the server take a free port, and the base URL property points the app at the
     * port it got. This field comes first, so the property is set before anything below is built.
     */
    private val server = StubServer.start(0).also { System.setProperty("pririvik.apiBaseUrl", "http://127.0.0.1:${it.port()}/") }
    /**
     * The phone's shared storage, deleted again in stop().
     */
    private val storage = ShadowEnvironment.addExternalDir("storage/emulated/0")
    /**
     * External storage is marked mounted as the context is taken, so every field after this one
     * sees it mounted.
     */
    private val context = RuntimeEnvironment.getApplication().also { ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) }
    private val gson = ProvideUserRepositoryFactory.provideUserRepository()
    private val client = OkHttpClient()
    /**
     * One database backs every repository below, so the downloader and the view model read and
     * write the same records.
     */
    private val dao = ProvideAppDatabaseFactory.provideAppDatabase(context)
    private val attendanceApi = Retrofit.Builder().baseUrl(ApiConfig.baseUrl("https://api.service.example")).client(client)
        .addConverterFactory(GsonConverterFactory.create(gson)).build().create(AttendanceApi::class.java)
    /**
     * One set of learn use cases, over the shared DAOs and the server APIs; the downloader and the
     * view model both get this instance.
     */
    private val learnUseCases = ProvideLearnUseCasesFactory.provideLearnUseCases(
        CourseRepository(dao.courseDao(), attendanceApi),
        ProvideHomeRepositoryFactory.provideHomeRepository(dao.courseDao(), ProvideHomeApiFactory.provideHomeApi(gson, client)),
        ProvideLessonRepositoryFactory.provideLessonRepository(dao.courseDao(), ProvideLessonApiFactory.provideLessonApi(gson, client)),
        ProvideTeacherRepositoryFactory.provideTeacherRepository(dao.courseDao(), ProvideTeacherApiFactory.provideTeacherApi(gson, client)),
        DownloadRepositoryImpl(dao.downloadDao()))
    /**
     * The lesson most tests open: its rows include audio, video and text, plus an ad row.
     */
    private val lessonId = UUID.fromString("d0000000-0000-4000-8000-000000000002")

    @After
    fun stop() {
        // Robolectric keeps added storage (and its files) for the next test.
        storage.deleteRecursively()
        // Reset after the delete, so the next test starts with no external dirs or storage state
        // left over.
        ShadowEnvironment.reset()
        server.stop()
        // Cleared so that a later test does not use the address of this stopped server.
        System.clearProperty("pririvik.apiBaseUrl")
    }

    /**
     * Lazy, like the view model that takes it, so it is built only when first used, after every
     * field above exists.
     */
    private val downloader by lazy { LessonDownloader(context, learnUseCases) }
    private val configurationsUseCases = ProvideConfigurationsUseCasesFactory.provideConfigurationsUseCases(ProvideConfigurationsRepositoryFactory.provideConfigurationsRepository(
        ProvideConfigurationsApiFactory.provideConfigurationsApi(client, gson), ProvideConfigurationsDataStoreFactory.provideConfigurationsDataStore(AppDataStore(context))))
    /**
     * Every UI event the view model emits, in order, filled by the collector launched when the
     * view model is built.
     */
    private val events = mutableListOf<UiEvent>()
    /**
     * Built on first use. The collector runs in viewModelScope, so it lives exactly as long as the
     * view model.
     */
    private val viewModel by lazy {
        ContentsViewModel(learnUseCases, configurationsUseCases, downloader, ProvideSectionUseCasesFactory.provideSectionUseCases(ProvideSectionServiceFactory.provideSectionService(
            ProvideSectionRepositoryFactory.provideSectionRepository(ProvideSectionApiFactory.provideSectionApi(gson, ProvideFileDownloaderFactory.provideFileDownloader(context))))), ProvideTrackerFactory.provideTracker(context))
            .also { vm -> vm.viewModelScope.launch { vm.uiEvent.collect { events += it } } }
    }
    /**
     * Each round idles the main looper first, so posted work runs before value is read, and
     * returns the first non-null value. 400 rounds with 25 ms sleeps give about 10 seconds of
     * waiting before it fails with "timed out".
     */
    private fun <T> awaitMain(value: () -> T?): T {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); value()?.let { return it }; Thread.sleep(25) }
        error("timed out")
    }
    /**
     * The first row in the current state with the given type; first() throws if the list has none.
     */
    private fun row(type: ContentType) = viewModel.state.value.list.first { it.type == type }
    /**
     * Sends the start event with checkRestrictions false, then waits until the state's list has
     * rows; ifEmpty turns an empty list into null, which keeps awaitMain waiting.
     */
    private fun open() = viewModel.onEvent(ContentEvent.StartEvent(lessonId, false)).let { awaitMain { viewModel.state.value.list.ifEmpty { null } } }

    @Test
    fun aRowOnAMissingSdCardShowsStorageNotFound() {
        open()
        // The video row's model is marked as kept on the SD card, which this test never mounts.
        val video = row(ContentType.Video).also { it.model.storageType = StorageType.SDCARD }
        // The click must not start a download.
        viewModel.onEvent(ContentEvent.ContentClickEvent(video))
        // The row has to settle in STORAGE_NOT_FOUND.
        awaitMain { row(ContentType.Video).takeIf { it.status == ContentDownloadState.STORAGE_NOT_FOUND } }
    }

    // From the app's start: the signed-in person opens a lesson's contents in the main activity.
    private fun AppDriver.openContents(main: MainActivity, lessonId: String): RecyclerView {
        // A phone's shared storage holds the app's media folder (Robolectric starts without one).
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        // Registers 1 shl 20 = 1,048,576 blocks, with 1 shl 19 = 524,288 of them free and
        // available, for the app's external files folder.
        ShadowStatFs.registerStats(main.getExternalFilesDir(null), 1 shl 20, 1 shl 19, 1 shl 19)
        // The host's NavController is used directly: first to the lesson flow of the course, then
        // to the given lesson's contents with checkRestrictions false.
        val nav = (main.supportFragmentManager.findFragmentById(ir.pririvik.R.id.fragment_container) as NavHostFragment).navController
        nav.navigate(R.id.action_global_lesson_flow, bundleOf("courseId" to "a0000000-0000-4000-8000-000000000001"))
        nav.navigate(R.id.action_lessonsFragment_to_contentsFragment, bundleOf("lessonId" to lessonId, "checkRestrictions" to false))
        // Ready once the contents list is shown and its adapter has at least one item.
        return await { main.findViewById<RecyclerView>(R.id.contents_recycler_view)?.takeIf { it.isShown && (it.adapter?.itemCount ?: 0) > 0 } }
    }

    @Test
    fun contentsScreenShowsTheLessonsRowsByType(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val list = openContents(startMain(), lessonId.toString())
            // Only the first two laid-out rows are checked: audio first, then video.
            assertEquals(listOf("AudioContentViewHolder", "VideoContentViewHolder"),
                (0 until 2).map { list.getChildViewHolder(list.getChildAt(it)).javaClass.simpleName })
            assertEquals(4, list.adapter!!.itemCount) // text row, and an ad row after every adDelta (3) rows
        }
    }

    /**
     * The first laid-out child whose view holder class name starts with type; for example, "Video"
     * matches VideoContentViewHolder. Only attached children are searched, so the row has to be on
     * screen.
     */
    private fun RecyclerView.row(type: String) =
        (0 until childCount).map { getChildAt(it) }.first { getChildViewHolder(it).javaClass.simpleName.startsWith(type) }

    /** Picks an option of the latest (MaterialDialog) list dialog. */
    private fun AppDriver.choose(option: Int) {
        // settle(2) lets the dialog's list lay out its rows. The row chosen is the one whose texts
        // contain the string of the given resource.
        val items = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().also { settle(2) }
        (0 until items.childCount).map { items.getChildAt(it) }.first { context.getString(option) in texts(it) }.performClick()
        settle()
    }

    /** Taps a row whose file is not on the device: it downloads from the stand-in (the row drops its size). */
    private fun AppDriver.downloaded(list: RecyclerView, type: String): View {
        // A click on a row whose file is absent starts its download.
        list.row(type).performClick()
        // The wait ends once no text in the row ends in " B" or " KB".
        return await { list.row(type).takeIf { texts(it).none { t -> t.endsWith(" B") || t.endsWith(" KB") } } }
    }

    /**
     * Content ids of the lesson's video and audio, used to read their download records.
     */
    private val video = UUID.fromString("e0000000-0000-4000-8000-000000000005")
    private val audio = UUID.fromString("e0000000-0000-4000-8000-000000000004")
    /**
     * Reads a content's download record through the running app's own graph, so it sees what the
     * app saved; null means no record.
     */
    private fun AppDriver.record(id: UUID) = runBlocking { graph.learnUseCasesProvider.get().getDownloadByContentId.loadDownload(id) }
    /**
     * Every text in the latest dialog's window; the dialog must have a window.
     */
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun aVideoDownloadsFromTheStandInIsDetailedAndReset(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val list = openContents(startMain(), lessonId.toString())
            // Before the download, the video row shows its size, 64 KB; on failure the message
            // prints the row's texts.
            assertTrue(texts(list.row("Video")).toString(), "64 KB" in texts(list.row("Video")))
            val row = downloaded(list, "Video")
            // No storage was chosen for the course, so the record says INTERNAL.
            assertEquals(StorageType.INTERNAL, record(video)!!.storageType)
            row.performLongClick().also { settle() }
            choose(R.string.content_file_detail_title)
            // The details list the path, which ends in the media folder, course id, lesson id and
            // file name.
            assertTrue(dialogTexts().any { it.startsWith("Path: ") && it.endsWith("/Pririvik/a0000000-0000-4000-8000-000000000001/${lessonId}/adding.mp4") })
            ShadowDialog.getLatestDialog().dismiss()
            row.performLongClick().also { settle() }
            choose(R.string.reset_content_state_prompt)
            // Resetting removes the download record, and the row shows its size again.
            await { record(video) == null }
            assertTrue("64 KB" in texts(list.row("Video")))
        }
    }

    @Test
    fun aDownloadWithoutRoomShowsTheNoSpaceDialogInstead(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            val list = openContents(main, lessonId.toString())
            // Same folder, still 1,048,576 blocks, but only one free. The 64 KB video cannot fit,
            // so the no-space dialog shows instead of a download.
            ShadowStatFs.registerStats(main.getExternalFilesDir(null), 1 shl 20, 1, 1) // one free block, less than the video
            list.row("Video").performClick().also { settle() }
            assertTrue(context.getString(R.string.no_storage_space_title) in dialogTexts())
            assertTrue(dialogTexts().toString(), dialogTexts().any { "the file needs 64 KB and" in it })
            // Lacking space, no download record is made.
            assertNull(record(video))
        }
    }

    @Test
    fun aDownloadedVideoPlaysWithThePhoneNumberWatermark(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            // Tapping the downloaded row asks for the player activity.
            downloaded(openContents(main, lessonId.toString()), "Video").performClick().also { settle() }
            // The started intent is taken from the shadow and the activity is built from it,
            // because Robolectric does not launch started activities itself.
            val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            settle()
            // The number is drawn over the video, within the screen.
            val number = await { (player.findViewById<ViewGroup>(R.id.watermark).getChildAt(0) as TextView).takeIf { it.isShown && it.width > 0 } }
            assertEquals("09120000001", number.text.toString())
            // The number's on-screen bounds must lie inside the video view's visible rect; on
            // failure the message prints both.
            val at = IntArray(2).also { number.getLocationOnScreen(it) }
            val video = android.graphics.Rect().also { player.findViewById<View>(R.id.videoView).getGlobalVisibleRect(it) }
            assertTrue("$video ${at.toList()}", video.contains(android.graphics.Rect(at[0], at[1], at[0] + number.width, at[1] + number.height)))
        }
    }

    @Test
    @Config(shadows = [RealTimeAudioTrack::class])
    fun aDownloadedAudioPlaysPausesResumesAndSeeksOnTheWaveform() { AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            val list = openContents(main, lessonId.toString()).also { downloaded(it, "Audio").performClick() }
            val player = main.view<PlayerView>(R.id.audioPlayerView).player!!
            // Waits until the player is playing and the mini player's view model holds this audio
            // and this lesson.
            await { player.isPlaying.takeIf { it && main.audioPlayerViewModel.contentId == audio && main.audioPlayerViewModel.lessonId == lessonId } }
            main.view<View>(R.id.exo_pause).performClick() // the mini player's own pause: the row reads it
            await { (main.getAudioPlaybackState(audio).value == PlaybackState.PAUSED && !player.isPlaying).takeIf { it } }
            // The waveform shows the part played, not the download's percent.
            await { list.row("Audio").findViewById<AudioWaveView>(R.id.waveform_seek_bar).takeIf { abs(it.progress - 100f * player.currentPosition / player.duration) < 1 } }
            // The row's play button resumes the same player.
            list.row("Audio").findViewById<View>(R.id.play_audio_button).performClick()
            await { player.isPlaying.takeIf { it } }
            val wave = list.row("Audio").findViewById<View>(R.id.waveform_seek_bar)
            // A down and an up at three quarters of the waveform's width make a tap that seeks.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, wave.width * .75f, 1f, 0)) }
            // The seek lands exactly at duration × 3 / 4 in whole milliseconds; a 4,000 ms clip
            // gives 3,000.
            assertEquals(player.duration * 3 / 4, player.currentPosition)
        } }
    }

    @Test
    fun anImageRowOrAnAlbumSlideOpensTheImageViewer(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            // A lesson with image and album rows.
            val list = openContents(startMain(), "d0000000-0000-4000-8000-000000000001")
            // The viewer is the latest dialog, which must be showing; the first child of its
            // content view is a ViewPager2.
            fun viewer() = ShadowDialog.getLatestDialog().takeIf { it.isShowing }!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as androidx.viewpager2.widget.ViewPager2
            list.row("Image").performClick().also { settle() } // the row's card holds the listener; the image passes taps to it
            // A single image row opens a viewer with one page.
            assertEquals(1, viewer().adapter!!.itemCount)
            ShadowDialog.getLatestDialog().dismiss()
            list.scrollToPosition(3).also { settle() } // the album, under the ad row
            // The album's slider holds a RecyclerView. Scrolling it to slide 1 creates that
            // slide's view holder before it is looked up.
            val slides = (list.row("Album").findViewById<ViewGroup>(R.id.album_content_image_slider).getChildAt(0) as RecyclerView).also { it.scrollToPosition(1); settle() }
            slides.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.slider_image).performClick().also { settle() }
            assertEquals(listOf(2, 1), viewer().let { listOf(it.adapter!!.itemCount, it.currentItem) }) // the album's images, at the slide tapped
        }
    }

    @Test
    fun theOwnAdRowFillsFromTheStandInAndAClickIsAConversion(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val list = openContents(startMain(), "d0000000-0000-4000-8000-000000000001")
            // Waits until the app's own native ad container is shown in the list.
            val ad = await { list.findViewById<ViewGroup>(R.id.learnia_ad_native_ad_container)?.takeIf { it.isShown } }
            assertTrue("Learn faster" in texts(ad))
            ad.findViewById<View>(R.id.learnia_ad_call_to_action).performClick()
            // The click is recorded by the server as a conversion that carries the ad unit's id.
            assertEquals("5a000000-0000-4000-8000-000000000001", await { server.conversions.firstOrNull() }.get("unitId").asString)
            assertEquals("https://learning.example/plan", await { shadowOf(app.app).nextStartedActivity }.dataString) // its link opens
        }
    }

    @Test
    fun aVideoDownloadsToTheSdCardChosenInTheCourseMenu(): Unit = AppDriver().use { app ->
        // A phone's SD card: a removable volume with an id, holding the app's second media folder.
        val sd = ShadowEnvironment.addExternalDir("storage/1234-5678").also { mount(it, "SD card", "1234-5678") }
        app.signIn()
        with(app) {
            val main = startMain()
            // The course's storage is set before its contents are opened, so the download follows
            // that choice.
            chooseCourseStorage(main, StorageType.SDCARD)
            downloaded(openContents(main, lessonId.toString()), "Video")
            assertEquals(StorageType.SDCARD, record(video)!!.storageType)
            // externalMediaDirs[1] is the second media folder, the one on the mounted SD volume.
            assertTrue(context.externalMediaDirs[1].lessonFile("adding.mp4").exists())
            // Deleted here because stop() removes only the phone's storage.
            sd.deleteRecursively()
        }
    }

    /** A file of the lesson under a storage's root, where the app keeps its downloads. */
    private fun File.lessonFile(name: String) = File(this, "Pririvik/a0000000-0000-4000-8000-000000000001/$lessonId/$name")

    /** A removable volume at [dir], as a phone mounts an SD card or a USB drive, with its space where the storage library reads it. */
    private fun mount(dir: File, description: String, uuid: String) {
        // Adds a mounted, removable volume whose file-system UUID is the given id.
        shadowOf(context.getSystemService(StorageManager::class.java)).addStorageVolume(StorageVolumeBuilder(uuid, dir, description,
            Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsRemovable(true).setFsUuid(uuid).build())
        // The volume reports 524,288 free blocks out of 1,048,576.
        ShadowStatFs.registerStats("/storage/$uuid", 1 shl 20, 1 shl 19, 1 shl 19)
    }

    /** Home's first course card (Free Algebra Basics): its menu button, then "select course storage", then the storage's row. */
    private fun AppDriver.chooseCourseStorage(main: MainActivity, type: StorageType) {
        (main.view<View>(R.id.course_item_title).parent as ViewGroup).getChildAt(1).performClick().also { settle() }
        // Picks the option that opens the storage list. Its rows follow StorageType order, so the
        // ordinal picks the storage.
        choose(R.string.select_course_storage_title)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().getChildAt(type.ordinal).performClick().also { settle() }
    }

    @Test
    fun aRunningDownloadShowsProgressAndStopsFromTheMenu(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            val list = openContents(main, lessonId.toString())
            list.row("Video").performClick()
            // Waits until the row is mid-download. The progress bar is shown at 1 to 99 percent,
            // and a text reads like "n / 64 KB".
            await { list.row("Video").takeIf { row -> row.findViewById<android.widget.ProgressBar>(R.id.video_download_progress).let { it.isShown && it.progress in 1..99 } &&
                texts(row).any { it.endsWith(" / 64 KB") } } }
            list.row("Video").performLongClick().also { settle() }
            choose(R.string.stop_download_prompt)
            Thread.sleep(2500).also { settle() } // longer than the rest of the download would take
            // Once stopped, the row goes back to its duration, its size and the Watch action.
            assertEquals(listOf("0:01", "64 KB", "Watch"), texts(list.row("Video")))
            // No partial file is left in the first media folder.
            assertTrue(!main.externalMediaDirs[0].lessonFile("adding.mp4").exists())
        }
    }

    @Test
    fun aDownloadedFileIsDeletedFromTheMenu(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            val list = openContents(main, lessonId.toString())
            downloaded(list, "Video").performLongClick().also { settle() }
            choose(R.string.delete_file_prompt)
            // Deleting brings back the size label.
            await { list.row("Video").takeIf { "64 KB" in texts(it) } }
            assertTrue(!main.externalMediaDirs[0].lessonFile("adding.mp4").exists())
        }
    }

    @Test
    fun aFileLeftInTheDownloadFolderShowsAsDownloadedAndIsDeletedThroughTheSystemDownloader(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            // A download the system's download manager made, in the public Download folder.
            val file = File(storage, "Download").lessonFile("adding.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
            val list = openContents(main, lessonId.toString())
            // The app counts this file as downloaded, so no size in KB is shown.
            assertTrue(texts(list.row("Video")).none { it.endsWith(" KB") })
            list.row("Video").performLongClick().also { settle() }
            choose(R.string.delete_file_prompt)
            await { list.row("Video").takeIf { "64 KB" in texts(it) } }
            // The delete also removes this file, which is outside the app's media folder.
            assertTrue(!file.exists())
        }
    }

    @Test
    fun thePlayButtonStopsARunningAudioDownload(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            val list = openContents(main, lessonId.toString())
            list.row("Audio").performClick()
            // Waits until the audio download shows progress, so the play tap meets a running
            // download.
            await { list.row("Audio").findViewById<View>(R.id.audio_download_progress).takeIf { it.isShown } }
            list.row("Audio").findViewById<View>(R.id.play_audio_button).performClick()
            Thread.sleep(2500).also { settle() }
            // The row now reads 63 KB, and its progress bar is gone.
            assertTrue("63 KB" in texts(list.row("Audio")) && !list.row("Audio").findViewById<View>(R.id.audio_download_progress).isShown)
            // The file was cut short, below 64,044 bytes.
            assertTrue(main.externalMediaDirs[0].lessonFile("adding.wav").length() < 64044)
        }
    }

    @Test
    fun aVideoDownloadsToTheUsbDriveChosenInTheCourseMenu(): Unit = AppDriver().use { app ->
        // A USB (OTG) drive: a removable volume described as USB, mounted at /storage/<uuid> (used as is on the host).
        val usb = File("/storage/ABCD-1234").apply { mkdirs() }.also { mount(it, "USB drive", "ABCD-1234") }
        app.signIn()
        // The finally deletes the drive's folder even when an assertion fails.
        try { with(app) {
            val main = startMain()
            // Refused first: the picker is cancelled, and the course keeps its storage.
            chooseCourseStorage(main, StorageType.OTG)
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick().also { settle() }
            // Answers the picker's intent with RESULT_CANCELED and no data.
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null).also { settle() }
            // A toast reports the failed access.
            assertEquals(main.getString(R.string.otg_saf_access_failed), ShadowToast.getTextOfLatestToast())
            val course = UUID.fromString("a0000000-0000-4000-8000-000000000001")
            assertTrue(runBlocking { graph.appDatabaseProvider.get().courseDao().deleteByIds(arrayOf(course)) }.none { it.storageType == StorageType.OTG }) // a SELECT
            chooseCourseStorage(main, StorageType.OTG)
            // The app asks for the drive's tree; the system picker answers with the drive's root.
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick().also { settle() }
            // The second attempt must open the system's document tree picker.
            val picker = shadowOf(main).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
            // The answer is a tree URI from the external storage provider for the drive's id, at
            // its root.
            shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "ABCD-1234:")))
            settle()
            // The download then lands on the drive, and the record says OTG.
            downloaded(openContents(main, lessonId.toString()), "Video")
            assertEquals(StorageType.OTG, record(video)!!.storageType)
            assertTrue(usb.lessonFile("adding.mp4").exists())
        } } finally { usb.deleteRecursively() }
    }

    /** Pulls the list down from its top as a finger would. */
    private fun AppDriver.pull(main: MainActivity): SwipeRefreshLayout = main.view<SwipeRefreshLayout>(R.id.content_list_swipe_refresh_layout).also { swipe ->
        val t = SystemClock.uptimeMillis()
        (0..12).forEach { MotionEvent.obtain(t, t + it * 10, when (it) { 0 -> MotionEvent.ACTION_DOWN; 12 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }, swipe.width / 2f, 10f + it * 60, 0).also { e -> swipe.dispatchTouchEvent(e); e.recycle() } }
        // The spinner's end (which starts the refresh) comes from drawing frames; Robolectric draws none.
        ReflectionHelpers.callInstanceMethod<Unit>(swipe.getChildAt(1), "onAnimationEnd")
        // Settling comes after the 13 touch events and the forced animation end, so the refresh's
        // work runs before the caller checks anything. The touches are a down, eleven moves 60 px
        // apart, and an up at y = 730, 720 px below the start.
        settle()
    }

    @Test
    fun pullToRefreshReloadsTheLessonAndAFailedLoadOffersRetry(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            val list = openContents(main, lessonId.toString())
            val lessons = server.data.getAsJsonArray("lessons")
            // Changes the caption of the first content of the second lesson in the server data;
            // only a reload can show it.
            val lesson = lessons[1].asJsonObject.also { it.getAsJsonArray("contents")[0].asJsonObject.addProperty("caption", "Refreshed") }
            val swipe = pull(main)
            // The new caption shows up, and then the spinner stops.
            await { texts(list).takeIf { "Refreshed" in it } }
            await { (!swipe.isRefreshing).takeIf { it } }
            lessons.remove(lesson) // the stand-in now answers 404
            pull(main)
            // After the failed load, the error view holds only the server error message.
            assertEquals(context.getString(R.string.server_error_message), texts(main.view(R.id.error_text)).single())
            lessons.add(lesson)
            // With the lesson back, retry hides the error, and the list still shows the new
            // caption.
            main.click(R.id.error_action_button)
            await { main.findViewById<View>(R.id.error_text).takeIf { !it.isShown } }
            assertTrue("Refreshed" in texts(list))
        }
    }

    @Test
    fun aRefreshAfterTheSessionEndedGoesBackToSignIn(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            openContents(main, lessonId.toString())
            // The session ends after the contents have loaded, so the refresh's request is the
            // first to fail.
            endSessionOnServer()
            pull(main)
            // The app then shows the sign-in layout.
            assertTrue(await { main.findViewById<View>(R.id.login_parent_layout) }.isShown)
        }
    }

    /**
     * The first shown parent_content view among the laid-out rows; rows without one give null and
     * are skipped.
     */
    private fun RecyclerView.parentPreview() = (0 until childCount).map { getChildAt(it).findViewById<View>(R.id.parent_content) }.first { it?.isShown == true }

    @Test
    fun aParentPreviewOpensItsLessonOrScrollsToItsRow(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            val numbers = openContents(main, "d0000000-0000-4000-8000-000000000001")
            numbers.scrollToPosition(4).also { settle() } // the last row links to the video of the next lesson
            numbers.parentPreview().performClick()
            // A different contents list, not the old one, shows that the next lesson was opened.
            val adding = await { main.findViewById<RecyclerView>(R.id.contents_recycler_view)?.takeIf { it !== numbers && it.isShown && (it.adapter?.itemCount ?: 0) > 0 } }
            val rows = adding.layoutManager as LinearLayoutManager
            assertEquals(1, rows.findFirstCompletelyVisibleItemPosition()) // the next lesson, at the video
            assertTrue("Watch" in texts(adding.getChildAt(0)))
            adding.scrollToPosition(3).also { settle() } // the text row under its parent, the video
            assertEquals(3, rows.findFirstCompletelyVisibleItemPosition())
            adding.parentPreview().performClick().also { settle() }
            // Inside the same lesson, the preview scrolls back to its parent, the video at
            // position 1, and the list stays the same object, so no new screen opened.
            assertEquals(1, rows.findFirstCompletelyVisibleItemPosition())
            assertTrue(main.findViewById<RecyclerView>(R.id.contents_recycler_view) === adding)
        }
    }
}
