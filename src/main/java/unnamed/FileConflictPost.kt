package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine block that reports that no file could be created in the target folder.
internal fun FileConflictPost(callback: FolderCopier): suspend CoroutineScope.() -> Unit = {
    callback.onError(FolderCopier.ErrorCode.CANNOT_CREATE_FILE_IN_TARGET)
}
