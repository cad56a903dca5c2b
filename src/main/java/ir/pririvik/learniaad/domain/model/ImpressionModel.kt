/*
 * Pairs an ad unit id with the impressions returned for it.
 */
package ir.pririvik.learniaad.domain.model

import java.util.UUID

data class ImpressionModel(
    val adUnitId: UUID,
    val impressions: List<NativeImpressionModel>
)
