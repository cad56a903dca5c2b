/*
 * Suspend callback body that fails a ZipExtractTask with the CANCELED error; the coroutine scope
 * goes unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DecompressCancelledSuspendLambda(
    private val callback: ZipExtractTask
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onFailed(ZipExtractTask.Error.CANCELED)
    }
}
