package ir.pririvik

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.pririvik.presentation.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (not a test: surefire runs it only when asked by name). Starts the stand-in backend,
 * launches the launcher activity with the real PririvikApp and manifest, follows the activities it starts, and prints
 * the visible texts of each screen reached, writing a PNG of each to target/screens. It starts the app twice: the
 * first run goes through the intro to sign-in, where it signs in; the second goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class AppStart {
    private val screens = File("target/screens").apply { mkdirs() }
    private var shot = 0

    @Test
    fun start() {
        AppDriver(Integer.getInteger("stubserver.port", 8080)).use {
            repeat(2) { run ->
                println("=== start ${run + 1}")
                var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
                while (true) {
                    settle()
                    show(activity)
                    // The intro waits for the person: they skip it.
                    skip(activity.window.decorView)?.let { it.performClick(); settle() }
                    // Intents for the system (a permission request) are left to it.
                    val next = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                        .firstOrNull { it.component != null } ?: break
                    val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                    activity = Robolectric.buildActivity(type, next).setup().get()
                }
                if (run == 0) signIn(activity)
            }
        }
    }

    /** On the sign-in screen a person signs in with a password, as the stand-in's seeded user. */
    private fun signIn(activity: Activity) {
        val toPassword = activity.findViewById<View>(R.id.switch_to_password_login_button)?.takeIf { it.isShown } ?: return
        println("--- signing in as 09120000001 with a password")
        toPassword.performClick()
        settle()
        activity.findViewById<TextView>(R.id.password_login_phone_number_input).text = "09120000001"
        activity.findViewById<TextView>(R.id.password_login_password_edit_text).text = "secret12"
        activity.findViewById<View>(R.id.password_login_button).performClick()
        settle()
        show(activity)
    }

    /** Lets start-up run: the main looper's clock moves on while the app's network calls come back. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
        }
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        println("--- ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(screens, "%02d-%s.png".format(++shot, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (${file.path})")
    }

    private fun skip(view: View): View? = when {
        view is TextView && view.isShown && view.text.toString().equals("Skip", ignoreCase = true) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { skip(view.getChildAt(it)) }
        else -> null
    }
}
