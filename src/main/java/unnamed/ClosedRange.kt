/*
 * Describes an interval of comparable values whose two bounds both count as inside it.
 */
package unnamed

public interface ClosedRange<T : Comparable<T>> {

    public val start: T

    public val endInclusive: T

    public operator fun contains(value: T): Boolean =
        value >= start && value <= endInclusive

    /**
     * Empty when start exceeds endInclusive, e.g. start 5 and end 3.
     */
    public fun isEmpty(): Boolean = start > endInclusive
}
