/*
 * Starts an activity through a fragment's result launcher and records the request code, reporting
 * with a Boolean whether the start worked.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

class FragmentActivityLauncher : ActivityLauncher {

    /**
     * Both fragment and launcher must be assigned before context or a launch is used; otherwise
     * the lateinit access throws.
     */
    lateinit var fragment: Fragment

    var requestCode: Int = 0
        private set
    lateinit var launcher: ActivityResultLauncher<Intent>

    override val context: Context get() = fragment.requireContext()

    override fun startActivityForResult(intent: Intent, requestCode: Int): Boolean {
        return try {
            launcher.launch(intent)
            // The code is stored only after launch returns, so a failed start leaves the previous
            // value in place.
            this.requestCode = requestCode

            true
        } catch (throwable: ActivityNotFoundException) {
            false
        }
    }
}
