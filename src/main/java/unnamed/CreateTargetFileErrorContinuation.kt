/*
 * A coroutine body that takes a CoroutineScope and, when run, passes the stored exception to the
 * callback after mapping it with ErrorMapper, then finishes with Unit. create copies the callback
 * and error into a new instance bound to the given completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class CreateTargetFileErrorContinuation(
    completion: Continuation<Any?>?,
    private val callback: DocumentFileCallback,
    private val error: Exception
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        callback.onFailed(ErrorMapper.fromException(error))
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return CreateTargetFileErrorContinuation(completion as Continuation<Any?>, callback, error)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Builds a fresh instance and runs its body at once, without suspending.
        return (create(scope, completion) as CreateTargetFileErrorContinuation).invokeSuspend(Result.success(Unit))
    }
}
