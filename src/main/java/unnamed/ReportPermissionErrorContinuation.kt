/*
 * Passes a SecurityException to the listener as a storage-permission denial and includes its
 * message.
 */
package unnamed

class ReportPermissionErrorContinuation(private val listener: ProgressHolder, private val exception: SecurityException) {
    fun report() {
        listener.onFailed(ProgressHolder.ErrorCode.STORAGE_PERMISSION_DENIED, exception.message)
    }
}
