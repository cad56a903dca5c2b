/*
 * When invoked, reports only the no-space-left-on-target error to the wrapped copier.
 */
package unnamed

class FolderCopyNoSpaceTask(private val copier: FolderCopier) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        copier.onError(FolderCopier.ErrorCode.NO_SPACE_LEFT_ON_TARGET_PATH)
    }
}
