/*
 * When invoked, reports a CANNOT_CREATE_FILE_IN_TARGET failure to the given CopyResult.
 */
package unnamed

class ParentConflictUiTask(private val callback: CopyResult) : Function0<Unit> {

    override fun invoke() {
        callback.onFailed(CopyResult.ErrorCode.CANNOT_CREATE_FILE_IN_TARGET)
    }
}
