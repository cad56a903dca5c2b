/*
 * Declares an os1 implementation that has no members of its own.
 */
package unnamed

class NoOpModule : os1
