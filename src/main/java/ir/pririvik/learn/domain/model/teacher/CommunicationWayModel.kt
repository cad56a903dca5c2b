/*
 * One way to reach a teacher: its type, address, optional title and description.
 */
package ir.pririvik.learn.domain.model.teacher

import androidx.annotation.Keep
import java.util.UUID

@Keep
data class CommunicationWayModel(
    val id: UUID,
    val type: CommunicationType,
    val address: String,
    val title: String?,
    val description: String
)
