/*
 * Closed range type limited to Comparable endpoints, adding no members.
 */
package unnamed

public interface ComparableRange<T : Comparable<T>> : ClosedRange<T>
