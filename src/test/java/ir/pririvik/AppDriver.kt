package ir.pririvik

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import ir.pririvik.presentation.main.MainActivity
import ir.pririvik.stubserver.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigurationsUseCases
import unnamed.DaggerAppComponent
import unnamed.PasswordLoginUseCase
import java.io.Closeable
import java.time.Duration

/**
 * The app as the program joins it, for tests: the stand-in backend, the real PririvikApp with its object graph
 * (DaggerAppComponent), and the main activity started as the launcher would start it.
 */
class AppDriver(port: Int = 0) : Closeable {
    val server: StubServer = StubServer.start(port)

    init {
        // As the system does before the app's code runs: the manifest's providers start; the device has an id.
        System.setProperty("pririvik.apiBaseUrl", "http://127.0.0.1:${server.port()}/")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ir.pririvik.androidx-startup")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ir.pririvik.firebaseinitprovider")
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e7f0a1b2c3d4e5f")
    }

    val app get() = RuntimeEnvironment.getApplication() as PririvikApp
    val graph get() = app.generatedComponent() as DaggerAppComponent.AppComponentImpl

    /** Signs in through the app's own use cases, as the password screen does (the stand-in's seeded user). */
    fun signIn(phone: String = "09120000001", password: String = "secret12") = runBlocking {
        val device = ConfigurationsUseCases(graph.configurationsRepositoryProvider.get()).deviceDetails()
        PasswordLoginUseCase(graph.authenticationApiProvider.get())(phone, password, device.deviceKey, device.deviceName,
            device.clientName, device.appVersion, device.androidId, device.osSerial, device.pseudoId)
    }

    /** The stand-in no longer knows the session, nor lets it be refreshed: it ended on the server's side. */
    fun endSessionOnServer() {
        server.accessTokens.clear()
        server.refreshTokens.clear()
    }

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    /** Lets the main looper's clock move on while the app's background work comes back. */
    fun settle(rounds: Int = 20) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** Settles until the condition holds (20 s at the most). */
    fun <T : Any> await(condition: () -> T?): T {
        repeat(200) { condition()?.let { return it }; settle(5) }
        return condition() ?: error("condition not met")
    }

    fun <T : View> MainActivity.view(id: Int): T = await { findViewById<T>(id)?.takeIf { it.isShown } }

    /** Clicks, then lets a moment pass (short enough for a snackbar to still show). */
    fun MainActivity.click(id: Int) = view<View>(id).performClick().also { settle(5) }

    fun MainActivity.type(id: Int, text: String) = view<TextView>(id).setText(text).also { settle() }

    override fun close() {
        // The app's DataStore and database instance outlive the test in this process.
        // Cleared off the main thread while the main looper keeps running: the clear may post to it.
        val clear = CoroutineScope(Dispatchers.IO).launch { graph.authenticationDataStoreProvider.get().clear() }
        await { clear.isCompleted.takeIf { it } }
        graph.appDatabaseProvider.get().close()
        server.stop()
        System.clearProperty("pririvik.apiBaseUrl")
    }
}

/** This view and every view under it. */
fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

/** The texts shown under a view, in layout order. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
