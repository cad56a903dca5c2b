/*
 * Adds an in-place reverse for mutable lists, delegating to java.util.Collections.
 */
package unnamed

public fun <T> MutableList<T>.reverse(): Unit {
    java.util.Collections.reverse(this)
}
