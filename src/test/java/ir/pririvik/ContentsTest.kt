package ir.pririvik

import android.os.Environment
import android.os.Looper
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.*
import java.io.File
import java.util.UUID

/** Lesson contents and their downloads, joined as DaggerAppComponent joins the learn layer, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ContentsTest {
    private val server = StubServer.start(0).also { System.setProperty("pririvik.apiBaseUrl", "http://127.0.0.1:${it.port()}/") }
    private val context = RuntimeEnvironment.getApplication().also { ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); ShadowEnvironment.addExternalDir("storage/emulated/0") }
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
        server.stop()
        System.clearProperty("pririvik.apiBaseUrl")
    }

    @Test
    fun downloadIsRecordedAndResetDeletesTheRecord() = runBlocking {
        val lesson = learnUseCases.getLesson(UUID.randomUUID().toString(), lessonId)
        val audio = lesson.contents!!.first { it.type == ContentType.Audio }
        val downloader = LessonDownloader(context, learnUseCases)
        downloader.registerContent(audio, lesson)
        repeat(200) { if (downloader.observeStatus(audio.id).value != DownloadStatus.DONE) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DownloadStatus.DONE, downloader.getStatus(audio.id))
        assertEquals(100, downloader.observeDownloadProgress(audio.id).first())
        assertTrue(File(downloader.getPlaybackUrl(audio)).length() > 0)
        downloader.saveDownloadedContent(audio, lesson, 0L)
        assertEquals(downloader.getChecksum(audio.id), learnUseCases.getDownloadByContentId.loadDownload(audio.id)!!.checksum)
        assertTrue(downloader.isDownloaded(audio, true))

        downloader.cancelDownload(audio.id)
        downloader.deleteDownload(audio.id)
        learnUseCases.deleteDownloadByContentId(audio.id)
        assertNull(learnUseCases.getDownloadByContentId.loadDownload(audio.id))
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
    fun tappingAVideoDownloadsItAndResetDeletesTheRecord() {
        open()
        val video = row(ContentType.Video)
        viewModel.onEvent(ContentEvent.ObserveVideoContentEvent(video))
        viewModel.onEvent(ContentEvent.ContentClickEvent(video))
        val generic = awaitMain { events.filterIsInstance<UiEvent.Generic>().firstOrNull() }
        assertEquals(viewModel.tryVideoContentDownloadGenericUiEventIdentifier, generic.identifier)
        viewModel.onEvent(ContentEvent.DownloadContentEvent(generic.data as ContentItem))
        awaitMain { row(ContentType.Video).takeIf { it.status == ContentDownloadState.DOWNLOADED && it.progress == 100 } }
        awaitMain { runBlocking { learnUseCases.getDownloadByContentId.loadDownload(video.id) } }

        assertTrue(video.model.deleteFile(context))
        viewModel.onEvent(ContentEvent.ResetContentStateEvent(row(ContentType.Video)))
        awaitMain { events.firstOrNull { it == UiEvent.ShowSnackbar(UiText.StringResource(R.string.reset_content_state_success)) } }
        assertNull(runBlocking { learnUseCases.getDownloadByContentId.loadDownload(video.id) })
        assertEquals(ContentDownloadState.NOT_DOWNLOADED, row(ContentType.Video).status)
    }

    @Test
    fun aRowOnAMissingSdCardShowsStorageNotFound() {
        open()
        val video = row(ContentType.Video).also { it.model.storageType = StorageType.SDCARD }
        viewModel.onEvent(ContentEvent.ContentClickEvent(video))
        awaitMain { row(ContentType.Video).takeIf { it.status == ContentDownloadState.STORAGE_NOT_FOUND } }
    }

    // From the app's start: the signed-in person opens a lesson's contents in the main activity.
    private fun AppDriver.openContents(main: MainActivity, lessonId: String): RecyclerView {
        // A phone's shared storage is mounted (Robolectric starts without one).
        val storage = ShadowEnvironment.addExternalDir("storage/emulated/0")
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        val nav = (main.supportFragmentManager.findFragmentById(ir.pririvik.R.id.fragment_container) as NavHostFragment).navController
        nav.navigate(R.id.action_global_lesson_flow, bundleOf("courseId" to "a0000000-0000-4000-8000-000000000001"))
        nav.navigate(R.id.action_lessonsFragment_to_contentsFragment, bundleOf("lessonId" to lessonId, "checkRestrictions" to false))
        return await { main.findViewById<RecyclerView>(R.id.contents_recycler_view)?.takeIf { it.isShown && (it.adapter?.itemCount ?: 0) > 0 } }
    }

    @Test
    fun contentsScreenShowsTheLessonsRowsByType() = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val list = openContents(startMain(), lessonId.toString())
            assertEquals(listOf("AudioContentViewHolder", "VideoContentViewHolder"),
                (0 until 2).map { list.getChildViewHolder(list.getChildAt(it)).javaClass.simpleName })
            assertEquals(4, list.adapter!!.itemCount) // text row, and an ad row after every adDelta (3) rows
        }
    }
}
