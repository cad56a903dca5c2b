package unnamed

import java.util.UUID

/** The nil UUID that placeholder models carry as their id. */
fun defaultUuid(): UUID = UUID(0L, 0L)

fun String.toUuid(): UUID = UUID.fromString(this)
