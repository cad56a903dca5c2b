/*
 * Suspend function object that runs callback.i(file, thread) on the main dispatcher within uiScope
 * and resumes the waiting caller with its Long result. An exception thrown by that call resumes
 * the caller with the failure instead.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MediaFileCopyContinuation(
    private val uiScope: CoroutineScope,
    private val callback: vr1,
    private val file: qm3,
    private val thread: Thread
) : suspend (CoroutineScope) -> Long {

    // Suspends until the callback has answered on the main thread
    override suspend fun invoke(scope: CoroutineScope): Long =
        suspendCancellableCoroutine { continuation ->
            val job = uiScope.launch(Dispatchers.Main) {
                continuation.resumeWith(runCatching { callback.i(file, thread) })
            }
            // If the launched job ends with a cause before resuming, the waiting caller is
            // cancelled with it; a normal completion passes null and changes nothing.
            job.invokeOnCompletion { cause -> if (cause != null) continuation.cancel(cause) }
        }
}
