/*
 * A device's UUID and its name.
 */
package ir.pririvik.learn.domain.model

import java.util.UUID
import androidx.annotation.Keep

@Keep
data class DeviceModel(
    val id: UUID,
    val name: String
)
