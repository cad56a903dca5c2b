/*
 * Immutable value that pairs matched text with its gr2 range and uses data-class equality.
 */
package unnamed

data class MatchGroup(val value: String, val range: gr2)
