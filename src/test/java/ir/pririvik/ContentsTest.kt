package ir.pririvik

import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import ir.pririvik.learn.presentation.player.VideoPlayerActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Robolectric
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.*
import java.io.File
import java.util.UUID

/** Lesson contents and their downloads, joined as DaggerAppComponent joins the learn layer, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ContentsTest {
    private val server = StubServer.start(0).also { System.setProperty("pririvik.apiBaseUrl", "http://127.0.0.1:${it.port()}/") }
    private val storage = ShadowEnvironment.addExternalDir("storage/emulated/0")
    private val context = RuntimeEnvironment.getApplication().also { ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) }
    private val gson = ProvideUserRepositoryFactory.provideUserRepository()
    private val client = OkHttpClient()
    private val dao = ProvideAppDatabaseFactory.provideAppDatabase(context)
    private val attendanceApi = Retrofit.Builder().baseUrl(ApiConfig.baseUrl("https://api.service.example")).client(client)
        .addConverterFactory(GsonConverterFactory.create(gson)).build().create(AttendanceApi::class.java)
    private val learnUseCases = ProvideLearnUseCasesFactory.provideLearnUseCases(
        CourseRepository(dao.courseDao(), attendanceApi),
        ProvideHomeRepositoryFactory.provideHomeRepository(dao.courseDao(), ProvideHomeApiFactory.provideHomeApi(gson, client)),
        ProvideLessonRepositoryFactory.provideLessonRepository(dao.courseDao(), ProvideLessonApiFactory.provideLessonApi(gson, client)),
        ProvideTeacherRepositoryFactory.provideTeacherRepository(dao.courseDao(), ProvideTeacherApiFactory.provideTeacherApi(gson, client)),
        DownloadRepositoryImpl(dao.downloadDao()))
    private val lessonId = UUID.fromString("d0000000-0000-4000-8000-000000000002")

    @After
    fun stop() {
        // Robolectric keeps added storage (and its files) for the next test.
        storage.deleteRecursively()
        ShadowEnvironment.reset()
        server.stop()
        System.clearProperty("pririvik.apiBaseUrl")
    }

    private val downloader by lazy { LessonDownloader(context, learnUseCases) }
    private val configurationsUseCases = ProvideConfigurationsUseCasesFactory.provideConfigurationsUseCases(ProvideConfigurationsRepositoryFactory.provideConfigurationsRepository(
        ProvideConfigurationsApiFactory.provideConfigurationsApi(client, gson), ProvideConfigurationsDataStoreFactory.provideConfigurationsDataStore(AppDataStore(context))))
    private val events = mutableListOf<UiEvent>()
    private val viewModel by lazy {
        ContentsViewModel(learnUseCases, configurationsUseCases, downloader, ProvideSectionUseCasesFactory.provideSectionUseCases(ProvideSectionServiceFactory.provideSectionService(
            ProvideSectionRepositoryFactory.provideSectionRepository(ProvideSectionApiFactory.provideSectionApi(gson, ProvideFileDownloaderFactory.provideFileDownloader(context))))), ProvideTrackerFactory.provideTracker(context))
            .also { vm -> vm.viewModelScope.launch { vm.uiEvent.collect { events += it } } }
    }
    private fun <T> awaitMain(value: () -> T?): T {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); value()?.let { return it }; Thread.sleep(25) }
        error("timed out")
    }
    private fun row(type: ContentType) = viewModel.state.value.list.first { it.type == type }
    private fun open() = viewModel.onEvent(ContentEvent.StartEvent(lessonId, false)).let { awaitMain { viewModel.state.value.list.ifEmpty { null } } }

    @Test
    fun aRowOnAMissingSdCardShowsStorageNotFound() {
        open()
        val video = row(ContentType.Video).also { it.model.storageType = StorageType.SDCARD }
        viewModel.onEvent(ContentEvent.ContentClickEvent(video))
        awaitMain { row(ContentType.Video).takeIf { it.status == ContentDownloadState.STORAGE_NOT_FOUND } }
    }

    // From the app's start: the signed-in person opens a lesson's contents in the main activity.
    private fun AppDriver.openContents(main: MainActivity, lessonId: String): RecyclerView {
        // A phone's shared storage holds the app's media folder (Robolectric starts without one).
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowStatFs.registerStats(main.getExternalFilesDir(null), 1 shl 20, 1 shl 19, 1 shl 19)
        val nav = (main.supportFragmentManager.findFragmentById(ir.pririvik.R.id.fragment_container) as NavHostFragment).navController
        nav.navigate(R.id.action_global_lesson_flow, bundleOf("courseId" to "a0000000-0000-4000-8000-000000000001"))
        nav.navigate(R.id.action_lessonsFragment_to_contentsFragment, bundleOf("lessonId" to lessonId, "checkRestrictions" to false))
        return await { main.findViewById<RecyclerView>(R.id.contents_recycler_view)?.takeIf { it.isShown && (it.adapter?.itemCount ?: 0) > 0 } }
    }

    @Test
    fun contentsScreenShowsTheLessonsRowsByType(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val list = openContents(startMain(), lessonId.toString())
            assertEquals(listOf("AudioContentViewHolder", "VideoContentViewHolder"),
                (0 until 2).map { list.getChildViewHolder(list.getChildAt(it)).javaClass.simpleName })
            assertEquals(4, list.adapter!!.itemCount) // text row, and an ad row after every adDelta (3) rows
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun RecyclerView.row(type: String) =
        (0 until childCount).map { getChildAt(it) }.first { getChildViewHolder(it).javaClass.simpleName.startsWith(type) }

    /** Picks an option of the latest (MaterialDialog) list dialog. */
    private fun AppDriver.choose(option: Int) {
        val items = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView().also { settle(2) }
        (0 until items.childCount).map { items.getChildAt(it) }.first { context.getString(option) in texts(it) }.performClick()
        settle()
    }

    /** Taps a row whose file is not on the device: it downloads from the stand-in (the row drops its size). */
    private fun AppDriver.downloaded(list: RecyclerView, type: String): View {
        list.row(type).performClick()
        return await { list.row(type).takeIf { texts(it).none { t -> t.endsWith(" B") || t.endsWith(" KB") } } }
    }

    private val video = UUID.fromString("e0000000-0000-4000-8000-000000000005")
    private val audio = UUID.fromString("e0000000-0000-4000-8000-000000000004")
    private fun AppDriver.record(id: UUID) = runBlocking { graph.learnUseCasesProvider.get().getDownloadByContentId.loadDownload(id) }
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun aVideoDownloadsFromTheStandInIsDetailedAndReset(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val list = openContents(startMain(), lessonId.toString())
            assertTrue(texts(list.row("Video")).toString(), "32 B" in texts(list.row("Video")))
            val row = downloaded(list, "Video")
            assertEquals(StorageType.INTERNAL, record(video)!!.storageType)
            row.performLongClick().also { settle() }
            choose(R.string.content_file_detail_title)
            assertTrue(dialogTexts().any { it.startsWith("Path: ") && it.endsWith("/Pririvik/a0000000-0000-4000-8000-000000000001/${lessonId}/adding.mp4") })
            ShadowDialog.getLatestDialog().dismiss()
            row.performLongClick().also { settle() }
            choose(R.string.reset_content_state_prompt)
            await { record(video) == null }
            assertTrue("32 B" in texts(list.row("Video")))
        }
    }

    @Test
    fun aDownloadedVideoPlaysWithThePhoneNumberWatermark(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            downloaded(openContents(main, lessonId.toString()), "Video").performClick().also { settle() }
            val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            settle()
            assertTrue("09120000001" in texts(player.findViewById(R.id.watermark)))
        }
    }

    @Test
    fun aDownloadedAudioOpensInTheMainPlayer() { AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            downloaded(openContents(main, lessonId.toString()), "Audio").performClick()
            await { main.audioPlayerViewModel.takeIf { it.contentId == audio && it.lessonId == lessonId } }
        } }
    }

    @Test
    fun anImageRowOpensTheImageViewer(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val list = openContents(startMain(), "d0000000-0000-4000-8000-000000000001")
            list.row("Image").performClick().also { settle() } // the row's card holds the listener; the image passes taps to it
            assertTrue(ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(android.R.id.content).let { c -> (c as ViewGroup).getChildAt(0) is androidx.viewpager2.widget.ViewPager2 } })
        }
    }

    @Test
    fun theOwnAdRowFillsFromTheStandInAndAClickIsAConversion(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val list = openContents(startMain(), "d0000000-0000-4000-8000-000000000001")
            val ad = await { list.findViewById<ViewGroup>(R.id.learnia_ad_native_ad_container)?.takeIf { it.isShown } }
            assertTrue("Learn faster" in texts(ad))
            ad.findViewById<View>(R.id.learnia_ad_call_to_action).performClick()
            assertEquals("5a000000-0000-4000-8000-000000000001", await { server.conversions.firstOrNull() }.get("unitId").asString)
        }
    }

    /** Pulls the list down from its top as a finger would. */
    private fun AppDriver.pull(main: MainActivity): SwipeRefreshLayout = main.view<SwipeRefreshLayout>(R.id.content_list_swipe_refresh_layout).also { swipe ->
        val t = SystemClock.uptimeMillis()
        (0..12).forEach { MotionEvent.obtain(t, t + it * 10, when (it) { 0 -> MotionEvent.ACTION_DOWN; 12 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }, swipe.width / 2f, 10f + it * 60, 0).also { e -> swipe.dispatchTouchEvent(e); e.recycle() } }
        // The spinner's end (which starts the refresh) comes from drawing frames; Robolectric draws none.
        ReflectionHelpers.callInstanceMethod<Unit>(swipe.getChildAt(1), "onAnimationEnd")
        settle()
    }

    @Test
    fun pullToRefreshReloadsTheLessonAndAFailedLoadOffersRetry(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            val list = openContents(main, lessonId.toString())
            val lessons = server.data.getAsJsonArray("lessons")
            val lesson = lessons[1].asJsonObject.also { it.getAsJsonArray("contents")[0].asJsonObject.addProperty("caption", "Refreshed") }
            val swipe = pull(main)
            await { texts(list).takeIf { "Refreshed" in it } }
            await { (!swipe.isRefreshing).takeIf { it } }
            lessons.remove(lesson) // the stand-in now answers 404
            pull(main)
            assertEquals(context.getString(R.string.server_error_message), texts(main.view(R.id.error_text)).single())
            lessons.add(lesson)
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
            server.accessTokens.clear() // the stand-in no longer knows the session, nor lets it be refreshed
            server.refreshTokens.clear()
            pull(main)
            assertTrue(await { main.findViewById<View>(R.id.login_parent_layout) }.isShown)
        }
    }

    private fun RecyclerView.parentPreview() = (0 until childCount).map { getChildAt(it).findViewById<View>(R.id.parent_content) }.first { it?.isShown == true }

    @Test
    fun aParentPreviewOpensItsLessonOrScrollsToItsRow(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            // The person attends the free course (as its page's open button does); the linked lesson checks it.
            server.attendances += com.google.gson.JsonParser.parseString("""{"phoneNumber": "09120000001", "courseId": "a0000000-0000-4000-8000-000000000001", "playableDevicesCount": 3, "deviceIds": []}""").asJsonObject
            val numbers = openContents(main, "d0000000-0000-4000-8000-000000000001")
            numbers.scrollToPosition(4).also { settle() } // the last row links to the video of the next lesson
            numbers.parentPreview().performClick()
            val adding = await { main.findViewById<RecyclerView>(R.id.contents_recycler_view)?.takeIf { it !== numbers && it.isShown && (it.adapter?.itemCount ?: 0) > 0 } }
            val rows = adding.layoutManager as LinearLayoutManager
            assertEquals(1, rows.findFirstCompletelyVisibleItemPosition()) // the next lesson, at the video
            assertTrue("Watch" in texts(adding.getChildAt(0)))
            adding.scrollToPosition(3).also { settle() } // the text row under its parent, the video
            assertEquals(3, rows.findFirstCompletelyVisibleItemPosition())
            adding.parentPreview().performClick().also { settle() }
            assertEquals(1, rows.findFirstCompletelyVisibleItemPosition())
            assertTrue(main.findViewById<RecyclerView>(R.id.contents_recycler_view) === adding)
        }
    }
}
