package unnamed

import java.util.UUID

/** The nil UUID that placeholder models carry as their id. */
fun defaultUuid(): UUID = UUID(0L, 0L)
