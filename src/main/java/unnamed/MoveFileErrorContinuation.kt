/*
 * Reports CANNOT_CREATE_FILE_IN_TARGET to the supplied callback each time run is invoked.
 */
package unnamed

internal class MoveFileErrorContinuation(
    private val callback: DocumentFileCallback
) {
    fun run() {
        callback.reportError(DocumentFileCallback.ErrorCode.CANNOT_CREATE_FILE_IN_TARGET)
    }
}
