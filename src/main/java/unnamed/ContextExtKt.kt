/*
 * Extension helpers on Context check runtime permissions by an integer code, open a private
 * preferences file, resolve colors, launch activities without crashing and test connectivity.
 * hasPermission maps its code through getPermissionName before asking ContextCompat, and the
 * network check picks its path by platform version.
 */
package unnamed

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.core.content.ContextCompat
import ir.pririvik.framework.common.R

fun Context.hasPermission(permissionType: Int): Boolean {
    return ContextCompat.checkSelfPermission(this, getPermissionName(permissionType)) == PackageManager.PERMISSION_GRANTED
}

/**
 * Codes 1 to 15 map to manifest permission names, and any other code falls to the else branch.
 */
fun Context.getPermissionName(permissionType: Int): String {
    return when (permissionType) {
        1 -> Manifest.permission.READ_EXTERNAL_STORAGE
        2 -> Manifest.permission.WRITE_EXTERNAL_STORAGE
        3 -> Manifest.permission.CAMERA
        4 -> Manifest.permission.RECORD_AUDIO
        5 -> Manifest.permission.READ_CONTACTS
        6 -> Manifest.permission.WRITE_CONTACTS
        7 -> Manifest.permission.READ_CALENDAR
        8 -> Manifest.permission.WRITE_CALENDAR
        9 -> Manifest.permission.CALL_PHONE
        10 -> Manifest.permission.READ_CALL_LOG
        11 -> Manifest.permission.WRITE_CALL_LOG
        12 -> Manifest.permission.GET_ACCOUNTS
        13 -> Manifest.permission.READ_SMS
        14 -> Manifest.permission.SEND_SMS
        15 -> Manifest.permission.READ_PHONE_STATE
        else -> ""
    }
}

/**
 * Being inline, the getter runs at each call site and calls getSharedPreferences for "Prefs" every
 * time.
 */
inline val Context.sharedPrefs: SharedPreferences
    get() = getSharedPreferences("Prefs", Context.MODE_PRIVATE)

fun Context.getColor(colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * A missing handler shows a toast, and any other exception goes to MessageUtils.showError instead
 * of propagating.
 */
fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        MessageUtils.showToast(this, R.string.no_app_found_for_intent)
    } catch (e: Exception) {
        MessageUtils.showError(this, e)
    }
}

/**
 * A null context counts as offline.
 */
fun isNetworkAvailable(context: Context?): Boolean {
    if (context == null) {
        return false
    }
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo: NetworkInfo?

    if (AndroidVersion.isAtLeastMarshmallow()) {
        val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        return false
    } else {
        // Older versions need the NetworkInfo to exist and report connected.
        activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
