/*
 * Wraps a LongArray as an Iterable and yields its elements in index order.
 */
package unnamed

internal class LongArrayIterable(
    val values: LongArray,
) : Iterable<Long> {
    override fun iterator(): Iterator<Long> {
        return values.iterator()
    }
}
