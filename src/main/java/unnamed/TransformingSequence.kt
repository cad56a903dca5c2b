/*
 * Lazily maps source elements through the transformer during iteration.
 */
package unnamed

private class TransformingSequence<T, R>(
    private val sequence: IterableSource<T>,
    private val transformer: f62<T, R>
) : IterableSource<R> {

    /**
     * Each call opens its own source iterator, and the transformer runs only when next is called.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val source = sequence.iterator()
        override fun hasNext(): Boolean = source.hasNext()
        override fun next(): R = transformer.invoke(source.next())
    }
}
