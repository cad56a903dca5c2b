package ir.pririvik

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import ir.pririvik.presentation.push.service.PushReceiverService
import ir.pririvik.stubserver.StubServer
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.*

/** Pushes through PushReceiverService, the update check and the update APK download, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PushUpdateTest {
    private val server = StubServer.start(0)
    private val base = "http://127.0.0.1:${server.port()}/".also { System.setProperty("pririvik.apiBaseUrl", it) }
    private val context = RuntimeEnvironment.getApplication()
    private val gson = ProvideUserRepositoryFactory.provideUserRepository()
    private val dataStore = ProvideConfigurationsDataStoreFactory.provideConfigurationsDataStore(AppDataStore(context))
    private val configurationsUseCases = ProvideConfigurationsUseCasesFactory.provideConfigurationsUseCases(
        ProvideConfigurationsRepositoryFactory.provideConfigurationsRepository(ProvideConfigurationsApiFactory.provideConfigurationsApi(OkHttpClient(), gson), dataStore))

    @After
    fun stop() {
        server.stop()
        System.clearProperty("pririvik.apiBaseUrl")
        ApiConfig.apiIpAddress = ""
    }

    private fun push(vararg data: Pair<String, String>) = Robolectric.buildService(PushReceiverService::class.java).create().get().apply {
        gson = this@PushUpdateTest.gson
        tracker = ProvideTrackerFactory.provideTracker(context)
        configurationsUseCases = this@PushUpdateTest.configurationsUseCases
    }.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())

    @Test
    fun pushShowsNotificationOnceAndSilentPushChangesApiAddresses() = runBlocking {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ir.pririvik.firebaseinitprovider")
        assertNotNull(FirebaseMessaging.getInstance())
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        push("type" to "Notification", "pushId" to "p1", "title" to "New course", "body" to "Open it")
        assertEquals("New course", notifications.allNotifications.single().extras.getString("android.title"))
        manager.cancelAll()
        push("type" to "Notification", "pushId" to "p1", "title" to "New course", "body" to "Open it")
        assertTrue(notifications.allNotifications.isEmpty())

        push("type" to "ChangeApiIpAddressConfig", "pushId" to "p2", "ipAddress" to "127.0.0.9,127.0.0.10")
        repeat(100) { if (ApiConfig.ipAddress() != "127.0.0.9,127.0.0.10") Thread.sleep(50) }
        assertEquals("127.0.0.9,127.0.0.10", ApiConfig.ipAddress())
        assertEquals("127.0.0.9,127.0.0.10", dataStore.getApiIpAddress())
    }

    @Test
    fun newerVersionIsOfferedAndTheSameVersionIsNot() = runBlocking {
        val latest = configurationsUseCases.serverConfigurationsUseCase(true).latestVersion!!
        assertEquals("5.1.0", latest.latestWorkingVersion)
        assertTrue(configurationsUseCases.shouldShowPlayStoreUpdateUseCase(latest, true))
        assertFalse(configurationsUseCases.serverConfigurationsUseCase.isBelowMinimumVersion("5.0.20"))
    }

    @Test
    fun updateApkDownloadsWithProgress() {
        val progress = mutableListOf<Int>()
        val file = File(context.filesDir, "update.apk")
        val download = MainScope().async { downloadApk("${base}files/app.apk", file) { progress += it } }
        while (!download.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(download.getCompleted().length() > 0)
        assertEquals(100, progress.last())
    }
}
