/*
 * Declares Placeholder as a concrete, member-less subclass of PlaceholderBase.
 */
package unnamed

class Placeholder : PlaceholderBase()
