/*
 * Calls the listener's onSuccess or onFailure with the file, chosen by the stored success flag.
 */
package unnamed

class GetPropertiesPostToUiContinuation(private val success: Boolean, private val listener: DocumentFileRef.Listener, private val file: DocumentFileRef) {
    fun run() = if (success) listener.onSuccess(file) else listener.onFailure(file)
}
