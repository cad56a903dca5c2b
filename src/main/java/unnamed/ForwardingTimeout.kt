/*
 * Wraps an okio Timeout and passes every timeout and deadline call straight to a delegate that can
 * be swapped at runtime. The wrapper keeps no timing state of its own, so reads always reflect the
 * current delegate.
 */
package unnamed

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okio.Timeout

open class ForwardingTimeout(delegate: Timeout) : Timeout() {
    var delegate: Timeout = delegate
        private set

    /**
     * Returns this wrapper so the call can be chained, while a private setter keeps outside code
     * from assigning the property directly.
     */
    fun setDelegate(delegate: Timeout): ForwardingTimeout {
        this.delegate = delegate
        return this
    }

    /**
     * Like the other setters, this returns whatever the delegate returns, so a chained call
     * continues on the delegate rather than on this wrapper.
     */
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout {
        return delegate.timeout(timeout, unit)
    }

    override fun timeoutNanos(): Long {
        return delegate.timeoutNanos()
    }

    override fun hasDeadline(): Boolean {
        return delegate.hasDeadline()
    }

    override fun deadlineNanoTime(): Long {
        return delegate.deadlineNanoTime()
    }

    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout {
        return delegate.deadlineNanoTime(deadlineNanoTime)
    }

    override fun clearTimeout(): Timeout {
        return delegate.clearTimeout()
    }

    override fun clearDeadline(): Timeout {
        return delegate.clearDeadline()
    }

    @Throws(InterruptedIOException::class)
    override fun throwIfReached() {
        return delegate.throwIfReached()
    }
}
