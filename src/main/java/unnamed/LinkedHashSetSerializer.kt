/*
 * Collection serializer that decodes elements into a LinkedHashSet, which keeps insertion order
 * and drops duplicates, then returns that builder itself as the resulting Set.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

@UsageMarker
internal class LinkedHashSetSerializer<E: Any?>(eSerializer: KSerializer<E>): CollectionLikeSerializer<E, Set<E>, LinkedHashSet<E>>(eSerializer) {
    override val descriptor: SerialDescriptor = LinkedHashSetDescriptor(eSerializer.descriptor)

    override fun LinkedHashSet<E>.toResult(): Set<E> = this

    override fun allocateBuilder(): LinkedHashSet<E> = LinkedHashSet()

    override fun LinkedHashSet<E>.builderSize(): Int = size

    override fun LinkedHashSet<E>.checkCapacity(size: Int) {}

    /**
     * The index is ignored, and add skips an element equal to one already stored, so decoding [1,
     * 2, 1] yields {1, 2}.
     */
    override fun LinkedHashSet<E>.insert(index: Int, element: E) {
        add(element)
    }

    override fun Set<E>.toBuilder(): LinkedHashSet<E> = this as? LinkedHashSet<E> ?: LinkedHashSet(this)
}
