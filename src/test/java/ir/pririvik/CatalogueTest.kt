package ir.pririvik

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import ir.pririvik.auth.domain.model.LoginModel
import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.data.local.AppDatabase
import ir.pririvik.learn.domain.model.DeviceModel
import ir.pririvik.learn.domain.model.homePage.HomePageSegmentType
import ir.pririvik.learn.domain.model.lesson.LessonModel
import ir.pririvik.learn.domain.model.lesson.LessonViewPermissions
import androidx.lifecycle.ViewModel
import ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesEvents
import ir.pririvik.learn.presentation.attendedCourses.AttendedCoursesViewModel
import ir.pririvik.learn.presentation.courseDetail.CourseDetailsEvent
import ir.pririvik.learn.presentation.courseDetail.CourseDetailsViewModel
import ir.pririvik.learn.presentation.home.HomePageEvent
import ir.pririvik.learn.presentation.home.HomeViewModel
import ir.pririvik.learn.domain.model.teacher.CommunicationType
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import ir.pririvik.learn.presentation.teacher.TeacherDetailsEvent
import ir.pririvik.learn.presentation.teacher.TeacherDetailsViewModel
import ir.pririvik.learn.presentation.teachers.TeachersEvent
import ir.pririvik.learn.presentation.teachers.TeachersViewModel
import ir.pririvik.learn.presentation.lessons.LessonsEvent
import ir.pririvik.learn.presentation.lessons.LessonsViewModel
import ir.pririvik.learn.presentation.sections.SectionsEvent
import ir.pririvik.learn.presentation.sections.SectionsViewModel
import ir.pririvik.stubserver.StubServer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.*
import java.util.UUID

