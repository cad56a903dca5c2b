package unnamed

import java.io.Closeable
import java.util.concurrent.Executor
import kotlin.coroutines.AbstractCoroutineContextKey

/**
 * Coroutine context element that runs its work on an [Executor] and can be closed.
 */
abstract class ExecutorDispatcher : CoroutineElement(), Closeable {
    abstract val executor: Executor

    /**
     * A lookup with this key yields an element only if it is an ExecutorDispatcher, otherwise
     * null.
     */
    @ExperimentalStdlibApi
    companion object Companion : AbstractCoroutineContextKey<CoroutineElement, ExecutorDispatcher>(
        CoroutineElement.Key,
        { element -> element as? ExecutorDispatcher }
    )
}
