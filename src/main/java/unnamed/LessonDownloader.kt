/*
 * Queues lesson content files with a Fetch instance and mirrors each download's progress and
 * status into holders keyed by content UUID. Each Fetch download is tagged with its content id
 * string, and the init block, getDownloadState, deleteDownload and cancelDownload all find
 * downloads by that tag. enqueue chooses between a fresh download, a checksum check of an existing
 * file, or deleting and fetching it again, then records the download on an IO coroutine.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import io.sentry.android.core.SentryLogcatAdapter
import com.tonyodev.fetch2core.Extras
import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.lesson.LessonModel
import java.io.File
import java.util.Locale
import java.util.UUID
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This is a downloader that downloads lesson contents
 */
@Singleton
class LessonDownloader(appContext: Context, learnUseCases: LearnUseCases) :
    CoroutineDownloader(appContext, learnUseCases) {

    private val appContext = appContext

    private val learnUseCases = learnUseCases

    /**
     * At most three downloads run at once, and the namespace keeps these records apart from other
     * Fetch namespaces.
     */
    private val _fetch: Fetch =
        Fetch.Impl.getInstance(
            FetchConfiguration.Builder(appContext)
                .setDownloadConcurrentLimit(3)
                .setNamespace("PRIRIVIK_FETCH_NAMESPACE")
                .build()
        )

    init {
        _fetch.addListener(DownloadProgressListener(progressHolders(), statusHolders()))
        // The result arrives through a callback, so the holders may be filled after the
        // constructor returns.
        _fetch.getDownloads { downloads ->

            // only downloads whose file is still on disk
            downloads.forEach {
                if (File(it.file).exists()) {
                    // Throws if a download has no tag, or a tag that is not a UUID string.
                    val contentId = UUID.fromString(it.tag!!)
                    setProgress(contentId, it.progress)
                    // getDownloadState returns a stored holder value first and only queries Fetch
                    // when none exists.
                    setStatus(contentId, getDownloadState(contentId))
                }
            }
        }
    }

    /**
     * Throws a NullPointerException while the holder for contentId has no value.
     */
    fun progressValue(contentId: UUID): Int {
        return progressFor(contentId).value!!
    }

    /**
     * Return the current state of the download, or NONE if it is not known
     * @param contentId The ID of the content
     */
    override fun getDownloadState(contentId: UUID): DownloadStatus {
        val statusValue = statusFor(contentId).value

        if (statusValue != null) {
            return statusValue
        }

        var status: DownloadStatus = DownloadStatus.NONE

        // The status is written by this callback; if it has not run by the return below, the
        // caller gets NONE and the holder is filled later.
        _fetch.getDownloadsByTag(contentId.toString()) { downloads ->
            val fetchStatus = downloads.firstOrNull()?.status ?: Status.NONE
            // A missing download maps through Status.NONE.
            status = DownloadStatus.valueOf(fetchStatus)
            setStatus(contentId, status)
        }

        return status
    }

    /**
     * Queues download of content
     * @param content The content to be downloaded
     * @param lesson The lesson which the download belongs to
     */
    override fun enqueue(content: ContentModel, lesson: LessonModel) {
        Log.d("DownloadTiming", "FetchDownloader.enqueue entered for contentId=${content.id}")

        var request = Request(
            content.downloadUrl,
            content.getPath(appContext)
        )
        request.priority = Priority.HIGH
        request.networkType = NetworkType.ALL
        // This tag is the value that every lookup in this class matches.
        request.tag = content.id.toString()
        // The group id is the first (up to) five digits of the courseId followed by the lesson
        // order. For example, digits "12345…" with order 7 give "123457", which becomes 123457. It
        // throws if the joined number goes past Int.MAX_VALUE (2147483647).
        request.groupId = (
            (lesson.courseId
                .toString()
                .filter { it.isDigit() }
                .take(5)
                    + lesson.order).toInt()
        )
        request.enqueueAction = EnqueueAction.UPDATE_ACCORDINGLY
        request.extras = (
            Extras(
                mapOf(
                    "courseId" to lesson.courseId.toString(),
                    "lessonId" to lesson.id.toString(),
                    "contentId" to content.id.toString()
                )
            )
        )

        // This runs before any download starts, so on the fresh-download path the file may not
        // exist yet.
        appContext.sendBroadcast(
            Intent(
                "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                Uri.fromFile(File(content.getPath(appContext)))
            )
        )

        // No file gives a fresh download; a file with a checksum is hashed and fetched again only
        // on mismatch; a file without a checksum is deleted and fetched again.
        if (!content.isFileExists(appContext)) {
            val logTag = "DownloadTiming"
            val message = "calling _fetch.enqueue (fresh download) for contentId=${content.id}"
            Log.d(logTag, message)
            // On success the request returned by Fetch replaces the local one, so later reads of
            // request.id see the value Fetch returned.
            _fetch.enqueue(
                request,
                { newRequest ->
                    request = newRequest
                    Log.d(
                        "DownloadTiming",
                        "_fetch.enqueue succeeded, fetchDownloadId=${request.id} for contentId=${content.id}"
                    )
                },
                { error ->
                    SentryLogcatAdapter.e(
                        "DownloadTiming",
                        "_fetch.enqueue FAILED for contentId=${content.id}: ${error.throwable?.message}"
                    )
                }
            )
        } else {
            if (content.checksum?.isNotEmpty() == true) {
                // Hashing runs on an IO coroutine, so enqueue returns before the comparison and
                // any re-download.
                CoroutineScope(Dispatchers.IO).launch {
                    // check hash of existing file
                    val hash = computeFileHash(content, lesson, request.id)
                    // Only the first element of checksum is compared, both sides lowercased with
                    // Locale.ROOT; on a match the existing file is kept and nothing is queued.
                    if (content.checksum?.get(0)?.lowercase(Locale.ROOT) != hash.lowercase(
                            Locale.ROOT
                        )
                    ) {
                        content.deleteFile(appContext)
                        _fetch.enqueue(request,
                            { newRequest ->
                                request = newRequest
                            },
                            { error ->
                                Timber.e(error.throwable?.message)
                            })
                    }
                }
            } else {
                // With no checksum to verify, an existing file is always discarded and downloaded
                // again.
                content.deleteFile(appContext)
                _fetch.enqueue(request,
                    { newRequest ->
                        request = newRequest
                    },
                    { error ->
                        Timber.e(error.throwable?.message)
                    })
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            // Runs alongside the enqueue paths and reads request.id when the coroutine runs, which
            // may be before or after a success callback replaces request.
            recordDownload(content, lesson, request.id)
        }
    }

    override fun deleteDownload(contentId: UUID) {
        _fetch.getDownloads { downloads ->
            downloads.firstOrNull { it.tag == contentId.toString() }?.let { download ->
                progressHolders()[contentId]?.value = 0
                // These map writes reset nothing when no holder exists for contentId;
                // cancelDownload goes through setProgress and setStatus instead.
                statusHolders()[contentId]?.value = DownloadStatus.NONE
                _fetch.remove(download.id)
            }
        }
    }

    override fun cancelDownload(contentId: UUID) {
        // Same tag lookup as deleteDownload, but the first match is cancelled rather than removed.
        _fetch.getDownloads { downloads ->
            downloads.firstOrNull { it.tag == contentId.toString() }?.let { download ->
                setProgress(contentId, 0)
                setStatus(contentId, DownloadStatus.NONE)
                _fetch.cancel(download.id)
            }
        }
    }
}
