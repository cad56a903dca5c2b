/*
 * Runnable base holding a millisecond delay and a repeat flag.
 */
package unnamed

abstract class TimedRunnable(
    @JvmField var delayMillis: Long,
    @JvmField var repeating: Boolean
) : Runnable {

    constructor() : this(0L, false)
}
