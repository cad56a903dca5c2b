package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine block that reports a missing storage permission to the callback.
internal fun PermissionDeniedPost(callback: DocumentFileCallback): suspend CoroutineScope.() -> Unit = {
    callback.onError(DocumentFileCallback.ErrorCode.STORAGE_PERMISSION_DENIED)
}
