package ir.pririvik

import ir.pririvik.common.domain.model.FeatureType
import ir.pririvik.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.*

/** The app's Retrofit/OkHttp stack, joined as DaggerAppComponent joins it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val server = StubServer.start(0).also { System.setProperty("pririvik.apiBaseUrl", "http://127.0.0.1:${it.port()}/") }
    private val context = RuntimeEnvironment.getApplication()
    private val gson = ProvideUserRepositoryFactory.provideUserRepository()
    private val authDataStore = ProvideAuthenticationDataStoreFactory.provideAuthenticationDataStore(AppDataStore(context), ProvideTrackerFactory.provideTracker(context))
    private val configurationsDataStore = ProvideConfigurationsDataStoreFactory.provideConfigurationsDataStore(AppDataStore(context))
    private val checker = ProvideFileDownloaderFactory.provideFileDownloader(context)
    private val dnsSelector = ProvideDnsSelectorFactory.provideDnsSelector(context)
    private val refreshApi = ProvideRefreshAuthenticationServiceFactory.provideRefreshAuthenticationService(ProvideRefreshHttpClientFactory.provideRefreshHttpClient(checker, dnsSelector), gson)
    private val refreshRepository = ProvideRefreshAuthenticationApiFactory.provideRefreshAuthenticationApi(refreshApi, authDataStore)
    private val httpClient = ProvideHttpClientFactory.provideHttpClient(ProvideAuthenticationApi2Factory.provideAuthenticationApi2(refreshRepository),
        ProvideAuthenticationInterceptorFactory.provideAuthenticationInterceptor(authDataStore), checker, dnsSelector)
    private val configurationsUseCases = ProvideConfigurationsUseCasesFactory.provideConfigurationsUseCases(ProvideConfigurationsRepositoryFactory.provideConfigurationsRepository(
        ProvideConfigurationsApiFactory.provideConfigurationsApi(httpClient, gson), configurationsDataStore))

    @After
    fun stop() {
        server.stop()
        System.clearProperty("pririvik.apiBaseUrl")
    }

    @Test
    fun serverConfigurationComesBack() = runBlocking {
        configurationsDataStore.setApiIpAddress("127.0.0.1")
        configurationsUseCases.getAppDetails().apiIpAddress.applyApiIpAddress()
        val configuration = configurationsUseCases.serverConfigurationsUseCase(true)
        assertEquals(listOf("students"), configuration.topics)
        assertTrue(configuration.features.first { it.featureType == FeatureType.TEACHER_LIST }.activated)
    }

    @Test
    fun bearerTokenIsSentAndRefreshedOnce401() = runBlocking {
        refreshApi.sendOtp(SendOtpRequestDto("09120000001"))
        val code = server.otpCodes.getValue("09120000001")
        authDataStore.setAuthTokens(refreshApi.otpLogin(OtpLoginRequestDto("key", "device", "android", "5.0.20", "id", "serial", "imei", "09120000001", code)).body()!!)
        val oldToken = authDataStore.getAccessToken()
        server.accessTokens.remove(oldToken) // the server no longer knows the access token: 401
        configurationsUseCases.serverConfigurationsUseCase(true)
        val newToken = authDataStore.getAccessToken()
        assertNotEquals(oldToken, newToken)
        assertTrue(server.accessTokens.containsKey(newToken))
    }
}
