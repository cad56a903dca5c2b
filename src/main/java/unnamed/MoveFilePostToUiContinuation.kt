/*
 * Reports the stored exception to the callback's onFailed after passing it through
 * FileErrors.wrap.
 */
package unnamed

class MoveFilePostToUiContinuation(private val callback: DocumentFileCallback, private val error: Exception) {
    fun run() = callback.onFailed(FileErrors.wrap(error))
}
