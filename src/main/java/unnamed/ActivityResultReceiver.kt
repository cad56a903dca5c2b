/*
 * Forwards each activity result to coordinator, which must be assigned before any result arrives.
 */
package unnamed

import android.content.Intent

class ActivityResultReceiver : ActivityResultListener {
    lateinit var coordinator: StorageFragment

    override fun onActivityResult(requestCode: Int, intent: Intent) {
        coordinator.notifyCoordinator()
    }

}
