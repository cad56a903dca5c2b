/*
 * Answers questions about the running device with no state of its own, so each call reads the
 * system afresh. SDK checks compare Build.VERSION.SDK_INT with fixed version codes. Root and
 * emulator checks look at build properties and a few well-known file paths. The VPN check asks the
 * connectivity service about the active network.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.io.File
import java.util.UUID

/** SDK level checks and the device checks MainActivity runs on resume. */
object AndroidVersion {
    fun isAtLeastMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isAtLeastO() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * Delegates to isAtLeastO, so both names always agree.
     */
    fun isAtLeastOreo() = isAtLeastO()

    fun isAtLeastQ() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isAtLeastR() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun runInBackground(block: () -> Unit) {
        Thread(block).start()
    }

    fun generateUuid(): UUID = UUID.randomUUID()

    /**
     * Either test-keys in the build tags or any one of the four paths existing is enough.
     */
    fun isDeviceRooted(context: Context): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }

    fun isEmulator(context: Context): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"

    fun isVpnConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network or missing capabilities yields false through the == true
        // comparison.
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }
}
