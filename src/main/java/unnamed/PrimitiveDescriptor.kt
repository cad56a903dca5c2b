/*
 * Describes a serializable primitive by its serial name and kind alone, with no child elements.
 * Every element accessor throws, and equality, hashCode and toString use only those two fields.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

internal class PrimitiveDescriptor(override val serialName: String, override val kind: PrimitiveKind): SerialDescriptor {
    /**
     * Its return type is Nothing, so each element accessor can delegate here and still keep its
     * own declared type.
     */
    private fun primitiveError(): Nothing {
        throw IllegalStateException(
            "Primitive descriptor does not have elements"
        )
    }

    override val elementsCount: Int
        get() = 0

    override fun isElementOptional(index: Int): Boolean = primitiveError()

    override fun getElementName(index: Int): String = primitiveError()

    override fun getElementIndex(name: String): Int = primitiveError()

    override fun getElementAnnotations(index: Int): List<Annotation> = primitiveError()

    override fun getElementDescriptor(index: Int): SerialDescriptor = primitiveError()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimitiveDescriptor) return false

        if (serialName != other.serialName) return false
        if (kind != other.kind) return false

        return true
    }

    /**
     * This combines the same two fields that equals compares, so equal descriptors hash alike.
     */
    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()

    override fun toString(): String {
        return "PrimitiveDescriptor($serialName)"
    }
}
