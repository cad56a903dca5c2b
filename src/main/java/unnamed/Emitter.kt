/*
 * Abstract suspending sink for values of T; emitAll just hands the sequence's iterator to
 * emitIterator.
 */
package unnamed

public abstract class Emitter<in T> {
    public abstract suspend fun emit(value: T)

    public abstract suspend fun emitIterator(iterator: Iterator<T>)

    public suspend fun emitAll(source: Sequence<T>): Unit = emitIterator(iterator = source.iterator())
}
