package ir.pririvik

import android.os.Environment
import android.os.Looper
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
    fun lessonComesWithItsContentsByType() = runBlocking {
        val lesson = learnUseCases.getLesson(UUID.randomUUID().toString(), lessonId)
        assertEquals(listOf(ContentType.Audio, ContentType.Video, ContentType.Text), lesson.contents!!.map { it.type })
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
    fun contentsScreenShowsTheLessonsRowsByTypeWithTheirStates() {
        open()
        assertEquals(listOf(ContentType.Audio, ContentType.Video, ContentType.Text), viewModel.state.value.list.map { it.type })
        viewModel.onEvent(ContentEvent.ObserveVideoContentEvent(row(ContentType.Video)))
        awaitMain { row(ContentType.Video).takeIf { events.isNotEmpty() || it.status == ContentDownloadState.NOT_DOWNLOADED } }
        assertEquals(ContentDownloadState.NOT_DOWNLOADED, row(ContentType.Video).status)
        assertTrue(events.any { it is UiEvent.ContentLoaded })
    }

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
}
