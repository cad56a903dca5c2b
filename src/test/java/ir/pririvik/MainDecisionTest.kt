package ir.pririvik

import android.os.Looper
import ir.pririvik.presentation.decision.DecisionViewModel
import ir.pririvik.presentation.main.MainEvent
import ir.pririvik.presentation.main.MainViewModel
import ir.pririvik.stubserver.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.*

/** Main screen's server configuration events and the decision screen's routing, on the app's stack against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainDecisionTest {
    private val server = StubServer.start(0).also { System.setProperty("pririvik.apiBaseUrl", "http://127.0.0.1:${it.port()}/") }
    private val context = RuntimeEnvironment.getApplication()
    private val gson = ProvideUserRepositoryFactory.provideUserRepository()
    private val tracker = ProvideTrackerFactory.provideTracker(context)
    private val authDataStore = ProvideAuthenticationDataStoreFactory.provideAuthenticationDataStore(AppDataStore(context), tracker)
    private val checker = ProvideFileDownloaderFactory.provideFileDownloader(context)
    private val dnsSelector = ProvideDnsSelectorFactory.provideDnsSelector(context)
    private val refreshApi = ProvideRefreshAuthenticationServiceFactory.provideRefreshAuthenticationService(ProvideRefreshHttpClientFactory.provideRefreshHttpClient(checker, dnsSelector), gson)
    private val httpClient = ProvideHttpClientFactory.provideHttpClient(ProvideAuthenticationApi2Factory.provideAuthenticationApi2(
        ProvideRefreshAuthenticationApiFactory.provideRefreshAuthenticationApi(refreshApi, authDataStore)),
        ProvideAuthenticationInterceptorFactory.provideAuthenticationInterceptor(authDataStore), checker, dnsSelector)
    private val configurationsUseCases = ProvideConfigurationsUseCasesFactory.provideConfigurationsUseCases(ProvideConfigurationsRepositoryFactory.provideConfigurationsRepository(
        ProvideConfigurationsApiFactory.provideConfigurationsApi(httpClient, gson), ProvideConfigurationsDataStoreFactory.provideConfigurationsDataStore(AppDataStore(context))))
    private val authenticationUseCases = ProvideAuthenticationUseCasesFactory.provideAuthenticationUseCases(ProvideAuthenticationApiFactory.provideAuthenticationApi(
        ProvideAuthenticationServiceFactory.provideAuthenticationService(httpClient, gson), authDataStore))

    @After
    fun stop() {
        runBlocking { authDataStore.clear(); configurationsUseCases.setHasName(false) } // the app's DataStore outlives the test
        server.stop()
        System.clearProperty("pririvik.apiBaseUrl")
    }

    private fun <T> next(events: Flow<T>): T {
        val event = CoroutineScope(Dispatchers.Main).async { events.first() }
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (event.isCompleted) return event.getCompleted()
            Thread.sleep(5)
        }
        throw AssertionError("no event")
    }

    private fun decision() = (next(DecisionViewModel(configurationsUseCases, authenticationUseCases, tracker).uiEvent) as UiEvent.Navigate).destination

    @Test
    fun decisionRoutesBySessionAndName() {
        assertEquals(Destination.Login(removeAllBackStack = true, isDialog = true), decision())
        runBlocking {
            refreshApi.sendOtp(SendOtpRequestDto("09120000002"))
            authDataStore.setAuthTokens(refreshApi.otpLogin(OtpLoginRequestDto("key", "device", "android", "5.0.20", "id", "serial", "imei", "09120000002", server.otpCodes.getValue("09120000002"))).body()!!)
        }
        assertEquals(Destination.ProfileSetup(removeAllBackStack = true, isDialog = true), decision())
        runBlocking { configurationsUseCases.setHasName(true) }
        assertEquals(Destination.Home(removeAllBackStack = true, isDialog = true), decision())
        val inflater = android.view.LayoutInflater.from(android.view.ContextThemeWrapper(context, ir.pririvik.R.style.AppTheme))
        assertTrue(androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, ir.pririvik.R.layout.decision_fragment, null, false)
            is ir.pririvik.presentation.databinding.DecisionFragmentBindingImpl)
    }

    @Test
    fun configurationShowsTeachersTabAndSetsCapturePolicy() {
        val viewModel = MainViewModel(configurationsUseCases, tracker)
        viewModel.onEvent(MainEvent.Idle)
        val events = generateSequence { next(viewModel.uiEvent) }
            .takeWhile { it != UiEvent.Generic("changeScreenCapturePermission", false) }.take(5).toList()
        assertEquals(UiEvent.Generic("showTeachersList"), events.first())
        assertTrue(events.size < 5) // the capture-policy event came
    }
}
