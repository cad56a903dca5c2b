/*
 * Closed range over comparable endpoints, compared by value.
 */
package unnamed

internal open class ComparableRangeImpl<T : Comparable<T>>(
    override val start: T,
    override val endInclusive: T
) : ClosedRange<T> {

    override fun equals(other: Any?): Boolean =
        other is ComparableRangeImpl<*> &&
            (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)

    /**
     * Every empty range hashes to -1 because equals treats all empty ranges as equal, e.g. 5..1
     * and 9..2.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
