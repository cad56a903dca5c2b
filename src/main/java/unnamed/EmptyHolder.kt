package unnamed

/**
 * Empty holder
 */
class EmptyHolder
