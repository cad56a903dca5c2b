/*
 * Holds one ad impression record: ids, placement, timestamp and source.
 */
package unnamed

import java.util.UUID

data class ImpressionRequest(
    val impressionId: UUID,
    val adId: UUID,
    val unitId: UUID,
    val placement: String,
    val timestamp: Long,
    val source: String
)
