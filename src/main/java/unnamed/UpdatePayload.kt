package unnamed

/**
 * A marker interface with no members.
 */
interface UpdatePayload
