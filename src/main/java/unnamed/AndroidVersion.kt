package unnamed

import java.util.UUID

object AndroidVersion {
    fun generateUuid(): UUID = UUID.randomUUID()
}
