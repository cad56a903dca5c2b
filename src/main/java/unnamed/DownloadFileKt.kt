/*
 * Downloads an update APK to update.apk in the app's external files folder, then hands the file to
 * installApk. downloadApk does the blocking reads and writes on the IO dispatcher and switches to
 * Main for each progress report. If downloadApk throws an IOException, the launcher shows a toast,
 * dismisses the dialog and skips the install.
 */
package unnamed

import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import ir.pririvik.presentation.R
import ir.pririvik.presentation.update.UpdateDialogFragment
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Downloads the update APK into the app's files, showing progress in the dialog, then offers the install. */
fun UpdateDialogFragment.downloadFile(url: String) {
    val progress = requireDialog().findViewById<ProgressBar>(R.id.update_dialog_progress)
    val percentage = requireDialog().findViewById<TextView>(R.id.update_dialog_progress_percentage)
    // The name is fixed, so each download overwrites the last file.
    val file = File(requireContext().getExternalFilesDir(null), "update.apk")
    lifecycleScope.launch {
        try {
            downloadApk(url, file) {
                progress.progress = it
                percentage.text = "$it%"
            }
        } catch (e: IOException) {
            MessageUtils.showToast(requireContext(), R.string.download_error_message)
            dismiss()
            return@launch
        }
        installApk(file)
    }
}

/** Writes url's body to file, reporting whole percents on the main thread. */
suspend fun downloadApk(url: String, file: File, onProgress: (Int) -> Unit): File = withContext(Dispatchers.IO) {
    val connection = URL(url).openConnection()
    val length = connection.contentLengthLong
    var read = 0L
    var percent = -1
    connection.getInputStream().use { input ->
        file.outputStream().use { output ->
            val buffer = ByteArray(8192)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                output.write(buffer, 0, count)
                read += count
                // When the length is unknown or zero, progress stays at 0. For example, 4,096 of
                // 8,192 bytes gives 50.
                val now = if (length > 0) (read * 100 / length).toInt() else 0
                // Starting percent at -1 makes the first 0 report fire. After that, progress is
                // reported only when the whole percent changes.
                if (now != percent) {
                    percent = now
                    withContext(Dispatchers.Main) { onProgress(now) }
                }
            }
        }
    }
    file
}
