/*
 * Suspend function object that reports STORAGE_PERMISSION_DENIED with the exception's message to
 * callback.e.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ZipPermissionNotifier(
    private val callback: re6,
    private val error: SecurityException
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.e(re6.a.STORAGE_PERMISSION_DENIED, error.message)
    }
}
