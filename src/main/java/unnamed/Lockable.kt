/*
 * Marker interface that adds no members of its own to BaseLock.
 */
package unnamed

interface Lockable : BaseLock
