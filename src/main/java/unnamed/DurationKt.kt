@file:sd5

package unnamed

/** Returns the positive infinite duration for non-negative values and the negative one otherwise. */
internal fun signedInfinite(value: Long): Long {
    if (value < 0L) {
        return ob1.c.b()
    }
    return ob1.c.a()
}

fun durationBetween(thisNanos: Long, otherNanos: Long, unit: tb1): Long {
    val result = thisNanos - otherNanos
    // The subtraction overflowed
    if ((result xor thisNanos) and (result xor otherNanos).inv() < 0) {
        val millis = tb1.MILLISECONDS
        // For units finer than milliseconds, the difference is split into whole milliseconds plus
        // a remainder, so neither part overflows.
        if (unit < millis) {
            val nanosInMillis = vb1.b(1L, millis, unit)
            val thisMillis = thisNanos / nanosInMillis
            val otherMillis = otherNanos / nanosInMillis
            return ob1.M(rb1.t(thisMillis - otherMillis, millis), rb1.t(thisNanos % nanosInMillis - otherNanos % nanosInMillis,
                    unit))
        }
        return ob1.Q(signedInfinite(result))
    }
    return rb1.t(result, unit)
}

internal fun saturatedDifference(thisNanos: Long, otherNanos: Long, unit: tb1): Long {
    // (x - 1 or 1) equals Long.MAX_VALUE only for Long.MAX_VALUE and Long.MIN_VALUE, the infinite values
    if ((otherNanos - 1 or 1) == Long.MAX_VALUE) {
        // Two equal infinite values give c.c() rather than an infinity.
        return if (thisNanos == otherNanos) ob1.c.c() else ob1.Q(signedInfinite(otherNanos))
    }
    if ((thisNanos - 1 or 1) == Long.MAX_VALUE) {
        return signedInfinite(thisNanos)
    }
    return durationBetween(thisNanos, otherNanos, unit)
}
