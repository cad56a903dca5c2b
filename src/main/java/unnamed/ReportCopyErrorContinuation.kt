/*
 * Reports one fixed failure to the copy callback: the file cannot be created in the target.
 */
package unnamed

class ReportCopyErrorContinuation(private val callback: CopyResult) {
    fun report() {
        callback.onFailed(CopyResult.ErrorCode.CANNOT_CREATE_FILE_IN_TARGET)
    }
}
