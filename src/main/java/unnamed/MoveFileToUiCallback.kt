package unnamed

import androidx.documentfile.provider.DocumentFile
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that hands the moved file to the callback. */
class MoveFileToUiCallback(private val callback: DocumentFileCallback, private val file: File) : suspend (CoroutineScope) -> Unit {
    /**
     * DocumentFile.fromFile wraps the path without checking that the file exists.
     */
    override suspend fun invoke(scope: CoroutineScope) { callback.onSuccess(DocumentFile.fromFile(file)) }
}
