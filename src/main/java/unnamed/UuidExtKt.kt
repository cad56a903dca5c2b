package unnamed

import java.util.UUID

fun String.toUuid(): UUID = UUID.fromString(this)
