/*
 * Checks and requests Android runtime permissions for one activity. Callers set activity,
 * permissions and callback, plus either launcher or requestCode, before calling check or request;
 * unset lateinit fields throw when read. Both methods stop at the first permission not yet
 * granted, while when all are granted, including an empty list, they report a result marking each
 * one granted without rationale.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionRequester : PermissionListener {
    lateinit var activity: Activity
    lateinit var permissions: Array<String>
    var requestCode: Int? = null
    lateinit var callback: PermissionCallback
    var launcher: ActivityResultLauncher<Array<String>>? = null
    override fun check() {
        for(permission in permissions)
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
            {
                callback.onRequest(this)
                return
            }
        callback.onResult(PermissionResult(permissions.map { PermissionRequest(it, true, false) }), false)
    }
    override fun request() {
        for(permission in permissions)
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
            {
                // The launcher is preferred; without it requestCode must be set, or this throws
                // IllegalStateException.
                if (launcher != null)
                    launcher!!.launch(permissions)
                else
                    ActivityCompat.requestPermissions(activity, permissions, requestCode ?: throw IllegalStateException("Request code hasn't been set yet"))
                return
            }
        callback.onResult(PermissionResult(permissions.map { PermissionRequest(it, true, false) }), false)
    }

    class EmptyHolder
}
