/*
 * Presents a fixed-size ShortArray as a Collection of UShort. Each value keeps its 16-bit pattern,
 * so 40000u is stored as -25536 and read back as 40000u. The get, set, contains and iterator
 * members each convert between the two types at the boundary, and the size never changes after
 * construction.
 */
package unnamed

@JvmInline
@ExperimentalUnsignedTypes
public value class UShortArrayCollection @PublishedApi internal constructor(
    @PublishedApi internal val storage: ShortArray,
) : Collection<UShort> {
    /**
     * Creates an array of size elements, each reading as 0u.
     */
    public constructor(size: Int) : this(ShortArray(size))

    /**
     * An index outside 0 until size throws from the array access.
     */
    public operator fun get(index: Int): UShort = storage[index].toUShort()

    public operator fun set(index: Int, value: UShort) {
        storage[index] = value.toShort()
    }

    public override val size: Int get() = storage.size

    public override fun contains(element: UShort): Boolean {
        return storage.contains(element.toShort())
    }

    public override fun containsAll(elements: Collection<UShort>): Boolean {
        // Elements that are not unsigned shorts are never contained
        return (elements as Collection<*>).all { it is UShort && storage.contains(it.toShort()) }
    }

    public override fun isEmpty(): Boolean = storage.isEmpty()

    public override operator fun iterator(): Iterator<UShort> = UShortArrayIterator(storage)

    // Printed under the name of the unsigned array type
    override fun toString(): String = "UShortArray(storage=${storage.contentToString()})"

    @PublishedApi
    internal class UShortArrayIterator(val array: ShortArray): Iterator<UShort> {
        var index: Int = 0
        override fun hasNext(): Boolean = index < array.size
        override fun next(): UShort = nextShort()
        fun nextShort(): UShort {
            // Throws after the last element, with the reached index as the message, for example 3
            // for a three-element array.
            if (index >= array.size) throw NoSuchElementException(index.toString())
            val result = array[index++].toUShort()
            return result
        }
    }
}
