/*
 * A suspendable action that, when run, notifies its DocumentFileCallback that the source file was
 * not found.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SourceFileNotFoundAction(
    private val listener: DocumentFileCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onFailure(DocumentFileCallback.ErrorType.SOURCE_FILE_NOT_FOUND)
    }
}
