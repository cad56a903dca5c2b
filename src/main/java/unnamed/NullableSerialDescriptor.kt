/*
 * Wraps a descriptor to mark it nullable. Element queries, kind, annotations and the inline flag
 * pass straight through to the original, while the serial name gets a trailing question mark and
 * isNullable is always true.
 */
package unnamed

internal class NullableSerialDescriptor(val original: SerialDescriptor) : SerialDescriptor, CachedNames {

    private val nullableName: String = original.serialName + '?'
    /**
     * Computed once at construction, so serialNames always returns this same set.
     */
    private val elementNames: Set<String> = original.cachedSerialNames()

    override val serialNames: Set<String>
        get() = elementNames

    override val isNullable: Boolean
        get() = true
    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    /**
     * Equality depends only on the wrapped originals, so wrappers of equal descriptors match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NullableSerialDescriptor) return false
        if (original != other.original) return false
        return true
    }

    override val serialName: String
        get() = nullableName

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    override val annotations: List<Annotation>
        get() = original.annotations
    override val kind: SerialKind
        get() = original.kind

    /**
     * Multiplying by 31 stays consistent with equals and usually separates the hash from the
     * original's.
     */
    override fun hashCode(): Int = original.hashCode() * 31

    override val isInline: Boolean
        get() = original.isInline

    override fun toString(): String = "$original?"
}
