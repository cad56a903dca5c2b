/*
 * Helpers that throw UnsupportedOperationException for local property references.
 */
package unnamed

internal fun localPropertyUnsupported(): Nothing = throwLocalPropertyReferenceError()

internal fun throwLocalPropertyReferenceError(): Nothing =
    throw UnsupportedOperationException("Not supported for local property reference.")
