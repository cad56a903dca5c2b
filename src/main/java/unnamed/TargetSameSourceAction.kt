/*
 * A suspendable action that, when run, reports to its DocumentFileCallback that the target folder
 * shares the source folder's path.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TargetSameSourceAction(private val listener: DocumentFileCallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onFailure(DocumentFileCallback.ErrorType.TARGET_FOLDER_CANNOT_HAVE_SAME_PATH_WITH_SOURCE_FOLDER)
    }
}
