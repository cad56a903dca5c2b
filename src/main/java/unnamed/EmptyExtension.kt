/*
 * Concrete BaseExtension subclass that adds no members of its own.
 */
package unnamed

class EmptyExtension: BaseExtension()
