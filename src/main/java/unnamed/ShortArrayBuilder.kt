package unnamed

/**
 * A builder for [UShortArray].
 *
 * The underlying array is grown as needed so that appending elements needs few reallocations.
 */
class ShortArrayBuilder(bufferWithData: UShortArray) :
    PrimitiveArrayBuilder<UShortArray>() {

    var storage: UShortArray = bufferWithData

    /**
     * Starts after the supplied data, so those elements count as already added.
     */
    override var position: Int = bufferWithData.size
        private set

    init {
        // An empty initial buffer grows to 10 slots here.
        ensureCapacity(10)
    }

    /**
     * Builds a [UShortArray] from the added elements.
     */
    override fun build(): UShortArray {
        return toShortArray()
    }

    override fun ensureCapacity(requiredSize: Int) {
        if (storage.size < requiredSize) {
            // Grows to at least double, so size 10 needing 11 becomes 20.
            storage = storage.copyOf(requiredSize.coerceAtLeast(storage.size * 2))
        }
    }


    /**
     * Adds an [element] to the underlying array.
     * The underlying array is reallocated if its size is not enough to accommodate the new element.
     */
    fun add(element: UShort) {
        ensureCapacity()
        // Writes at the current position, then advances it.
        storage[position++] = element
    }

    /**
     * Returns a copy of the array with the same size as the number of added elements.
     */
    fun toShortArray(): UShortArray {
        // Returns a copy, so later adds never change an array already built.
        return storage.copyOf(position)
    }
}
