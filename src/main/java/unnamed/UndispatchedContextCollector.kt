/*
 * Wraps a collector so that each emit runs the downstream emit in the given context without
 * redispatching. The thread-element count is computed once at construction and reused on every
 * call.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

private class UndispatchedContextCollector<T>(
    emitCollector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {

    private val threadContextState = countThreadElements(context)
    private val emitter: suspend (T) -> Unit = { emitCollector.emit(it) }

    override suspend fun emit(value: T) = withContextUndispatched(context, value, threadContextState, emitter)
}
