/*
 * Interface that pairs a CoroutineContext with resumeWith, which receives a success-or-failure
 * Result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@ya5
interface Continuation<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Result<T>)
}
