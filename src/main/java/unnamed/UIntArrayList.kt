/*
 * Presents an IntArray as a read-only list of UInt. Each stored bit pattern is read as unsigned.
 */
package unnamed

import java.util.RandomAccess

class UIntArrayList : AbstractCollectionBase<UInt>(), RandomAccess {
    /**
     * This must be assigned before any member is used. size follows the array length directly.
     */
    lateinit var storage: IntArray

    /**
     * Lookups convert the UInt to its Int bit pattern and search the raw array. So 4294967295u
     * matches a stored -1.
     */
    override operator fun contains(element: UInt): Boolean = containsRaw(element.toInt())
    fun containsRaw(element: Int): Boolean = storage.contains(element)

    override val size: Int get() = storage.size

    override operator fun get(index: Int): UInt = getRaw(index).toUInt()
    fun getRaw(index: Int): Int {
        return storage[index]
    }

    fun indexOfRaw(element: Int): Int = storage.indexOf(element)
    override fun indexOf(element: UInt): Int = indexOfRaw(element.toInt())

    override fun isEmpty(): Boolean = storage.isEmpty()

    fun lastIndexOfRaw(element: Int): Int = storage.lastIndexOf(element)
    override fun lastIndexOf(element: UInt): Int = lastIndexOfRaw(element.toInt())
}
