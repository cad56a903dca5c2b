/*
 * RuntimeException subclass whose optional message and cause both go straight to the superclass
 * constructor.
 */
package unnamed

@ExceptionMarker
class WrappedException(
    message: String?,
    cause: Throwable?
) : RuntimeException(message, cause)
