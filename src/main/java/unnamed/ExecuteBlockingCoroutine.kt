/*
 * Suspend function object that ignores its scope and returns loader.b(request).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ExecuteBlockingCoroutine(
    private val loader: ol2,
    private val request: gm2
) : suspend (CoroutineScope) -> hm2 {

    override suspend fun invoke(scope: CoroutineScope): hm2 {
        return loader.b(request)
    }
}
