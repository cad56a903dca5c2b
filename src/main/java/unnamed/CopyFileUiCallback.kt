/*
 * Forwards completion: calling run() invokes the wrapped callback's onComplete().
 */
package unnamed

internal class CopyFileUiCallback(
    private val callback: DocumentFileCallback
) {
    fun run() {
        callback.onComplete()
    }
}
