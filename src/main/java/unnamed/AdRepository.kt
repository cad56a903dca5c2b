/*
 * Saves shown ad impressions and fetches the impression to show for an ad unit and device.
 */
package unnamed

import ir.pririvik.learniaad.domain.model.AdUnitType
import ir.pririvik.learniaad.domain.model.ImpressionModel
import java.util.UUID

interface AdRepository {
    suspend fun saveImpression(impressionId: UUID, adId: UUID, unitId: UUID, placement: String, source: String)

    suspend fun getImpression(adUnitId: UUID, deviceKey: String, type: AdUnitType, testMode: Boolean): ImpressionModel
}
