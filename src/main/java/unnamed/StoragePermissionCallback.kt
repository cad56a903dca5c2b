/*
 * Passes a storage permission result to the host's pending callback, showing a toast first when
 * permission is denied.
 */
package unnamed

import android.widget.Toast

import com.anggrayudi.storage.R

class StoragePermissionCallback : PermissionListener {
    lateinit var host: StorageFragment

    override fun onPermissionResult(permissionResult: PermissionResult, fromSettings: Boolean) {
        val granted = permissionResult.isGranted
        if (!granted) {
            Toast.makeText(host.contextProvider.context, R.string.ss_please_grant_storage_permission, Toast.LENGTH_SHORT).show()
        }
        host.pendingCallback?.invoke(granted)
        // Cleared after use so the pending callback receives a single result.
        host.pendingCallback = null
    }
}
