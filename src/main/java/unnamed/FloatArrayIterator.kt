/*
 * Walks a FloatArray front to back behind the ax1 interface, with b returning the next element.
 */
package unnamed

import java.util.NoSuchElementException

private class FloatArrayIterator(private val array: FloatArray) : ax1() {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun b(): Float {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so index stays at size and later calls fail the same way.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
