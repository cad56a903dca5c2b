/*
 * Iterates over a settable LongArray, so values must be assigned before iterator() is called.
 */
package unnamed

public class LongArrayIterable2 : IterableSource<Long> {
    public lateinit var values: LongArray

    public override fun iterator(): Iterator<Long> = values.iterator()
}
