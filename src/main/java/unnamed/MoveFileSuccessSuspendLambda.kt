/*
 * Suspend callback body that reports a finished move by wrapping the destination File in a
 * DocumentFile and passing it to onSuccess.
 */
package unnamed

import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope
import java.io.File

class MoveFileSuccessSuspendLambda(
    private val callback: DocumentFileCallback,
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val targetFile = DocumentFile.fromFile(file)
        callback.onSuccess(targetFile)
    }
}
