/*
 * Generic class with a covariant type parameter and no members.
 */
package unnamed

class TypeHolder<out Base>
