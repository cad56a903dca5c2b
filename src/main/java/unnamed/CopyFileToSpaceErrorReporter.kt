package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that reports missing space on the target path to the callback. */
class CopyFileToSpaceErrorReporter(private val callback: DocumentFileCallback) : suspend (CoroutineScope) -> Unit {
    /**
     * Reports only the error code, with no exception or message attached.
     */
    override suspend fun invoke(scope: CoroutineScope) { callback.onError(DocumentFileCallback.ErrorCode.NO_SPACE_LEFT_ON_TARGET_PATH) }
}
