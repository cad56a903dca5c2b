/*
 * Turns a callback-style conflict prompt into a suspending call. invoke suspends and passes the
 * file, plus a Conflict that wraps the continuation, to the handler on the main thread. It then
 * returns the Action the handler resumes with.
 */
package unnamed

import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class HandleFileConflictContinuation(
    private val scope: CoroutineScope,
    private val conflictHandler: DocumentFileCallback,
    private val file: DocumentFile,
) {
    suspend operator fun invoke(): DocumentFileCallback.Action {
        // Ask the handler on the main thread and wait until it resumes the continuation
        return suspendCancellableCoroutine { cont ->
            scope.launch(Dispatchers.Main) {
                val resolution = DocumentFileCallback.Conflict(cont)
                conflictHandler.onConflict(file, resolution)
            }
        }
    }
}
