/*
 * Helpers over a content's local file and its download record. They locate and delete the file,
 * check the system DownloadManager for the record's id, and remove the record through Room.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import ir.pririvik.learn.data.local.AppDatabase
import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.download.DownloadDetailsModel
import java.io.File

/**
 * File and record helpers of SystemDownloader (missing from the first commit, written from its calls).
 */
object DownloadFiles {
    /**
     * Always returns a File object; whether it exists is not checked.
     */
    fun locate(content: ContentModel, context: Context): File? = File(content.getPath(context))
}

object LocalFiles {
    fun deleteInternalFile(file: File) = file.delete()
}

object DownloadRecords {
    /**
     * True when DownloadManager still has a row for this id; use closes the cursor.
     */
    fun exists(record: DownloadDetailsModel, context: Context): Boolean =
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
            .query(DownloadManager.Query().setFilterById(record.downloadId)).use { it.moveToFirst() }

    /**
     * Deletes through the content id rather than the download id; a null contentId throws.
     */
    suspend fun delete(record: DownloadDetailsModel, context: Context) =
        AppDatabase.getDatabase(context).downloadDao().deleteByContentId(record.contentId!!)
}
