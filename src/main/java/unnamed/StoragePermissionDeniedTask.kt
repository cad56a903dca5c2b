/*
 * When invoked, reports only a storage-permission-denied error to the wrapped CopyResult.
 */
package unnamed

class StoragePermissionDeniedTask(private val result: CopyResult) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.onError(CopyResult.ErrorCode.STORAGE_PERMISSION_DENIED)
    }
}
