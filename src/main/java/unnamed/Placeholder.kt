/*
 * Empty open class with no members, left open for subclassing within the module.
 */
package unnamed

internal open class Placeholder
