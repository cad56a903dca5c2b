package ir.pririvik

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ir.pririvik.auth.domain.model.LoginModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.profile.presentation.R
import ir.pririvik.profile.presentation.profileChangePassword.ProfileChangePasswordViewModel
import ir.pririvik.profile.presentation.profileDetails.ProfileDetailsEvent
import ir.pririvik.profile.presentation.profileDetails.ProfileDetailsViewModel
import ir.pririvik.profile.presentation.setName.SetNameEvent
import ir.pririvik.profile.presentation.setName.SetNameViewModel
import ir.pririvik.profile.presentation.setPassword.SetPasswordViewModel
import ir.pririvik.presentation.databinding.MyPririvikFragmentBinding
import ir.pririvik.presentation.myPririvik.MyPririvikEvent
import ir.pririvik.presentation.myPririvik.MyPririvikViewModel
import ir.pririvik.presentation.teacherRegister.TeacherRegisterViewModel
import ir.pririvik.stubserver.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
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

/** The profile screens' view models on the app's repository and HTTP stack, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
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
    private val repository = ProvideProfileRepositoryFactory.provideProfileRepository(ProvideProfileApiFactory.provideProfileApi(gson, httpClient))
    private val profileUseCases = ProvideProfileUseCasesFactory.provideProfileUseCases(repository)
    private val authenticationUseCases = ProvideAuthenticationUseCasesFactory.provideAuthenticationUseCases(ProvideAuthenticationApiFactory.provideAuthenticationApi(
        ProvideAuthenticationServiceFactory.provideAuthenticationService(httpClient, gson), authDataStore))

    @After
    fun stop() {
        runBlocking { authDataStore.clear() } // the app's DataStore outlives the test
        server.stop()
        System.clearProperty("pririvik.apiBaseUrl")
    }

    private fun signIn(phone: String) = runBlocking {
        refreshApi.sendOtp(SendOtpRequestDto(phone))
        authDataStore.setAuthTokens(refreshApi.otpLogin(OtpLoginRequestDto("key", "device", "android", "5.0.20", "id", "serial", "imei", phone, server.otpCodes.getValue(phone))).body()!!)
    }

    /** The next event a view model sends, running the main looper its coroutines resume on. */
    private fun <T> next(events: Flow<T>): T {
        val event = CoroutineScope(Dispatchers.Main).async { events.first() }
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (event.isCompleted) return event.getCompleted()
            Thread.sleep(5)
        }
        throw AssertionError("no event")
    }

    /** A layout inflated through DataBindingUtil with the app theme, as the fragments do. */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(LayoutInflater.from(ContextThemeWrapper(context, ir.pririvik.R.style.AppTheme)), layout, null, false)

    private fun text(id: Int) = UiText.StringResource(id)

    @Test
    fun setNameThenSetPassword() {
        signIn("09120000002")
        val setName = SetNameViewModel(profileUseCases, configurationsUseCases, tracker)
        setName.onEvent(SetNameEvent.LoadEvent)
        assertEquals(UiEvent.ShowMessage(text(R.string.set_name_title)), next(setName.uiEvent))
        assertTrue(setName.state.value.nameContainerVisible)
        setName.state.value.user!!.name = " "
        setName.onEvent(SetNameEvent.SubmitEvent)
        assertEquals(UiEvent.ShowError(text(R.string.set_name_required_field_not_provided)), next(setName.uiEvent))
        setName.state.value.user!!.name = "Ali"
        setName.onEvent(SetNameEvent.SubmitEvent)
        assertTrue(next(setName.uiEvent) is UiEvent.Navigate)
        assertEquals("Ali", runBlocking { repository.getProfile().name })

        val setPassword = SetPasswordViewModel(profileUseCases, configurationsUseCases, tracker)
        setPassword.state.value.password = "secret34"
        setPassword.state.value.passwordRepeat = "secret34"
        setPassword.onEvent(SetPasswordEvent.Save)
        assertEquals(UiEvent.ShowDialog(text(R.string.set_password_success_message)), next(setPassword.uiEvent))
        assertTrue(runBlocking { configurationsUseCases.getAppUser().hasPassword && configurationsUseCases.getAppUser().hasName })
        setPassword.onEvent(SetPasswordEvent.Save) // 409: already has a password
        assertEquals(UiEvent.ShowError(text(R.string.already_has_password_error_message)), next(setPassword.uiEvent))
    }

    @Test
    fun accountDetailsAndChangePassword() {
        signIn("09120000001")
        val details = ProfileDetailsViewModel(profileUseCases, configurationsUseCases, tracker)
        details.onEvent(ProfileDetailsEvent.LoadProfile)
        repeat(1000) { if (details.state.value.user == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } }
        assertEquals("Sara Test", details.state.value.user!!.name)
        assertEquals("09120000001", details.state.value.user!!.phoneNumber)
        details.state.value.user!!.address = "Tehran"
        details.onEvent(ProfileDetailsEvent.SaveProfile)
        assertEquals(UiEvent.ShowMessage(text(R.string.profile_details_changed_message)), next(details.uiEvent))
        assertEquals("Tehran", runBlocking { repository.getProfile().address })

        val change = ProfileChangePasswordViewModel(profileUseCases, configurationsUseCases, tracker)
        fun submit(old: String, new: String, repeat: String): Any {
            change.state.value.oldPassword = old
            change.state.value.newPassword = new
            change.state.value.newPasswordRepeat = repeat
            change.onEvent(ChangePasswordEvent.Submit)
            return next(change.uiEvent)
        }
        assertEquals(UiEvent.ShowSnackbar(text(R.string.incorrect_current_password)), submit("wrong", "secret34", "secret34"))
        assertEquals(UiEvent.ShowSnackbar(text(R.string.change_password_error_message)), submit("secret12", "secret34", "other"))
        assertEquals(UiEvent.ShowSnackbar(text(R.string.change_password_success_message)), submit("secret12", "secret34", "secret34"))

        server.accessTokens.clear() // signed out on the server: 401 and no refresh
        server.refreshTokens.clear()
        details.onEvent(ProfileDetailsEvent.LoadProfile)
        assertEquals(UiEvent.Unauthorized, next(details.uiEvent))
    }

    @Test
    fun webPageLoadsItsUrl() {
        signIn("09120000001")
        val teacherRegister = TeacherRegisterViewModel(configurationsUseCases, tracker)
        assertEquals(UiEvent.Generic(teacherRegister.startWebPageLoadingGenericUiEventIdentifier), next(teacherRegister.uiEvent))
        // The fragment loads this URL on that event.
        val url = String.format(context.getString(ir.pririvik.presentation.R.string.teacher_register_link), teacherRegister.state.value.phoneNumber)
        assertEquals("http://127.0.0.1:8080/pages/teacher-register.html?phone=09120000001", url)
        val served = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url.replace(":8080", ":${server.port()}")).build()).execute()
        assertEquals(200, served.code)
    }

    @Test
    fun myAccountCardsFollowLoginStateAndLogout() {
        fun myAccount(): Pair<MyPririvikViewModel, MyPririvikFragmentBinding> {
            val viewModel = MyPririvikViewModel(configurationsUseCases, authenticationUseCases, profileUseCases, tracker)
            repeat(1000) { if (viewModel.state.value.isLoading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } }
            val binding = inflate<MyPririvikFragmentBinding>(ir.pririvik.presentation.R.layout.my_pririvik_fragment)
            binding.viewModel = viewModel
            binding.executePendingBindings()
            return viewModel to binding
        }
        val (_, signedOut) = myAccount()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(signedOut.loginBtnCard, signedOut.logoutBtnCard, signedOut.accountDetailsBtnCard).map { it.visibility })

        signIn("09120000001")
        val (viewModel, signedIn) = myAccount()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(signedIn.loginBtnCard, signedIn.logoutBtnCard, signedIn.accountDetailsBtnCard).map { it.visibility })

        viewModel.onEvent(MyPririvikEvent.Open) // the logout card
        assertEquals(MyPririvikUiEvent.Navigate(NavTarget.Login.destination), next(viewModel.uiEvent))
        assertTrue(server.refreshTokens.isEmpty()) // revoked on the server
        assertFalse(runBlocking { authenticationUseCases.getIsRefreshTokenValid() }) // and cleared here
    }

    @Test
    fun profileLayoutInflatesToItsBinding() {
        val binding = inflate<ViewDataBinding>(R.layout.set_name_fragment)
        assertTrue(binding is ir.pririvik.profile.presentation.databinding.SetNameFragmentBindingImpl)
    }
}
