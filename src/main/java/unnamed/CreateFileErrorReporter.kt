package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that reports that no file could be created in the target. */
class CreateFileErrorReporter(private val callback: ZipExtractTask) : suspend (CoroutineScope) -> Unit {
    /**
     * Sends only the error code, and the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) { callback.onError(ZipExtractTask.ErrorCode.CANNOT_CREATE_FILE_IN_TARGET) }
}
