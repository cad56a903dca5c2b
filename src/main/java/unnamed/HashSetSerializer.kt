/*
 * Decodes a sequence of elements into a HashSet and returns that set directly as the Set.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

@PublishedApi
internal class HashSetSerializer<E>(eSerializer: KSerializer<E>) :
    b70<E, Set<E>, HashSet<E>>(eSerializer) {
    override val descriptor: SerialDescriptor = od2(eSerializer.descriptor)
    override fun builder(): HashSet<E> = HashSet()
    override fun HashSet<E>.builderSize(): Int = size

    // A HashSet needs no capacity reserved in advance.
    override fun HashSet<E>.checkCapacity(size: Int) {}

    /**
     * The index is ignored, and duplicates collapse, so builderSize can end up below the number of
     * elements decoded.
     */
    override fun HashSet<E>.insert(index: Int, element: E) {
        add(element)
    }

    /**
     * An existing HashSet is reused in place; any other Set is copied first.
     */
    override fun Set<E>.toBuilder(): HashSet<E> = this as? HashSet<E> ?: HashSet(this)
    override fun HashSet<E>.toResult(): Set<E> = this
}
