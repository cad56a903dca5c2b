/*
 * Allocates typed arrays by reflection and rejects end indices that fall past a given size.
 */
package unnamed

fun <T> arrayOfNulls(reference: Array<T>, size: Int): Array<T> {
    @Suppress("UNCHECKED_CAST")
    return java.lang.reflect.Array.newInstance(reference::class.java.componentType, size) as Array<T>
}

fun checkToIndex(toIndex: Int, size: Int) {
    // A toIndex equal to size passes, because it is treated as an exclusive end.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
