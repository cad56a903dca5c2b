/*
 * Coroutine base whose cancellation is passed on to its parent job and whose unhandled exceptions
 * go to the context's uncaught-exception handling.
 */
package unnamed

import java.util.concurrent.CancellationException

internal open class CancellableCoroutine<E> protected constructor() : CancellableBase<E>(
    null,
    null,
    false,
    false
), ChannelScope<E> {

    override fun onCancelled(cause: Throwable?) {
        val parentJob = parentJob
        val jobCancellationException = cause?.let {
            // A cause that is not a CancellationException is wrapped so the parent always gets
            // one; a null cause stays null.
            it as? CancellationException ?: newCancellationException("${this.classNameOf()} was cancelled", it)
        }

        parentJob.cancel(jobCancellationException)
    }

    override fun handleException(ex: Throwable): Boolean {
        context.handleUncaughtException(ex)

        return true
    }
}
