/*
 * Represents a 128-bit UUID as two Longs, with ordering, equality, hashing and text all derived
 * from those halves.
 */
package unnamed

import java.io.Serializable

@UuidApi
@UuidMarker
class Uuid(
    val mostSignificantBits: Long,
    val leastSignificantBits: Long
) : Comparable<Uuid>, Serializable {

    companion object {
        val NIL = Uuid(0L, 0L)
    }

    /**
     * Halves compare unsigned, high half first, so 0x8000000000000000 sorts after
     * 0x7FFFFFFFFFFFFFFF rather than before it.
     */
    override fun compareTo(other: Uuid): Int {
        if (mostSignificantBits != other.mostSignificantBits)
            return mostSignificantBits.toULong().compareTo(other.mostSignificantBits.toULong())

        return leastSignificantBits.toULong().compareTo(other.leastSignificantBits.toULong())
    }

    // Hex digits in the 8-4-4-4-12 layout, separated by dashes
    fun toHexDashString(): String {
        // 36 characters: 32 hex digits plus dashes at indexes 8, 13, 18 and 23.
        val bytes = ByteArray(36)
        writeHexBytes(mostSignificantBits, bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        writeHexBytes(mostSignificantBits, bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        writeHexBytes(mostSignificantBits, bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        // The last two groups come from the low half, the first three from the high half.
        writeHexBytes(leastSignificantBits, bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        writeHexBytes(leastSignificantBits, bytes, 24, 2, 8)
        return bytes.decodeToString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Uuid)
            return false
        return mostSignificantBits == other.mostSignificantBits && leastSignificantBits == other.leastSignificantBits
    }

    /**
     * Equal UUIDs share both halves and hence the hash; xor also gives swapped halves the same
     * hash.
     */
    override fun hashCode(): Int = (mostSignificantBits xor leastSignificantBits).hashCode()

    override fun toString(): String = toHexDashString()
}
