/*
 * A suspendable action that, when invoked, submits a copy request for its DocumentFile to a
 * FolderCopier, passing two zeros and true with it.
 */
package unnamed

import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope

class CopyFolderUiAction(
    private val callback: FolderCopier,
    private val documentFile: DocumentFile,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.submit(FolderCopier.Request(documentFile, 0, 0, true))
    }
}
