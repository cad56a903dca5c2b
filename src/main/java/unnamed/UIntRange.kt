/*
 * A closed range of unsigned ints that steps by 1. Its bounds come from the progression's first
 * and last.
 */
package unnamed

@AppVersionGenerator
class UIntRange(start: UInt, endInclusive: UInt) : UIntStepProgression(start, endInclusive, 1), ClosedRange<UInt>, OpenEndRange<UInt> {
    override val start: UInt get() = first
    override val endInclusive: UInt get() = last

    /**
     * There is no exclusive bound past UInt.MAX_VALUE, because last + 1u would wrap to 0. In that
     * case this throws instead.
     */
    override val endExclusive: UInt get() = if (last == UInt.MAX_VALUE) error("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.") else last + 1u

    override operator fun contains(value: UInt): Boolean = containsUInt(value.toInt())
    /**
     * The Int is read as unsigned before comparing, so -1 is tested as 4294967295u.
     */
    fun containsUInt(value: Int): Boolean = first <= value.toUInt() && value.toUInt() <= last

    override fun isEmpty(): Boolean = first > last
    /**
     * All empty ranges are equal to each other and hash to -1. EMPTY uses MAX_VALUE..0, so its
     * first is greater than its last.
     */
    override fun equals(other: Any?): Boolean = other is UIntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * first.toInt() + last.toInt()
    override fun toString(): String = "$start..$endInclusive"


    companion object {
        val EMPTY: UIntRange = UIntRange(UInt.MAX_VALUE, 0u)
    }
}
