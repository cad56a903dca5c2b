/*
 * Tests the app's outer paths: SplashActivity choosing intro or main, the intro's exit buttons,
 * the configuration's effect on tabs and FLAG_SECURE, and the decision screen's target. It also
 * covers the update sheet, the manual check, APK download, push messages handled by
 * PushReceiverService, and the intro popup's frequency. Several tests edit the server's JSON data
 * in place and then make the app read it again, by starting a new activity or by a user's update
 * check. Started activities are read one at a time from the application's shadow.
 */
package ir.pririvik

import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonNull
import ir.pririvik.common.domain.model.CheckForUpdateModel
import ir.pririvik.framework.storage.StorageType
import ir.pririvik.presentation.intro.IntroActivity
import ir.pririvik.presentation.main.MainActivity
import ir.pririvik.presentation.push.service.PushReceiverService
import ir.pririvik.presentation.splash.SplashActivity
import ir.pririvik.presentation.update.UpdateDialogFragment
import java.util.UUID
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
import org.robolectric.shadows.ShadowToast

/** The app's shell from its start: splash, intro, main screen and its configuration, decision, update, push, intro popups. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    /**
     * Gson returns the held object, so edits made through this change server.data itself.
     */
    private fun AppDriver.config() = server.data.getAsJsonObject("configuration")

    /**
     * Null until the NavController has a destination. The decision test polls this until it moves
     * off decisionFragment.
     */
    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController.currentDestination?.id

    /**
     * Takes the next started activity from the application's shadow, so each call consumes one
     * start. component!! fails if that intent has no explicit component.
     */
    private fun AppDriver.started() = await { shadowOf(app).nextStartedActivity }.component!!.className

    @Test
    fun splashOpensIntroOnFirstRunThenMain(): Unit = AppDriver().use { app ->
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(IntroActivity::class.java.name, app.started())
        fun IntroActivity.button(text: Int) = window.decorView.all().first { it is TextView && it.text.toString() == getString(text) }
        // Building IntroActivity directly mirrors the start that SplashActivity just asked for.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.onBackPressedDispatcher.onBackPressed() // locked: only Skip or Done leave
        assertFalse(intro.isFinishing)
        intro.button(ir.pririvik.presentation.R.string.intro_skip_text).performClick()
        assertEquals(MainActivity::class.java.name, app.started())
        assertTrue(intro.isFinishing)
        val again = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // Setting currentItem skips swiping. settle lets the page change reach the buttons before
        // Done is checked as shown.
        again.window.decorView.all().filterIsInstance<ViewPager2>().single().currentItem = 2 // the last slide
        app.settle()
        again.button(ir.pririvik.presentation.R.string.intro_done_text).also { assertTrue(it.isShown) }.performClick()
        assertEquals(MainActivity::class.java.name, app.started())
        assertTrue(again.isFinishing)
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the intro was seen: straight to the main screen
        assertEquals(MainActivity::class.java.name, app.started())
    }

    @Test
    fun configurationShowsTeachersTabAndSetsCapturePolicy(): Unit = AppDriver().use { app ->
        app.signIn()
        with(app) {
            val main = startMain()
            val menu = main.view<BottomNavigationView>(R.id.bottomNavigationView).menu
            // The teachers tab shows only once the configuration has arrived. takeIf turns false
            // into null so the wait goes on.
            await { menu.findItem(R.id.teachers_flow).isVisible.takeIf { it } }
            assertTrue(listOf(R.id.home_flow, R.id.my_pririvik_flow, R.id.attended_courses_flow).all { menu.findItem(it).isVisible })
            // FLAG_SECURE is set while the configuration disallows screen capture.
            assertTrue(main.window.attributes.flags and FLAG_SECURE != 0)
            // Turning off the first feature in the list is expected to hide the teachers tab for
            // activities made after the next check.
            config().getAsJsonArray("features")[0].asJsonObject.addProperty("activated", false)
            config().addProperty("isScreenCaptureAllowed", true)
            main.checkForUpdate(byUser = true) // the configuration is kept for the process until a user's check
            await { (main.window.attributes.flags and FLAG_SECURE == 0).takeIf { it } }
            // A new MainActivity reads the changed features, so its teachers tab is hidden.
            val again = startMain()
            assertFalse(again.view<BottomNavigationView>(R.id.bottomNavigationView).menu.findItem(R.id.teachers_flow).isVisible)
        }
    }

    @Test
    fun decisionSendsSignedOutToSignInAndSignedInHome(): Unit = AppDriver().use { app ->
        with(app) {
            val signedOut = startMain()
            // The wait yields the first destination other than decisionFragment, which must be
            // sendOtpFragment for a signed-out user.
            assertEquals(R.id.sendOtpFragment, await { signedOut.destination().takeIf { it != R.id.decisionFragment } })
            signIn()
            val signedIn = startMain()
            assertEquals(R.id.homeFragment, await { signedIn.destination().takeIf { it != R.id.decisionFragment } })
            assertEquals(R.id.home_flow, signedIn.view<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        }
    }

    @Test
    fun newerVersionShowsUpdateSheetCheckAnswersAndApkDownloads(): Unit = AppDriver().use { app ->
        app.signIn()
        // updateRequired is set before the activity starts, so the sheet the start opens is a
        // required one.
        app.config().getAsJsonObject("latestVersion").addProperty("updateRequired", true)
        with(app) {
            val main = startMain()
            val sheet = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            // Some text in the sheet must contain the server's newer version.
            assertTrue(texts(sheet.window!!.decorView).any { "5.1.0" in it })
            sheet.onBackPressed().also { settle() } // a required update can't be put aside
            assertTrue(sheet.isShowing)
            sheet.dismiss()
            // With latestVersion null on the server, the manual check must answer that the app is
            // current.
            config().add("latestVersion", JsonNull.INSTANCE)
            main.click(R.id.my_pririvik_flow)
            main.click(R.id.check_for_update_btn_card)
            val answer = await { ShadowDialog.getLatestDialog()?.takeIf { it !== sheet && it.isShowing } }
            assertTrue(main.getString(R.string.already_on_latest_version) in texts(answer.window!!.decorView))
            answer.dismiss()
            // A download that breaks off is reported and its dialog closes.
            main.showUpdateDialogFragment(CheckForUpdateModel(false, "5.1.0", "http://127.0.0.1:${server.port()}/missing/app.apk"))
            settle()
            // The dialog fragment is looked up by its class's simple name, used as its tag.
            val broken = main.supportFragmentManager.findFragmentByTag(UpdateDialogFragment::class.java.simpleName) as DialogFragment
            broken.requireDialog().findViewById<View>(R.id.update_dialog_positive_button).performClick()
            await { ShadowToast.getTextOfLatestToast()?.takeIf { it == main.getString(R.string.download_error_message) } }
            assertFalse(broken.isAdded)
            main.showUpdateDialogFragment(CheckForUpdateModel(false, "5.1.0", "http://127.0.0.1:${server.port()}/files/app.apk"))
            settle()
            val update = main.supportFragmentManager.findFragmentByTag(UpdateDialogFragment::class.java.simpleName) as DialogFragment
            update.requireDialog().findViewById<View>(R.id.update_dialog_positive_button).performClick()
            // The second URL must download in full; the progress text reaching 100% ends the wait.
            await<Any> { update.requireDialog().findViewById<TextView>(R.id.update_dialog_progress_percentage).text.takeIf { it == "100%" } }
        }
    }

    @Test
    fun pushShowsNotificationOnceStoresStorageChoiceAndSendsToken(): Unit = AppDriver().use { app ->
        app.signIn()
        // The service is created directly and its callbacks are called by hand, so no messaging
        // connection is needed.
        val service = Robolectric.buildService(PushReceiverService::class.java).create().get()
        fun push(vararg data: Pair<String, String>) =
            service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())
        val manager = app.app.getSystemService(NotificationManager::class.java)
        push("type" to "Notification", "pushId" to "p1", "title" to "New course", "body" to "Open it")
        assertEquals("New course", shadowOf(manager).allNotifications.single().extras.getString("android.title"))
        manager.cancelAll()
        // A second message with the same pushId p1 after cancelAll must post nothing, so a
        // repeated id is shown once.
        push("type" to "Notification", "pushId" to "p1", "title" to "New course", "body" to "Open it")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        // priority 1 with sound true must post on a high-importance channel that has a sound.
        push("type" to "Notification", "pushId" to "p3", "title" to "Live class", "body" to "Now", "priority" to "1", "sound" to "true")
        val channel = manager.getNotificationChannel(shadowOf(manager).allNotifications.single().channelId) // not the silent one p1 made
        assertEquals(listOf(NotificationManager.IMPORTANCE_HIGH, true), listOf(channel.importance, channel.sound != null))
        val course = UUID.fromString("a0000000-0000-4000-8000-000000000001")
        // The expected result is that storageType 2 becomes StorageType.SDCARD for this course.
        push("type" to "ChangeCourseStorageType", "pushId" to "p2", "courseId" to "$course", "storageType" to "2")
        val dao = app.graph.userApiProvider.get()
        app.await { runBlocking { dao.deleteByIds(arrayOf(course)) }.singleOrNull { it.storageType == StorageType.SDCARD } }
        // A new token must reach the server. The wait ends when exactly one stored token equals
        // it.
        service.onNewToken("token-1")
        app.await<Any> { app.server.pushTokens.values.singleOrNull { it == "token-1" } }
    }

    @Test
    fun introPopupShowsPerFrequencyAndAfterThirtyMinutesAway(): Unit = AppDriver().use { app ->
        val popup = app.server.data.getAsJsonArray("introPopups")[0].asJsonObject
        // A random id per run keeps any earlier record of this popup from matching.
        popup.addProperty("id", UUID.randomUUID().toString()) // once: never shown before
        with(app) {
            fun MainActivity.popup() = supportFragmentManager.findFragmentByTag("IntroPopupDialog") as DialogFragment?
            val first = startMain()
            await { first.popup() }.dismiss()
            val second = startMain()
            // Settling gives the second start time to show a popup if it would. None must appear,
            // since the first one was already shown.
            settle(40)
            assertEquals(null, second.popup())
            popup.addProperty("displayFrequency", 2) // every open
            // The process lifecycle is driven by hand: RESUMED then CREATED takes the app to the
            // background.
            val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
            process.currentState = Lifecycle.State.RESUMED
            process.currentState = Lifecycle.State.CREATED
            // The clock moves on 31 minutes while the app is away.
            MainActivity::class.java.getDeclaredField("appBackgroundedAtMillis").apply { isAccessible = true }
                .set(second, System.currentTimeMillis() - 31 * 60_000L)
            // Returning to RESUMED must, with displayFrequency 2 and more than thirty minutes
            // away, show the popup again on the same activity.
            process.currentState = Lifecycle.State.RESUMED
            await<Any> { second.popup() }
        }
    }
}
