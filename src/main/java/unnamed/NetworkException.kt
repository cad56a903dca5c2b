/*
 * An IOException subtype that marks network failures, optionally wrapping a cause.
 */
package unnamed

import java.io.IOException

open class NetworkException(cause: Throwable? = null) : IOException(cause)
