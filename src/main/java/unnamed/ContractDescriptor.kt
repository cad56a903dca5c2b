/*
 * Describes a serial structure by name, kind and element count, and gives each element's name,
 * descriptor and optional flag by index. Nullable, annotations and inline default to false or
 * empty.
 */
package unnamed

public interface ContractDescriptor {
    public val isNullable: Boolean get() = false

    public val annotations: List<Annotation> get() = emptyList()

    public val serialName: String

    public val kind: SerialKind

    public val elementsCount: Int

    public val isInline: Boolean get() = false

    public fun getElementName(index: Int): String

    public fun getElementDescriptor(index: Int): ContractDescriptor

    public fun isElementOptional(index: Int): Boolean
}
