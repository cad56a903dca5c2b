/*
 * Inline wrapper that treats a Short as an unsigned 16-bit value when comparing and printing it.
 */
package unnamed

@JvmInline
public value class UnsignedShort public constructor(
    public val data: Short
) : Comparable<UnsignedShort> {
    
    public companion object
    
    /**
     * Masking with 0xFFFF turns a stored -1 into 65535, so it sorts above 1 instead of below it.
     */
    public override fun compareTo(other: UnsignedShort): Int = 
        (data.toInt() and 0xFFFF).compareTo(other.data.toInt() and 0xFFFF)
    
    public override fun toString(): String = (data.toInt() and 0xFFFF).toString()
}
