package unnamed

/**
 * Range over comparable values bounded by start and endInclusive.
 */
@SinceKotlin(version = "1.1")
public interface ClosedRange2<T : Comparable<T>> {
    /**
     * The minimum value in the range.
     */
    public val start: T

    /**
     * The end value of the range.
     */
    public val endInclusive: T

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    public fun isEmpty(): Boolean = start > endInclusive
}
