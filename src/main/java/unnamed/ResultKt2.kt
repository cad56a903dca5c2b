/*
 * Converts between Result and a raw form in which a failure is boxed as wa0 holding the exception.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Any value that is not wa0, null included, becomes a success; a wa0 yields failure with its field
 * a.
 */
internal fun unwrapResult(result: Any?, continuation: Continuation<*>): Result<Any?> {
    if (result is wa0) {
        return Result.failure(result.a)
    }
    return Result.success(result)
}

/**
 * 规范化结果
 */
internal fun <T> wrapResult(result: Result<T>): Any? {
    val exception = result.exceptionOrNull()
    // Success values pass through unboxed, so a success holding null returns null.
    return if (exception == null) result.getOrNull() else wa0(exception)
}

internal fun <T> wrapResultWithContext(result: Result<T>, context: az): Any? {
    val exception = result.exceptionOrNull()
    return if (exception == null) result.getOrNull() else wa0(exception)
}
