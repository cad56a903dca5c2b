package unnamed

import kotlin.collections.Iterator

/**
 * A specialized implementation of the [Iterator] interface for the `Long` type.
 */
public abstract class LongIterator : Iterator<Long> {
    /**
     * Final, so next always delegates to nextLong and returns it boxed.
     */
    public final override fun next() = nextLong()

    /** Returns the next value in the sequence without boxing. */
    public abstract fun nextLong(): Long
}
