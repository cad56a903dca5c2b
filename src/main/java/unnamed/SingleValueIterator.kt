/*
 * Iterates over exactly one value, then reports that it is exhausted.
 */
package unnamed

import java.util.NoSuchElementException

class SingleValueIterator(private val value: Any) : Iterator<Any> {

    private var pending = true

    override fun hasNext(): Boolean = pending

    override fun next(): Any {
        // A second call to next throws NoSuchElementException, as the Iterator contract requires.
        if (!pending) throw NoSuchElementException()
        pending = false
        return value
    }

}
