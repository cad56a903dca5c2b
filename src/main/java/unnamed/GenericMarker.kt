/*
 * Empty covariant generic class with no state or members.
 */
package unnamed

internal class GenericMarker<out T>
