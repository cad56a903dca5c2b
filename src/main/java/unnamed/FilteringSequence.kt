package unnamed

class FilteringSequence<T>(private val sequence: IterableSource<T>, private val predicate: (T) -> Boolean) : IterableSource<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: Any? = null

        // Skips items that do not match the predicate until a match or the end of the source.
        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            // Reached when the source runs out, and the state stays 0 from then on.
            nextState = 0
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }

        // Resetting to -1 makes the next call fetch from the source again; clearing nextItem drops
        // the held reference.
        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            nextItem = null
            nextState = -1
            return result
        }
    }
}
