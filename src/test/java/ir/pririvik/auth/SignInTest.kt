/*
 * Robolectric tests walk the sign-in screens of MainActivity and check what reached the server.
 * Every test but the last opens its own AppDriver inside use, so it is closed when the test ends,
 * starts the activity with startMain, then types into and clicks views by id. Blocks passed to
 * await give null until their condition holds, and the value they then give is what the assertions
 * compare. The driver's server maps of OTP codes and of access and refresh tokens supply the codes
 * the tests type and show which tokens are live. The last test calls SmsUserConsent.extractCode
 * directly.
 */
package ir.pririvik.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.pririvik.AppDriver
import ir.pririvik.R
import ir.pririvik.auth.presentation.otpLogin.SmsUserConsent
import ir.pririvik.presentation.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Sign-in from the app's start (signed out: send OTP), through its screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val phone = "09120000001"

    /**
     * Searches the view tree depth first from the decor view for a shown TextView whose whole text
     * equals the given string. EditText is a TextView, so typed input also matches. isShown is
     * false when the view or any ancestor is hidden.
     */
    private fun MainActivity.shows(text: String): Boolean {
        fun find(v: View): Boolean = (v is TextView && v.isShown && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(window.decorView)
    }

    /**
     * Is true only when the bottom navigation is visible and its selected item is the home flow. A
     * hidden bar gives false even if home_flow is still selected.
     */
    private fun MainActivity.onHome() = findViewById<BottomNavigationView>(R.id.bottomNavigationView).let { it.isShown && it.selectedItemId == R.id.home_flow }

    @Test
    fun sendOtp(): Unit = AppDriver().use { app ->
        runBlocking { app.graph.appDataStore().setString("phoneNumber", phone) }
        with(app) {
            val main = startMain()
            // ifEmpty turns an empty field into null, so await keeps waiting until the saved
            // number shows up in the field.
            assertEquals(phone, await { main.view<TextView>(R.id.send_otp_phone_number_input).text.toString().ifEmpty { null } })
            // A lone space must count as no number: the test expects the required-number message
            // rather than a request to the server.
            main.type(R.id.send_otp_phone_number_input, " ")
            main.click(R.id.send_otp_button)
            await { main.shows(main.getString(R.string.phone_number_required_message)).takeIf { it } }
            // These side trips to password login and the privacy policy each end with a back
            // press, which must return to the same send-OTP form that the next type call fills.
            main.click(R.id.switch_to_password_login_button)
            main.view<View>(R.id.password_login_button)
            main.onBackPressedDispatcher.onBackPressed()
            main.click(R.id.privacy_policy_button)
            main.view<View>(R.id.privacy_policy_web_view)
            main.onBackPressedDispatcher.onBackPressed()
            main.type(R.id.send_otp_phone_number_input, phone)
            main.click(R.id.send_otp_button)
            main.view<View>(R.id.otp_login_otp_code_input)
            // The server records a code for the phone only once the send request has reached it.
            assertTrue(server.otpCodes.containsKey(phone))
            assertTrue(main.view<TextView>(R.id.otp_sent_message).text.contains(phone))
        }
    }

    @Test
    fun otpLogin(): Unit = AppDriver().use { app ->
        with(app) {
            val main = startMain()
            main.type(R.id.send_otp_phone_number_input, phone)
            main.click(R.id.send_otp_button)
            val code = server.otpCodes.getValue(phone)
            // Types a number one above the issued code, for example 12346 for 12345, so the code
            // is surely wrong.
            main.type(R.id.otp_login_otp_code_input, "${code + 1}")
            main.click(R.id.otp_login_button)
            await { main.shows(main.getString(R.string.incorrect_otp_code_message)).takeIf { it } }
            main.click(R.id.resend_code_button)
            // A resend pressed straight away must leave the issued code unchanged.
            assertEquals(code, server.otpCodes[phone])
            // Moves the main looper's clock 61 seconds on, so timers posted for up to that long
            // have run; the second resend is then expected to succeed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            main.click(R.id.resend_code_button)
            await { main.shows(main.getString(R.string.otp_code_resent_message)).takeIf { it } }
            // The code is read again because the resend may have replaced it.
            main.type(R.id.otp_login_otp_code_input, "${server.otpCodes.getValue(phone)}")
            main.click(R.id.otp_login_button)
            await<Boolean> { main.onHome().takeIf { it } }
        }
    }

    @Test
    fun smsUserConsentFillsTheCodeAndLogsIn(): Unit = AppDriver().use { app ->
        with(app) {
            val main = startMain()
            main.type(R.id.send_otp_phone_number_input, phone)
            main.click(R.id.send_otp_button)
            main.view<View>(R.id.otp_login_otp_code_input)
            // The started activity is matched later by this component, so it names the Play
            // services consent screen.
            val consent = Intent().setClassName("com.google.android.gms", "com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity")
            // Sends the SMS_RETRIEVED broadcast with a success status and the consent intent, the
            // extras the app's receiver reads.
            main.sendBroadcast(Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", Status.RESULT_SUCCESS)
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", consent), "com.google.android.gms.auth.api.phone.permission.SEND")
            // Runs pending work, so the receiver can start the consent activity before the
            // started-activities queue is read.
            settle()
            // nextStartedActivityForResult pops one entry per call and the sequence ends at null.
            // If the consent activity never started, first throws NoSuchElementException.
            val started = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.component == consent.component }
            // Returns RESULT_OK with an SMS body that holds the issued code. The app must pull the
            // code out of it and log in without typing.
            shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent()
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "کد ورود شما: ${server.otpCodes.getValue(phone)}"))
            await<Boolean> { main.onHome().takeIf { it } }
        }
    }

    @Test
    fun passwordLogin(): Unit = AppDriver().use { app ->
        with(app) {
            val main = startMain()
            main.click(R.id.switch_to_password_login_button)
            main.type(R.id.password_login_phone_number_input, phone)
            main.type(R.id.password_login_password_edit_text, "wrong")
            main.click(R.id.password_login_button)
            await { main.shows(main.getString(R.string.incorrect_login_details_message)).takeIf { it } }
            // After the wrong password is refused, this password must be the one the server
            // accepts for this phone.
            main.type(R.id.password_login_password_edit_text, "secret12")
            main.click(R.id.password_login_button)
            await<Boolean> { main.onHome().takeIf { it } }
            val nav = Navigation.findNavController(main, R.id.fragment_container)
            // getBackStackEntry throws when the destination is not on the back stack. A failure
            // for both sign-in screens shows they were popped, so back from home cannot return to
            // them.
            assertTrue(runCatching { nav.getBackStackEntry(R.id.sendOtpFragment) }.isFailure)
            assertTrue(runCatching { nav.getBackStackEntry(R.id.passwordLoginFragment) }.isFailure)
        }
    }

    @Test
    fun tokensAreSentRefreshedAndClearedOnLogout(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val store = graph.authenticationDataStoreProvider.get()
            val expired = runBlocking { store.getAccessToken() }
            // Dropping the stored access token from the server makes it unknown there, so the
            // app's next call has to refresh it.
            server.accessTokens.remove(expired)
            val main = startMain()
            main.click(R.id.my_pririvik_flow)
            main.view<View>(R.id.logout_btn_card)
            // Polls the local store until it holds a token other than the dropped one.
            val refreshed = await { runBlocking { store.getAccessToken() }.takeIf { it != expired } }
            // After the refresh, only the new access token and a single refresh token are live on
            // the server.
            assertEquals(setOf(refreshed), server.accessTokens.keys)
            assertEquals(1, server.refreshTokens.size)
            main.click(R.id.logout_btn_card)
            // Logout must revoke the token on the server first; only then is the local store
            // expected to be empty.
            await { server.accessTokens.isEmpty().takeIf { it } }
            assertEquals("", await { runBlocking { store.getAccessToken() }.takeIf { it.isEmpty() } })
            assertFalse(runBlocking { store.isRefreshTokenValid() })
        }
    }

    @Test
    fun smsCodeIsTheFirstStandaloneFiveDigitRun() {
        // Persian digits ۱۲۳۴۵ come back as ASCII 12345. In the second case, the six-digit run
        // 123456 is skipped and the Arabic-Indic ٥٤٣٢١ is taken. Four digits alone give null.
        assertEquals("12345", SmsUserConsent.extractCode("کد ورود شما: ۱۲۳۴۵"))
        assertEquals("54321", SmsUserConsent.extractCode("123456 or ٥٤٣٢١"))
        assertNull(SmsUserConsent.extractCode("code 1234"))
    }
}
