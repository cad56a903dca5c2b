package unnamed

/**
 * Calculates the difference modulo [c], taking into account sign of arguments.
 */
internal fun differenceModulo(a: Int, b: Int, c: Int): Int = positiveMod(positiveMod(a, c) - positiveMod(b, c), c)

/**
 * Calculates the difference modulo [c], taking into account sign of arguments.
 */
internal fun differenceModulo(a: Long, b: Long, c: Long): Long = positiveMod(positiveMod(a, c) - positiveMod(b, c), c)

/**
 * Calculates  `a mod b`, taking into account sign of arguments.
 */
internal fun positiveMod(a: Int, b: Int): Int {
    // Kotlin % keeps the dividend's sign. With b > 0, adding b lifts -7 % 3 = -1 to 2.
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

/**
 * Calculates  `a mod b`, taking into account sign of arguments.
 */
internal fun positiveMod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

/**
 * Calculates the final element of a bounded arithmetic progression, i.e. the last element of the progression which is in the range
 * from [start] to [end] in case of a positive [step], or from [end] to [start] in case of a negative
 * [step].
 *
 * For [step] equal to `1` or `-1` the last element is always [end].
 *
 * @throws IllegalArgumentException when [step] is zero.
 */
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // Example: start 1, end 10, step 4 gives differenceModulo(10, 1, 4) = 1, so the last element
    // is 9 (1, 5, 9). When start >= end, end is returned unchanged.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    // Example: start 10, end 1, step -4 gives differenceModulo(10, 1, 4) = 1, so the last element
    // is 2 (10, 6, 2).
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw kotlin.IllegalArgumentException("Step is zero.")
}

/**
 * Calculates the final element of a bounded arithmetic progression, i.e. the last element of the progression which is in the range
 * from [start] to [end] in case of a positive [step], or from [end] to [start] in case of a negative
 * [step].
 *
 * For [step] equal to `1` or `-1` the last element is always [end].
 *
 * @throws IllegalArgumentException when [step] is zero.
 */
internal fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    // Both operands are reduced modulo step before subtracting, so end - start is never computed
    // and cannot overflow.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw kotlin.IllegalArgumentException("Step is zero.")
}
