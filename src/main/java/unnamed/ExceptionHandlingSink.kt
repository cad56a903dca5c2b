/*
 * Wraps an xb5 delegate so that IOExceptions from close, flush or r2 are caught, flagged in
 * hasErrors and passed to onException instead of being thrown. Once hasErrors is set, every later
 * call returns at once without touching the delegate.
 */
package unnamed

import java.io.IOException

open class ExceptionHandlingSink(delegate: xb5, @JvmField val onException: f62) : z32(delegate) {
    @JvmField
    var hasErrors = false

    override fun close() {
        if (hasErrors) {
            return
        }
        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onException.invoke(e)
        }
    }

    override fun flush() {
        if (hasErrors) {
            return
        }
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onException.invoke(e)
        }
    }

    override fun r2(source: zr, byteCount: Long) {
        if (hasErrors) {
            // Skipping byteCount bytes still drains source, so the caller sees them consumed even
            // though nothing is forwarded.
            source.skip(byteCount)
            return
        }
        try {
            super.r2(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onException.invoke(e)
        }
    }
}
