package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import org.matomo.sdk.extra.DownloadTracker

/** Leaving the app and opening links, as MainActivity's dialogs do. */
object ActivityActions {
    fun exitApp(activity: Activity) {
        activity.finishAffinity()
    }

    fun openUrl(context: Context, url: String) {
        context.startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

fun Activity.showToast(@StringRes message: Int) = MessageUtils.showToast(this, message)

/** What a Matomo download hit names: the installed app, by package and version. */
sealed class DownloadSource : DownloadTracker.Extra() {
    class Activity(private val activity: android.app.Activity) : DownloadSource() {
        override fun buildExtraIdentifier(): String? =
            activity.packageManager.getPackageInfo(activity.packageName, 0).let { "${activity.packageName}:${it.versionName}" }
    }
}
