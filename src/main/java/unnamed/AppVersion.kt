/*
 * Holds a three-part version and packs it into one Int. Ordering, equality and hashing all compare
 * that packed number rather than the separate parts.
 */
package unnamed

/**
 * Represents a version in major.minor.patch format.
 */
@AppVersionGenerator
class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<AppVersion> {

    /**
     * The packed value is computed at construction. Any part outside 0..255 makes require throw an
     * IllegalArgumentException.
     */
    val packed: Int = encode(major, minor, patch)

    /**
     * The subtraction cannot overflow, because packed values stay within 0..16,777,215. For
     * example, 1.2.0 minus 1.1.9 is 66048 − 65801 = 247, which is positive.
     */
    override fun compareTo(other: AppVersion): Int =
        packed - other.packed

    fun encode(major: Int, minor: Int, patch: Int): Int {
        require(
            major in 0..255 &&
                minor in 0..255 &&
                patch in 0..255
        ) {
            "Version components are out of range: $major.$minor.$patch"
        }

        // Packs to 0x00MMmmPP
        return (major shl 16) + (minor shl 8) + patch
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersion) return false
        return packed == other.packed
    }

    override fun hashCode(): Int = packed

    override fun toString(): String =
        "$major.$minor.$patch"

    companion object {
        /**
         * Default version.
         */
        val DEFAULT_VERSION: AppVersion = VersionFactory.createDefault()
    }
}
