/*
 * Tests the account flows end to end. Each test makes an AppDriver, signs in with signIn or with
 * otpSignIn, opens MainActivity and taps through the screens. It then checks the server's users,
 * refresh tokens and pages, or the app's stored user. Inputs are found by hint text, and outcomes
 * are found by the snackbar or dialog text they show, so every check scans the decor view. The
 * tests cover setting a name and a password, editing details, changing and setting a password,
 * logout and an ended session, the manual update check, and the web pages each card loads.
 */
package ir.pririvik

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import ir.pririvik.presentation.R
import ir.pririvik.presentation.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ConfigurationsUseCases
import unnamed.OtpLoginUseCase

/** The profile screens and My account, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /** The shown input with this hint (the layouts' inputs have no ids). */
    private fun AppDriver.field(main: MainActivity, hint: Int): EditText =
        await { main.window.decorView.all().filterIsInstance<EditText>().firstOrNull { it.isShown && it.hint == main.getString(hint) } }

    /**
     * Fills each hint's field in the order given and settles after each one. The screen's reaction
     * to one entry has then run before the next field is looked up. An empty text clears the
     * field.
     */
    private fun AppDriver.fill(main: MainActivity, vararg fields: Pair<Int, String>) = fields.forEach { (hint, text) -> field(main, hint).setText(text); settle(1) }

    /** Waits for a text on screen (a snackbar's message). */
    private fun AppDriver.shows(main: MainActivity, text: Int) =
        await { main.window.decorView.all().firstOrNull { it is TextView && it.isShown && it.text.toString() == main.getString(text) } }

    /** Signs in with the code the stand-in "sent" by SMS, as the code screen does (users without a password). */
    private fun otpSignIn(app: AppDriver, phone: String) = runBlocking {
        // login below sends the same 1234, so the code stored for this phone and the one sent must
        // match.
        app.server.otpCodes[phone] = 1234
        // The device fields come from the app's own configurations repository, so the session is
        // made for this device as the app describes it.
        val device = ConfigurationsUseCases(app.graph.configurationsRepositoryProvider.get()).deviceDetails()
        OtpLoginUseCase(app.graph.authenticationApiProvider.get()).login(phone, 1234, device.deviceKey, device.deviceName,
            device.clientName, device.appVersion, device.androidId, device.osSerial, device.pseudoId)
    }

    /**
     * Starts MainActivity and taps the My account tab. Its id comes from the app module's R, not
     * the presentation module's.
     */
    private fun AppDriver.myAccount() = startMain().also { with(this) { it.click(ir.pririvik.R.id.my_pririvik_flow) } }

    @Test
    fun setNameThenSetPassword(): Unit = AppDriver().use { app ->
        otpSignIn(app, "09120000002")
        with(app) {
            val main = startMain() // no name: the set-name screen
            // A single space must count as no name: the required-field message is expected even
            // though the field is not empty.
            field(main, R.string.set_name_title).setText(" ")
            main.click(R.id.save_button)
            shows(main, R.string.set_name_required_field_not_provided)
            fill(main, R.string.set_name_title to "Ali")
            main.click(R.id.save_button)
            // After the name is saved the password screen follows. Both fields get the same text
            // so the repeat check passes.
            fill(main, R.string.password_hint to "secret34", R.string.password_repeat_hint to "secret34")
            main.click(R.id.save_button)
            // Finding the My account tab confirms the flow has left the set-name and set-password
            // screens.
            main.view<View>(ir.pririvik.R.id.my_pririvik_flow) // done: the home screen
            val user = app.server.users.getValue("09120000002")
            assertEquals(listOf("Ali", "secret34"), listOf(user["name"].asString, user["password"].asString))
            // Both flags must also be true in the app's locally stored user, not only on the
            // server.
            assertTrue(runBlocking { graph.configurationsRepositoryProvider.get().getAppUser().let { it.hasName && it.hasPassword } })
        }
    }

    @Test
    fun accountDetails(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = myAccount()
            main.click(R.id.account_details_btn_card)
            // The phone field is empty until the profile loads. ifEmpty turns that into null, so
            // the wait lasts until the signed-in number appears.
            assertEquals("09120000001", await { field(main, R.string.phone_number_hint).text.toString().ifEmpty { null } })
            assertFalse(field(main, R.string.phone_number_hint).isEnabled)
            // The address changes along with the cleared name, so the save is refused for lack of
            // a name even though another field changed.
            fill(main, R.string.set_name_title to "", R.string.address_hint to "Tehran")
            main.click(R.id.save_profile_details_button)
            shows(main, R.string.set_name_required_field_not_provided) // a name is needed
            fill(main, R.string.set_name_title to "Sara")
            main.click(R.id.save_profile_details_button)
            shows(main, R.string.profile_details_changed_message)
            // The address typed before the refused save stays in its field, so the second save
            // sends both name and address.
            assertEquals(listOf("Sara", "Tehran"), app.server.users.getValue("09120000001").let { listOf(it["name"].asString, it["address"].asString) })
        }
    }

    @Test
    fun accountDetailsAfterTheSessionEndedGoesBackToSignIn(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = myAccount()
            // The session ends after My account is already up, so the failure only shows once the
            // details card asks the server. That failure is expected to lead to the sign-in
            // layout.
            endSessionOnServer()
            main.click(R.id.account_details_btn_card)
            assertTrue(await { main.findViewById<View>(R.id.login_parent_layout) }.isShown)
        }
    }

    @Test
    fun changePassword(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = myAccount()
            main.click(R.id.change_password_btn_card)
            // Each attempt fills all three fields anew, so no text carries over from the previous
            // one. The expected message is awaited before the next attempt.
            fun submit(old: String, new: String, repeat: String, message: Int) {
                fill(main, R.string.current_password_hint to old, R.string.new_password_hint to new, R.string.new_password_repeat_hint to repeat)
                main.click(R.id.change_password_button)
                shows(main, message)
            }
            submit("wrong", "secret34", "secret34", R.string.incorrect_current_password) // 400
            submit("secret12", "secret34", "other", R.string.change_password_error_message) // 409
            submit("secret12", "secret34", "secret34", R.string.change_password_success_message)
            // Only the third attempt, whose repeat matches and whose current password secret12 is
            // accepted, changes the stored password.
            assertEquals("secret34", app.server.users.getValue("09120000001")["password"].asString)
        }
    }

    @Test
    fun setPasswordFromProfile(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            // Removing the password on the server before My account opens makes
            // set_password_btn_card the card to use.
            app.server.users.getValue("09120000001").remove("password") // now a user without one
            main.click(ir.pririvik.R.id.my_pririvik_flow)
            main.click(R.id.set_password_btn_card)
            fill(main, R.string.password_hint to "secret34", R.string.password_repeat_hint to "secret34")
            main.click(R.id.set_password_button)
            shows(main, R.string.set_password_success_message)
            assertEquals("secret34", app.server.users.getValue("09120000001")["password"].asString)
            assertTrue(runBlocking { graph.configurationsRepositoryProvider.get().getAppUser().hasPassword })
            // The fields still hold secret34, so this click sends the same request a second time.
            main.click(R.id.set_password_button) // again: 409, already has one
            shows(main, R.string.set_password_error_message)
        }
    }

    @Test
    fun myAccountCardsFollowLoginStateAndLogout(): Unit = AppDriver().use { app ->
        with(app) {
            app.signIn()
            val main = myAccount()
            // Ids and expected visibilities are paired by position. For a signed-in user with a
            // password, login and set-password are GONE, while logout and account details are
            // VISIBLE.
            assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE), listOf(R.id.login_btn_card, R.id.logout_btn_card, R.id.account_details_btn_card, R.id.set_password_btn_card).map { main.findViewById<View>(it).visibility })
            main.click(R.id.logout_btn_card)
            await { main.findViewById<View>(R.id.login_parent_layout) } // the sign-in screen
            assertTrue(app.server.refreshTokens.isEmpty()) // revoked on the server
            assertFalse(runBlocking { graph.authenticationApiProvider.get().isRefreshTokenValid() }) // and cleared here
        }
    }

    @Test
    fun loginCardWhenTheSessionEndedOpensSignIn(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            // The session is cleared on an IO coroutine without going through the UI. The next
            // line waits for the Job, because takeIf turns false into null.
            val end = CoroutineScope(Dispatchers.IO).launch { graph.authenticationApiProvider.get().clearLocalData() } // while the app is open
            await { end.isCompleted.takeIf { it } }
            main.click(ir.pririvik.R.id.my_pririvik_flow)
            main.click(R.id.login_btn_card)
            assertTrue(await { main.findViewById<View>(R.id.login_parent_layout) }.isShown)
        }
    }

    @Test
    fun checkForUpdateCardShowsTheNewerVersion(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = myAccount()
            // Keeping the dialog the start may have shown lets the later wait tell the manual
            // check's dialog apart by identity.
            val start = ShadowDialog.getLatestDialog()?.also { it.dismiss() } // the start's own check, if it showed
            main.click(R.id.check_for_update_btn_card)
            val answer = await { ShadowDialog.getLatestDialog()?.takeIf { it !== start && it.isShowing } }
            // The message is formatted with two version strings, 5.1.0 first and 5.0.20 second,
            // and one shown TextView must match it exactly.
            assertTrue(answer.window!!.decorView.all().any { it is TextView && it.text.toString() == main.getString(R.string.newUpdateAvailableMessage, "5.1.0", "5.0.20") })
        }
    }

    @Test
    fun webPagesLoadTheirUrls(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = myAccount()
            // Each card maps to the page path it should load. Both paths with a query carry the
            // signed-in user's phone.
            mapOf(R.id.help_btn_card to "help.html", R.id.change_default_storage_btn_card to "storage-help.html",
                R.id.teacher_register_btn_card to "teacher-register.html?phone=09120000001",
                R.id.bug_report_btn_card to "bug-report.html?phone=09120000001", R.id.privacy_policy_btn_card to "privacy-policy.html",
            ).forEach { (card, page) ->
                main.click(card)
                val url = loaded(main)
                assertEquals("http://127.0.0.1:8080/pages/$page", url)
                val served = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url.replace(":8080", ":${app.server.port()}")).build()).execute()
                assertEquals(200, served.code)
                // Back returns to My account so the next card can be tapped. settle lets that
                // navigation finish first.
                main.onBackPressedDispatcher.onBackPressed()
                settle()
            }
            // Made anew (as when the device turns dark), the screen keeps its view model and loads the page in its new view.
            listOf(R.id.teacher_register_btn_card, R.id.bug_report_btn_card).forEach { card ->
                val again = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle(); it.get().click(R.id.my_pririvik_flow); it.get().click(card) }
                val url = loaded(again.get())
                // recreate gives a new activity instance. The shown WebView in it must load the
                // same URL as the one before.
                assertEquals(url, loaded(again.recreate().get().also { settle() }))
            }
        }
    }

    /**
     * Reads the URL last loaded by the first shown WebView through its Robolectric shadow. The
     * lambda yields null until such a WebView exists and has loaded something.
     */
    private fun AppDriver.loaded(main: MainActivity) = await { main.window.decorView.all().filterIsInstance<WebView>().firstOrNull { it.isShown }?.let { shadowOf(it).lastLoadedUrl } }
}
