/*
 * Declares a private open class with no members, visible only inside this file.
 */
package unnamed

private open class Placeholder
