/*
 * Lazily yields the source sequence with only the first element equal to value removed, compared
 * with ==.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class SkipFirstMatchIterable<T>(
    private val source: Sequence<T>,
    private val value: Any?
): Sequence<T> {
    override fun iterator(): Iterator<T> {
        // A fresh flag per iterator() call lets each pass skip its own first match, so the
        // sequence can be iterated repeatedly.
        val found = Ref.BooleanRef()
        return source.filter(keepAfterFirstMatch(found, value)).iterator()
    }

    companion object {
        // Rejects only the first element equal to value; every later one is kept
        private fun <T> keepAfterFirstMatch(
            found: Ref.BooleanRef,
            value: T
        ): (T) -> Boolean = { item ->
            if (!found.element && item == value) {
                found.element = true
                false
            } else true
        }
    }
}
