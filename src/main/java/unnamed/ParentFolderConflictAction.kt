/*
 * A suspendable action that tells its FolderCopier, when run, that no file can be created in the
 * target.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ParentFolderConflictAction(private val callback: FolderCopier) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onError(FolderCopier.ErrorType.CANNOT_CREATE_FILE_IN_TARGET)
    }
}
