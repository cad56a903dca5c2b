package ir.pririvik.auth

import android.os.Looper
import ir.pririvik.auth.presentation.R
import ir.pririvik.auth.presentation.otpLogin.OtpLoginEvent
import ir.pririvik.auth.presentation.otpLogin.OtpLoginViewModel
import ir.pririvik.auth.presentation.otpLogin.SmsUserConsent
import ir.pririvik.auth.presentation.passwordLogin.PasswordLoginViewModel
import ir.pririvik.auth.presentation.sendOtp.SendOtpViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.stubserver.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.*

/** Sign-in through the view models and the real repository, joined as DaggerAppComponent joins them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val server = StubServer.start(0).also { System.setProperty("pririvik.apiBaseUrl", "http://127.0.0.1:${it.port()}/") }
    private val context = RuntimeEnvironment.getApplication()
    private val tracker = ProvideTrackerFactory.provideTracker(context)
    private val gson = ProvideUserRepositoryFactory.provideUserRepository()
    private val authDataStore = ProvideAuthenticationDataStoreFactory.provideAuthenticationDataStore(AppDataStore(context), tracker)
    private val checker = ProvideFileDownloaderFactory.provideFileDownloader(context)
    private val dnsSelector = ProvideDnsSelectorFactory.provideDnsSelector(context)
    private val refreshRepository = ProvideRefreshAuthenticationApiFactory.provideRefreshAuthenticationApi(ProvideRefreshAuthenticationServiceFactory.provideRefreshAuthenticationService(
        ProvideRefreshHttpClientFactory.provideRefreshHttpClient(checker, dnsSelector), gson), authDataStore)
    private val httpClient = ProvideHttpClientFactory.provideHttpClient(ProvideAuthenticationApi2Factory.provideAuthenticationApi2(refreshRepository),
        ProvideAuthenticationInterceptorFactory.provideAuthenticationInterceptor(authDataStore), checker, dnsSelector)
    private val configurationsUseCases = ProvideConfigurationsUseCasesFactory.provideConfigurationsUseCases(ProvideConfigurationsRepositoryFactory.provideConfigurationsRepository(
        ProvideConfigurationsApiFactory.provideConfigurationsApi(httpClient, gson), ProvideConfigurationsDataStoreFactory.provideConfigurationsDataStore(AppDataStore(context))))
    private val authenticationUseCases = ProvideAuthenticationUseCasesFactory.provideAuthenticationUseCases(ProvideAuthenticationApiFactory.provideAuthenticationApi(
        ProvideAuthenticationServiceFactory.provideAuthenticationService(httpClient, gson), authDataStore))
    private val phone = "09120000001"

    @After
    fun stop() {
        server.stop()
        System.clearProperty("pririvik.apiBaseUrl")
    }

    /** Runs the main looper until the view model sends an event of the given type. */
    private inline fun <reified T> Flow<*>.await(): T {
        var event: T? = null
        CoroutineScope(Dispatchers.Main).launch { event = first { it is T } as T }
        val end = System.currentTimeMillis() + 10_000
        while (event == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return event!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun otpIsSentAndItsCodeLogsIn() = runBlocking {
        val sendOtp = SendOtpViewModel(authenticationUseCases, configurationsUseCases, tracker)
        idle()
        sendOtp.state.value.phoneNumber = phone
        sendOtp.onEvent(SendOtpUserEvent.Submit)
        sendOtp.uiEvent.await<SendOtpUiEvent.Navigate>()
        val code = server.otpCodes.getValue(phone)

        val otpLogin = OtpLoginViewModel(authenticationUseCases, configurationsUseCases, tracker)
        otpLogin.state.value.phoneNumber = phone
        otpLogin.state.value.otpCode = code + 1
        otpLogin.onEvent(OtpLoginEvent.Verified)
        assertEquals(UiText.StringResource(R.string.incorrect_otp_code_message), otpLogin.uiEvent.await<UiEvent.ShowMessage>().message)
        otpLogin.state.value.otpCode = code
        otpLogin.onEvent(OtpLoginEvent.Verified)
        otpLogin.uiEvent.await<UiEvent.NavigateToHome>()
        assertTrue(server.accessTokens.containsKey(authDataStore.getAccessToken()))
        assertTrue(authDataStore.isRefreshTokenValid())
    }

    @Test
    fun passwordLoginAndLogout() = runBlocking {
        val passwordLogin = PasswordLoginViewModel(authenticationUseCases, configurationsUseCases, tracker)
        idle()
        passwordLogin.state.value.phoneNumber = phone
        passwordLogin.state.value.password = "wrong"
        passwordLogin.onEvent(LoginEvent.SubmitEvent)
        assertEquals(UiText.StringResource(R.string.incorrect_login_details_message), passwordLogin.uiEvent.await<UiEvent.ShowMessage>().message)
        passwordLogin.state.value.password = "secret12"
        passwordLogin.onEvent(LoginEvent.SubmitEvent)
        passwordLogin.uiEvent.await<UiEvent.NavigateToHome>()
        val accessToken = authDataStore.getAccessToken()
        assertTrue(server.accessTokens.containsKey(accessToken))

        authenticationUseCases.logout(configurationsUseCases.getDeviceDetails().deviceKey)
        assertFalse(server.accessTokens.containsKey(accessToken))
        assertEquals("", authDataStore.getAccessToken())
        assertFalse(authenticationUseCases.getIsRefreshTokenValid())
    }

    @Test
    fun blankNumberIsRefusedAndResendWaitsForTheCountdown() = runBlocking {
        val sendOtp = SendOtpViewModel(authenticationUseCases, configurationsUseCases, tracker)
        idle()
        sendOtp.state.value.phoneNumber = " "
        sendOtp.onEvent(SendOtpUserEvent.Submit)
        assertEquals(UiText.StringResource(R.string.phone_number_required_message), sendOtp.uiEvent.await<SendOtpUiEvent.ShowMessage>().message)

        val otpLogin = OtpLoginViewModel(authenticationUseCases, configurationsUseCases, tracker)
        otpLogin.state.value.phoneNumber = phone
        otpLogin.onEvent(OtpLoginEvent.Resent)
        idle()
        assertFalse(otpLogin.state.value.isLoading)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(0, otpLogin.state.value.countDownTimer)
        otpLogin.onEvent(OtpLoginEvent.Resent)
        assertEquals(UiText.StringResource(R.string.otp_code_resent_message), otpLogin.uiEvent.await<UiEvent.ShowMessage>().message)
        assertTrue(server.otpCodes.containsKey(phone))
    }

    @Test
    fun smsCodeIsTheFirstStandaloneFiveDigitRun() {
        assertEquals("12345", SmsUserConsent.extractCode("کد ورود شما: ۱۲۳۴۵"))
        assertEquals("54321", SmsUserConsent.extractCode("123456 or ٥٤٣٢١"))
        assertNull(SmsUserConsent.extractCode("code 1234"))
    }
}
