package ir.pririvik.learn.domain.model

import java.util.UUID
import unnamed.lr3

/**
 * Equality compares both id and name.
 */
@lr3
data class DeviceModel(
    val id: UUID,
    val name: String
)
