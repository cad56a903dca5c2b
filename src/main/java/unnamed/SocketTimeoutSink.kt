/*
 * Handles a timeout by closing the socket and logging close failures instead of propagating them,
 * and builds SocketTimeoutException "timeout" exceptions chained to any given cause.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketTimeoutSink(private val socket: Socket) : TimeoutWatchdog() {
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (ae: AssertionError) {
            // Only errors recognized by isAndroidGetsocknameError are logged; any other
            // AssertionError is rethrown.
            if (!Assertions.isAndroidGetsocknameError(ae)) throw ae
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", ae)
        }
    }

    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }
}
