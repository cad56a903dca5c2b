/*
 * Shows the splash screen, starts the push receiver service and plays a text animation whose end
 * is passed to the view model as an event. The view model replies with navigate events, which this
 * activity turns into opening the intro or main screen and then closing itself. Event collection
 * is set up before the animation starts, so a collector is already waiting when the view model
 * sends its event.
 */
package ir.pririvik.presentation.splash

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import ir.pririvik.presentation.R
import ir.pririvik.presentation.databinding.SplashActivityBinding
import ir.pririvik.presentation.intro.IntroActivity
import ir.pririvik.presentation.main.MainActivity
import ir.pririvik.presentation.push.service.PushReceiverService
import kotlinx.coroutines.launch
import unnamed.UiEvent
import unnamed.applyBottomInsetPadding
import unnamed.applyTopInsetPadding

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Assigned in onCreate before any view access; reading it earlier throws.
     */
    private lateinit var binding: SplashActivityBinding

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }

        binding.splashText.applyTopInsetPadding()
        binding.versionText.applyBottomInsetPadding()

        registerEvents()

        // startService can throw, for example when the system refuses a service start. The failure
        // is reported to Sentry and the splash continues without the service.
        try {
            val pushService = Intent(applicationContext, PushReceiverService::class.java)
            startService(pushService)
        } catch (e: Exception) {
            Sentry.captureException(e) { scope ->
                scope.setExtra("message", "PushReceiverService couldn't start in SplashActivity.")
            }
        }

        // Called only for its side effect: the system creates the app's external media directories.
        getExternalMediaDirs()

        binding.versionText.text = "5.0.20"
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_splash)
        binding.splashText.animation = animation
        // The listener is set after the animation is assigned to the view. Only the end callback
        // does anything.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            // This is the only place that triggers navigation, so the screen stays until the
            // animation finishes.
            override fun onAnimationEnd(animation: Animation) = viewModel.onEvent(SplashEvent.AnimationEnded)

            override fun onAnimationRepeat(animation: Animation) {}
        },)
    }

    /**
     * Collection runs in lifecycleScope and is cancelled when the activity is destroyed. Events
     * other than Navigate, or with an unknown identifier, are ignored. finish() removes the splash
     * from the back stack, so Back does not return to it.
     */
    private fun registerEvents() {
        lifecycleScope.launch {
            viewModel.uiEvent.collect { value ->
                if (value is UiEvent.Navigate) {
                    when {
                        (value.identifier == viewModel.goToIntroGenericUiEventIdentifier) -> {
                            startActivity(Intent(this@SplashActivity, IntroActivity::class.java))
                            finish()
                        }
                        (value.identifier == viewModel.goToMainGenericUiEventIdentifier) -> {
                            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                            finish()
                        }
                    }
                }
            }
        }
    }
}
