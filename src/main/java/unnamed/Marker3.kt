/*
 * Empty internal interface carrying the ApiMarker annotation; it declares no members.
 */
package unnamed

@ApiMarker
internal interface Marker3 {}
