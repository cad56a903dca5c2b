/*
 * Provides one shared exception instance, exposed to Java as a static field.
 */
package unnamed

class SentinelException : Exception() {
    companion object {
        @JvmField
        val instance = SentinelException()
    }
}
