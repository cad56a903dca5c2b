/*
 * Abstract base pairing an acceptance test for F values with resolution into continuations.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class PathMatcher<F> {
    abstract fun accepts(value: F): Boolean
    abstract fun resolve(value: F): Array<Continuation<*>>
}
