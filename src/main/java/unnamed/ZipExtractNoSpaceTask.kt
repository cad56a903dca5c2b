/*
 * When invoked, reports only the no-space-left-on-target error to the wrapped ZipExtractTask.
 */
package unnamed

class ZipExtractNoSpaceTask(private val task: ZipExtractTask) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        task.onError(ZipExtractTask.ErrorCode.NO_SPACE_LEFT_ON_TARGET_PATH)
}
