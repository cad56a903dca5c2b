package unnamed

import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that reports a missing entry file to the callback. */
class CompressToZipErrorReporter(
    private val callback: ProgressHolder,
    private val exception: FileNotFoundException
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The message may be null and is passed on unchanged.
        callback.onError(ProgressHolder.ErrorCode.MISSING_ENTRY_FILE, exception.message)
    }
}
