package unnamed

import java.util.UUID

/**
 * A null receiver counts as nil, so callers need no separate null check.
 */
fun UUID?.isNilUuid(): Boolean {
    return this == null || this == defaultUuid()
}
