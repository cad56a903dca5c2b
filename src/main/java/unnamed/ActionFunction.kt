/*
 * Names a callback that takes no arguments and returns nothing.
 */
package unnamed

typealias ActionFunction = () -> Unit