/** Catalogue jobs through the learn use cases, repositories, Room and view models, joined as DaggerAppComponent joins them. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private val server = StubServer.start(0).also { System.setProperty("pririvik.apiBaseUrl", "http://127.0.0.1:${it.port()}/") }
    private val context = RuntimeEnvironment.getApplication()
    private val gson = ProvideUserRepositoryFactory.provideUserRepository()
    private val tracker = ProvideTrackerFactory.provideTracker(context)
    private val authDataStore = ProvideAuthenticationDataStoreFactory.provideAuthenticationDataStore(AppDataStore(context), tracker)
    private val checker = ProvideFileDownloaderFactory.provideFileDownloader(context)
    private val dnsSelector = ProvideDnsSelectorFactory.provideDnsSelector(context)
    private val refreshApi = ProvideRefreshAuthenticationServiceFactory.provideRefreshAuthenticationService(ProvideRefreshHttpClientFactory.provideRefreshHttpClient(checker, dnsSelector), gson)
    private val refreshRepository = ProvideRefreshAuthenticationApiFactory.provideRefreshAuthenticationApi(refreshApi, authDataStore)
    private val httpClient = ProvideHttpClientFactory.provideHttpClient(ProvideAuthenticationApi2Factory.provideAuthenticationApi2(refreshRepository),
        ProvideAuthenticationInterceptorFactory.provideAuthenticationInterceptor(authDataStore), checker, dnsSelector)
    private val configurationsUseCases = ProvideConfigurationsUseCasesFactory.provideConfigurationsUseCases(ProvideConfigurationsRepositoryFactory.provideConfigurationsRepository(
        ProvideConfigurationsApiFactory.provideConfigurationsApi(httpClient, gson), ProvideConfigurationsDataStoreFactory.provideConfigurationsDataStore(AppDataStore(context))))
    private fun learnUseCasesOn(dao: FileEntryDao) = ProvideLearnUseCasesFactory.provideLearnUseCases(
        ProvideUserDataStoreFactory.provideUserDataStore(dao, ProvideUserRemoteApiFactory.provideUserRemoteApi(gson, httpClient)),
        ProvideHomeRepositoryFactory.provideHomeRepository(dao, ProvideHomeApiFactory.provideHomeApi(gson, httpClient)),
        ProvideLessonRepositoryFactory.provideLessonRepository(dao, ProvideLessonApiFactory.provideLessonApi(gson, httpClient)),
        ProvideTeacherRepositoryFactory.provideTeacherRepository(dao, ProvideTeacherApiFactory.provideTeacherApi(gson, httpClient)),
        throwingDownloads())
    private val learnUseCases = learnUseCasesOn(ProvideUserApiFactory.provideUserApi(ProvideAppDatabaseFactory.provideAppDatabase(context)))
    private val course1 = UUID.fromString("a0000000-0000-4000-8000-000000000001")
    private val course2 = UUID.fromString("a0000000-0000-4000-8000-000000000002")
    private val course3 = UUID.fromString("a0000000-0000-4000-8000-000000000003")

    @After
    fun stop() {
        runBlocking { authDataStore.clear() }
        server.stop()
        System.clearProperty("pririvik.apiBaseUrl")
    }

    private fun throwingDownloads(): DownloadRepository = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DownloadRepository::class.java)) { _, _, _ -> error("unused") } as DownloadRepository

    private suspend fun signIn() {
        refreshApi.sendOtp(SendOtpRequestDto("09120000001"))
        authDataStore.setAuthTokens(refreshApi.otpLogin(OtpLoginRequestDto("key", "device", "android", "5.0.20", "id", "serial", "imei", "09120000001", server.otpCodes.getValue("09120000001"))).body()!!)
    }

    private suspend fun deviceKey() = configurationsUseCases.getDeviceDetails().deviceKey

    /** Runs the main looper (view-model coroutines) until [value] gives something. */
    private fun <T> awaitMain(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    private fun <E> eventsOf(viewModel: ViewModel, flow: Flow<E>) = mutableListOf<E>().also { list -> viewModel.viewModelScope.launch { flow.collect { list += it } } }

    @Test
    fun homePageSegmentsComeInOrder() {
        val viewModel = HomeViewModel(learnUseCases, configurationsUseCases, tracker)
        eventsOf(viewModel, viewModel.uiEvent)
        viewModel.onEvent(HomePageEvent.RefreshClick)
        val segments = awaitMain { viewModel.state.value.segments }
        assertEquals(listOf(1, 2, 3, 4), segments.map { it.order })
        assertEquals(listOf(HomePageSegmentType.Banner, HomePageSegmentType.CourseList, HomePageSegmentType.BannerList, HomePageSegmentType.CourseList),
            segments.map { it.segmentType })
        assertEquals(StorageType.INTERNAL, segments[1].courses!!.first().storageType)
    }

    @Test
    fun freeCourseIsAttendedOnOpenThenListedWithItsStorageKeptInRoom() {
        runBlocking { signIn() }
        val details = CourseDetailsViewModel(learnUseCases, configurationsUseCases, tracker)
        val detailsEvents = eventsOf(details, details.uiEvent)
        details.onEvent(CourseDetailsEvent.OnStart(course1))
        val course = awaitMain { details.state.value.course }
        assertTrue(course.isFree && !course.isAttended)
        details.onEvent(CourseDetailsEvent.OnDownloadClick) // the "open course" button
        assertEquals(CourseDestination.CourseLessons(course1.toString(), course.title),
            awaitMain { detailsEvents.filterIsInstance<CourseDetailsUiEvent.Navigate>().firstOrNull() }.destination)

        val english = runBlocking { learnUseCases.courseDetails(deviceKey(), course2, StorageType.INTERNAL) }
        english.storageType = StorageType.SDCARD
        details.updateCourseStorage(english)
        awaitMain { detailsEvents.lastOrNull() as? CourseDetailsUiEvent.StorageUpdated }
        ProvideAppDatabaseFactory.provideAppDatabase(context).close()
        val attended = AttendedCoursesViewModel(learnUseCasesOn(AppDatabase.getDatabase(context).courseDao()), configurationsUseCases, tracker)
        eventsOf(attended, attended.uiEvent)
        attended.onEvent(AttendedCoursesEvents.Refresh)
        val courses = awaitMain { attended.state.value.courses }
        assertEquals(setOf(course1, course2), courses.map { it.id }.toSet())
        assertEquals(StorageType.SDCARD, courses.first { it.id == course2 }.storageType)
        assertEquals(StorageType.INTERNAL, courses.first { it.id == course1 }.storageType)
    }

    @Test
    fun teachersListAndTeacherDetails() {
        val teachers = TeachersViewModel(learnUseCases, configurationsUseCases, tracker)
        eventsOf(teachers, teachers.uiEvent)
        teachers.onEvent(TeachersEvent.Refresh)
        val list = awaitMain { teachers.state.value.teachers }.map { it as TeacherModel }
        assertEquals(listOf("Ali Karimi"), list.take(1).map { it.name })
        val details = TeacherDetailsViewModel(learnUseCases, configurationsUseCases, tracker)
        eventsOf(details, details.uiEvent)
        details.onEvent(TeacherDetailsEvent.Refresh(list.first().id))
        val teacher = awaitMain { details.state.value.teacherModel }
        assertEquals(CommunicationType.WhatsApp, teacher.communicationWays!!.first().type)
        assertTrue(teacher.courses!!.any { it.id == course1 })
    }

    @Test
    fun sectionsAreGroupedFromTheCourseLessons() {
        val viewModel = SectionsViewModel(learnUseCases, configurationsUseCases, tracker)
        viewModel.onEvent(SectionsEvent.OnStart(course2, "English Conversation"))
        val sections = awaitMain { viewModel.state.value.sections.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Beginner" to 2, "Intermediate" to 1), sections.map { it.title to it.lessons!!.size })
    }

    @Test
    fun lessonPermissions() {
        runBlocking { signIn() }
        val events = mutableListOf<UiEvent>()
        fun lessonsOf(course: UUID) = LessonsViewModel(learnUseCases, configurationsUseCases, ProvideSectionUseCasesFactory.provideSectionUseCases(ProvideSectionServiceFactory.provideSectionService(
            ProvideSectionRepositoryFactory.provideSectionRepository(ProvideSectionApiFactory.provideSectionApi(gson, checker)))), tracker).let { viewModel ->
            viewModel.viewModelScope.launch { viewModel.uiEvent.collect { events += it } }
            viewModel.onEvent(LessonsEvent.OnStart(course, null, null))
            viewModel to awaitMain { viewModel.state.value.lessons }.also { events.clear() }
        }
        fun LessonsViewModel.click(lesson: LessonModel, event: LessonsEvent = LessonsEvent.OnLessonClick(lesson)): UiEvent {
            onEvent(event)
            return awaitMain { events.lastOrNull { it !is UiEvent.ShowMessage && it !is UiEvent.LessonsLoaded } }.also { events.clear() }
        }
        // Refused: not attended.
        val (geometry, geometryLessons) = lessonsOf(course3)
        assertEquals(geometry.showPlaybackNotAllowedDialogIdentifier, (geometry.click(geometryLessons.first()) as UiEvent.ShowDialog).identifier)
        // Free pass, then ask to add this device as the first one, then add it and open.
        val (viewModel, english) = lessonsOf(course2)
        assertTrue(viewModel.click(english.first { it.free }) is UiEvent.Navigate)
        val paid = english.first { !it.free }
        assertEquals(viewModel.showConfirmAddDeviceDialogIdentifier, (viewModel.click(paid) as UiEvent.ShowDialog).identifier)
        assertTrue(viewModel.click(paid, LessonsEvent.OnAddDevice(paid)) is UiEvent.Navigate)
        val key = runBlocking { deviceKey() }
        assertTrue(runBlocking { learnUseCases.courseDevices(course2) }.any { it.id.toString() == key })
        // The remaining rules: a free course's free lesson adds the device silently; a full course names its devices.
        val free = LessonModel(UUID.randomUUID(), "free").apply { this.free = true; courseIsFree = true }
        assertEquals(LessonViewPermissions.SHOULD_ADD_FIRST_DEVICE_TO_ATTENDANCE, viewModel.getPermissionState(free, key, null))
        val full = LessonModel(UUID.randomUUID(), "full").apply { attendedToCourse = true }
        assertEquals(LessonViewPermissions.NOT_PERMITTED_TO_ADD_NEW_DEVICE, viewModel.getPermissionState(full, key, listOf(DeviceModel(UUID.randomUUID(), "Phone"))))
        assertFalse(viewModel.shouldAskForCurrentDevices(free))
    }
}
