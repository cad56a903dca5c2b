/*
 * Suspend callback body that fails a copy with NO_SPACE_LEFT_ON_TARGET_PATH; the coroutine scope
 * goes unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CopyToNoSpaceSuspendLambda(
    private val callback: CopyResult
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onFailed(CopyResult.ErrorCode.NO_SPACE_LEFT_ON_TARGET_PATH)
    }
}
