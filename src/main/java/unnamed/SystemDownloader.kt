/*
 * Runs content downloads through Android's DownloadManager and mirrors each one's progress and
 * status into the per-content holders inherited from CoroutineDownloader. On construction it syncs
 * stored download records with DownloadManager and resumes polling for downloads that are still
 * running. enqueue checks and prepares the destination, re-encodes the URL, enqueues the request,
 * records it on an IO coroutine and starts a polling thread. queryProgress and queryStatus each
 * open and close their own cursor, and the poller calls both every 500 ms until the download ends.
 * The broadcast handler, update, delete and cancel each do their work on a newly created IO scope.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import io.sentry.Sentry
import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.lesson.LessonModel
import ir.pririvik.learn.presentation.R
import java.net.URI
import java.net.URL
import java.util.UUID
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * The MainScope delegation makes the class a CoroutineScope, but the methods here launch on
 * separately created IO scopes instead.
 */
class SystemDownloader(private val context: Context, private val learnUseCases: LearnUseCases) :
    CoroutineDownloader(context, learnUseCases),
    CoroutineScope by MainScope() {
    private val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    init {
        // Sync persisted downloads with the current DownloadManager state
        try {
            // runBlocking holds the constructor until the stored downloads are loaded, so holders
            // are seeded before the object is used.
            runBlocking(Dispatchers.IO) {
                // distinctBy keeps only the first record for each contentId, so every content item
                // is synced and polled at most once.
                learnUseCases.getAllDownloads()
            }.distinctBy { it.contentId }
                .forEach {
                    // Records without a positive DownloadManager id or without a contentId are
                    // skipped.
                    if (it.downloadId > 0 && it.contentId != null) {
                        if (DownloadRecords.exists(it, context)) {
                            setProgress(
                                it.contentId!!,
                                queryProgress(it.downloadId)
                            )
                            setStatus(
                                it.contentId!!,
                                queryStatus(it.downloadId)
                            )

                            // This asks DownloadManager again, and only running downloads get a
                            // poller; paused or pending ones keep the status set just above.
                            if (queryStatus(it.downloadId) == DownloadStatus.DOWNLOADING) {
                                startPolling(
                                    it.downloadId,
                                    it.contentId!!
                                )
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            // Any exception stops the sync for the remaining records, but construction still
            // completes.
            Timber.d(e)
        }
    }

    /**
     * Returns a percentage from 0 to 100. For example, 250 of 1000 bytes gives 250*100/1000 = 25.
     * A successful download gives 100 and a failed one gives 0.
     */
    private fun queryProgress(downloadId: Long): Int {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        // If the id has no row, reading the cursor throws, and the catch returns 0.
        cursor.moveToFirst()
        return try {
            val progress =
                when {
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL -> 100
                    // A total size of 0 makes the division throw ArithmeticException, which also
                    // ends in the catch returning 0.
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED -> 0
                    else -> cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) * 100L / cursor.getLong(
                        cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                    )
                }.toInt()
            // The cursor is closed on both the success path and the failure path.
            cursor.close()
            progress
        } catch (e: Exception) {
            cursor.close()
            0
        }
    }

    private fun queryStatus(downloadId: Long): DownloadStatus {
        val request = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(request)
        if (cursor.moveToFirst()) {
            val statusColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
            // The status is read before the cursor is closed, because reading it afterwards would
            // fail.
            val status = cursor.getInt(statusColumn)
            cursor.close()
            Timber.d(status.toString())
            return when (status) {
                DownloadManager.STATUS_PAUSED -> DownloadStatus.PAUSED

                DownloadManager.STATUS_PENDING -> DownloadStatus.PENDING

                DownloadManager.STATUS_RUNNING -> DownloadStatus.DOWNLOADING

                DownloadManager.STATUS_SUCCESSFUL -> DownloadStatus.DONE

                DownloadManager.STATUS_FAILED -> DownloadStatus.FAILED

                else -> DownloadStatus.NONE
            }
        } else {
            // The download is no longer known to DownloadManager
            cursor.close()
            // Returning NONE also makes the polling loop stop for this id.
            return DownloadStatus.NONE
        }
    }

    /**
     * Sets the status first and then the progress, which is the reverse of updateDownload's order.
     * Nothing keeps or cancels the scope created here.
     */
    fun handleDownloadCompleteBroadcast(downloadId: Long) {
        val mainScope = CoroutineScope(Dispatchers.IO)
        mainScope.launch {
            val downloadResult = findDownloadById(downloadId)
            if (downloadResult != null && downloadResult.contentId != null) {
                setStatus(downloadResult.contentId!!, queryStatus(downloadResult.downloadId))
                setProgress(
                    downloadResult.contentId!!,
                    queryProgress(downloadResult.downloadId)
                )
            }
        }
    }

    /**
     * Refreshes both holders from DownloadManager for a known download id, and does nothing when
     * no record with a contentId matches that id.
     */
    fun updateDownload(downloadId: Long) {
        val mainScope = CoroutineScope(Dispatchers.IO)
        mainScope.launch {
            val downloadResult = findDownloadById(downloadId)
            if (downloadResult != null && downloadResult.contentId != null) {
                setProgress(
                    downloadResult.contentId!!,
                    queryProgress(downloadResult.downloadId)
                )
                setStatus(downloadResult.contentId!!, queryStatus(downloadResult.downloadId))
            }
        }
    }

    /**
     * The loop's queries open their own cursors; the cursor opened here is closed in the finally
     * block on each pass.
     */
    private fun startPolling(downloadId: Long, contentId: UUID) {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        cursor.moveToFirst()

        // Poll on a background thread until the download finishes, fails or an error occurs
        thread(start = true) {
            // The loop ends only when the thread interrupts itself.
            while (!Thread.currentThread().isInterrupted) {
                try {
                    val progress = queryProgress(downloadId)
                    val status = queryStatus(downloadId)

                    // Content with no holder is skipped, but polling continues for it.
                    progressHolders()[contentId]?.value = progress
                    statusHolders()[contentId]?.value = status

                    // The loop stops at 100 %, DONE, FAILED or NONE. NONE covers a download
                    // removed from DownloadManager, so delete and cancel also end a running
                    // poller.
                    if (progress == 100 || status == DownloadStatus.DONE || status == DownloadStatus.FAILED || status == DownloadStatus.NONE)
                        Thread.currentThread().interrupt()
                    else
                        Thread.sleep(500)

                } catch (e: Exception) {
                    // Any exception, including an InterruptedException from sleep, is reported and
                    // ends the loop.
                    Sentry.captureException(e)
                    Thread.currentThread().interrupt()
                } finally {
                    cursor.close()
                }
            }
        }
    }

    /**
     * Returns the cached holder value when there is one. Otherwise it blocks the caller while the
     * stored record is looked up, then asks DownloadManager, and returns NONE when no record
     * exists.
     */
    override fun getDownloadState(contentId: UUID): DownloadStatus {
        val status = statusFor(contentId).value
        if (status != null)
            return status

        val downloadResult = runBlocking(Dispatchers.IO) {
            findDownloadByContentId(contentId)
        }

        return if (downloadResult != null)
            queryStatus(downloadResult.downloadId)
        else
            DownloadStatus.NONE
    }

    override fun enqueue(
        content: ContentModel,
        lesson: LessonModel
    ) {
        // The destination must sit under the internal mount path plus "/download", compared
        // without regard to case. Any other path throws a plain Exception, which the
        // IllegalArgumentException catch below does not handle, so it reaches the caller.
        val localFile = try {
            DownloadFiles.locate(content, context).also { destinationFile ->
                if (destinationFile == null || !destinationFile.absolutePath.startsWith(
                        prefix = "${StorageType.getMountPath(StorageType.INTERNAL, context)}/download",
                        ignoreCase = true
                    )
                ) throw Exception("SystemDownloader cannot download in folders other than internal storage download dir")

                // An existing file is deleted before downloading again; for a new file only the
                // missing parent folders are created.
                if (!destinationFile.exists())
                    destinationFile.parentFile?.mkdirs()
                else
                    LocalFiles.deleteInternalFile(destinationFile)
            }!!
        } catch (ille: IllegalArgumentException) {
            // This path returns early, so nothing is enqueued, recorded or polled.
            Toast.makeText(
                context,
                R.string.download_error_message,
                Toast.LENGTH_LONG
            ).show()
            Timber.e("Download link is broken (%s)", content.downloadUrl)
            return
        }

        // Re-encode the URL parts; on failure the last successfully built URL is used
        var fixedUrl: URL? = null
        try {
            fixedUrl = URL(content.downloadUrl)
            // The multi-argument URI constructor quotes illegal characters in each part, so a
            // space in the path becomes %20.
            fixedUrl = URI(
                fixedUrl.protocol,
                fixedUrl.userInfo,
                fixedUrl.host,
                fixedUrl.port,
                fixedUrl.path,
                fixedUrl.query,
                fixedUrl.ref
            ).toURL()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // The destination is relative to the public Downloads folder. It is cut from
            // "/Pririvik" onward, so a parent of ".../Pririvik/download/a" and a file name "f"
            // give "/Pririvik/download/a/f".
            val request = DownloadManager.Request(
                Uri.parse(
                    fixedUrl.toString()
                )
            )
                .setTitle(
                    String.format(
                        context.getString(R.string.content_downloading_notification_title),
                        lesson.title, lesson.courseTitle
                    )
                )
                .setDescription(
                    String.format(
                        context.getString(R.string.content_downloading_notification_description),
                        lesson.title, lesson.courseTitle
                    )
                )
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "${localFile.parent.substring(
                        localFile.parent.indexOf("/Pririvik")
                    )}/${localFile.name}"
                )
            // The id returned here is the key that the record, the poller and later delete or
            // cancel calls all use.
            val downloadId = downloadManager.enqueue(request)

            val mainScope = CoroutineScope(Dispatchers.IO)
            // The record is written asynchronously, so polling may begin before the record exists;
            // the poller needs only the id.
            mainScope.launch {
                recordDownload(content, lesson, downloadId)
            }

            startPolling(downloadId, content.id)
        } catch (ille: IllegalArgumentException) {
            // DownloadManager.Request rejects URIs that are not http or https with
            // IllegalArgumentException, which ends up here without enqueueing.
            Toast.makeText(context, R.string.download_error_message, Toast.LENGTH_LONG).show()
            Timber.e("Download link is broken (%s)", content.downloadUrl)
        }
    }

    /**
     * Removes the download from DownloadManager and deletes its record, then resets the holders to
     * 0 and NONE. Nothing happens when no record exists.
     */
    override fun deleteDownload(contentId: UUID) {
        val mainScope = CoroutineScope(Dispatchers.IO)
        mainScope.launch {
            val downloadResult = findDownloadByContentId(contentId)
            downloadResult?.let {
                downloadManager.remove(it.downloadId)
                DownloadRecords.delete(it, context)

                progressHolders()[contentId]?.value = 0
                statusHolders()[contentId]?.value = DownloadStatus.NONE
            }
        }
    }

    /**
     * Same as deleteDownload except the holders are not reset; a running poller will then see NONE
     * and write it itself.
     */
    override fun cancelDownload(contentId: UUID) {
        val mainScope = CoroutineScope(Dispatchers.IO)
        mainScope.launch {
            val downloadResult = findDownloadByContentId(contentId)
            downloadResult?.let {
                downloadManager.remove(it.downloadId)
                DownloadRecords.delete(it, context)
            }
        }
    }

}
