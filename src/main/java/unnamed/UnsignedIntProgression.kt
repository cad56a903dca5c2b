/*
 * Progression of UInt values from first to last by a signed step, iterated by
 * UIntProgressionIterator. Because the bounds are unsigned, emptiness is decided by comparing them
 * as unsigned integers.
 */
package unnamed

public open class UnsignedIntProgression(start: UInt, endInclusive: UInt, step: Int) : Iterable<UInt> {
    init {
        // Zero is rejected because it would never advance, and Int.MIN_VALUE because negating it
        // overflows, which toString relies on.
        when (step) {
            0 -> throw IllegalArgumentException("Step must be non-zero.")
            Int.MIN_VALUE -> throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
        }
    }

    public val first: UInt = start

    public val last: UInt = getProgressionLastElement(start, endInclusive, step)

    public val step: Int = step

    final override fun iterator(): Iterator<UInt> = UIntProgressionIterator(first, last, step)

    /**
     * An unsigned comparison is needed because toInt makes large values negative. For example,
     * first 1u and last 4294967295u with step 1 is not empty, even though last.toInt() is -1.
     */
    public open val isEmpty: Boolean
        get() = if (step > 0) Integer.compareUnsigned(first.toInt(), last.toInt()) > 0 else Integer.compareUnsigned(first.toInt(), last.toInt()) < 0

    /**
     * Every empty progression equals every other empty one, whatever its bounds, and hashCode
     * returns -1 for all of them so the two stay consistent.
     */
    public override fun equals(other: Any?): Boolean =
        other is UnsignedIntProgression && (isEmpty && other.isEmpty ||
        first == other.first && last == other.last && step == other.step)

    public override fun hashCode(): Int =
        if (isEmpty) -1 else (31 * (31 * first.toInt() + last.toInt()) + step)

    /**
     * A descending progression prints the step as a positive number, so 10u..0u with step -2
     * prints "10 downTo 0 step 2".
     */
    public override fun toString(): String =
        if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    public companion object
}
