/*
 * Listens for the DownloadManager completion broadcast and hands the finished download's id to the
 * injected SystemDownloader. Any other intent action is ignored.
 */
package ir.pririvik.learn.presentation.download

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.SystemDownloader

@AndroidEntryPoint
class SystemDownloadBroadcastReceiver : Hilt_SystemDownloadBroadcastReceiver() {
    @Inject
    lateinit var systemDownloader: SystemDownloader

    override fun onReceive(context: Context, intent: Intent) {
        // The super call lets Hilt inject systemDownloader before it is used.
        super.onReceive(context, intent)
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
            // Passes -1 on when the id extra is absent.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            systemDownloader.handleDownloadCompleteBroadcast(downloadId)
        }
    }
}
