/*
 * Suspend callback body that converts a caught exception with toCopyError and reports it through
 * the callback's onFailed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CopyFileErrorSuspendLambda(
    private val callback: DocumentFileCallback,
    private val error: Exception
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onFailed(error.toCopyError())
    }
}
