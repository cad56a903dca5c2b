/*
 * Listens for a one-time-code SMS through the Play services SMS User Consent API and passes a
 * five-digit code to a callback. observeLifecycle ties it to an owner: on create it registers the
 * broadcast receiver and starts listening, on start it retries a held consent dialog, and on
 * destroy it unregisters and drops its context and lifecycle. When a retrieval broadcast arrives,
 * the receiver checks its status and target, stores the consent intent, and launches it only while
 * the owner is at least STARTED. The dialog result goes through extractCode, and onCodeReceived
 * runs only when the user approved and a code was found.
 */
package ir.pririvik.auth.presentation.otpLogin

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.Status
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsUserConsent(
    private val fragment: Fragment,
    private val onCodeReceived: (String) -> Unit,
) {
    /**
     * Consent intent waiting to be shown; the receiver sets it and launchConsentDialog clears it
     * right before launch, so each stored intent opens the dialog at most once.
     */
    private var pendingIntent: Intent? = null
    /**
     * Both are null before observeLifecycle's onCreate runs and again after onDestroy; a null
     * lifecycle keeps the dialog held, and a null context makes startSmsListener do nothing.
     */
    private var lifecycle: Lifecycle? = null
    private var context: Context? = null

    /**
     * Registered in a property initializer, so the instance must be created while the fragment is
     * still being set up; AndroidX rejects registerForActivityResult once the fragment has reached
     * CREATED.
     */
    private val consentLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleConsentResult(result)
        }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") return

            val status = IntentCompat.getParcelableExtra(
                intent,
                "com.google.android.gms.auth.api.phone.EXTRA_STATUS",
                Status::class.java,
            )
            Log.d("SmsUserConsent", "SMS_RETRIEVED_ACTION received, status=${status?.statusCode}")

            // 0 is the success status code
            if (status?.statusCode != 0) return

            val consentIntent = IntentCompat.getParcelableExtra(
                intent,
                "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT",
                Intent::class.java,
            ) ?: return

            // The target comes from the explicit component first, then the package, then whatever
            // activity the package manager resolves; if all three are null, the check below
            // rejects the intent.
            val targetPackage = consentIntent.component?.packageName
                ?: consentIntent.`package`
                ?: consentIntent.resolveActivity(context.packageManager)?.packageName

            Log.d("SmsUserConsent", "consent intent: $consentIntent, target=$targetPackage")

            // Only accept intents aimed at Play services that grant no URI permissions
            if (targetPackage != "com.google.android.gms" || (consentIntent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)) != 0) {
                return
            }

            pendingIntent = consentIntent
            launchConsentDialog()
        }
    }

    fun observeLifecycle(owner: LifecycleOwner) {
        lifecycle = owner.lifecycle
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                val ctx = fragment.requireContext()
                // Only broadcasters holding the SEND permission can reach this receiver, and it is
                // exported so a broadcast from outside this app's process can be delivered.
                ContextCompat.registerReceiver(
                    ctx,
                    receiver,
                    IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                    "com.google.android.gms.auth.api.phone.permission.SEND",
                    null,
                    ContextCompat.RECEIVER_EXPORTED,
                )
                context = ctx
                // Must run after context is set, because startSmsListener returns early without
                // it.
                startSmsListener()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Pairs with the registration in onCreate; clearing lifecycle afterwards means any
                // consent intent still held can never launch.
                context?.unregisterReceiver(receiver)
                context = null
                lifecycle = null
            }

            override fun onStart(owner: LifecycleOwner) {
                // Retries a consent intent that arrived while the screen was stopped.
                launchConsentDialog()
            }
        })
    }

    private fun launchConsentDialog() {
        val intent = pendingIntent ?: return
        val lifecycle = lifecycle
        // A null lifecycle counts as not visible, so an intent that arrives before
        // observeLifecycle or after destroy stays pending.
        val isVisible = lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true

        if (!isVisible) {
            Log.d("SmsUserConsent", "consent dialog held until the screen is visible again")
            return
        }

        pendingIntent = null
        Log.d("SmsUserConsent", "launching consent dialog")
        consentLauncher.launch(intent)
    }

    fun startSmsListener() {
        val ctx = context ?: return
        // A null sender puts no sender-number restriction on the listener; failures are only
        // logged and nothing retries.
        SmsRetriever.getClient(ctx).startSmsUserConsent(null)
            .addOnSuccessListener { Log.d("SmsUserConsent", "listening for OTP SMS") }
            .addOnFailureListener { Log.w("SmsUserConsent", "SMS user consent unavailable", it) }
    }

    private fun handleConsentResult(result: ActivityResult) {
        Log.d("SmsUserConsent", "consent result: ${result.resultCode}")
        // Any result other than RESULT_OK, such as the user declining, ends here without calling
        // onCodeReceived.
        if (result.resultCode != Activity.RESULT_OK) return

        val message = result.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") ?: return
        val code = extractCode(message) ?: return

        onCodeReceived(code)
    }

    companion object {
        /**
         * Returns the first run of exactly five digits after normalizing, or null. For example,
         * "code ۱۲۳۴۵" becomes "code 12345", because '۳' is 0x06F3 and maps to '0' + 3, so it
         * yields "12345". "123456" yields null because the lookbehind and lookahead reject longer
         * runs.
         */
        fun extractCode(message: String): String? {
            // Maps Persian and Arabic-Indic digits to ASCII digits
            val normalizedMessage = buildString {
                for (character in message) {
                    append(
                        when (character.code) {
                            in 0x06F0..0x06F9 -> '0' + (character.code - 0x06F0)
                            in 0x0660..0x0669 -> '0' + (character.code - 0x0660)
                            else -> character
                        },
                    )
                }
            }

            return Regex("""(?<!\d)\d{5}(?!\d)""").find(normalizedMessage)?.value
        }
    }
}
