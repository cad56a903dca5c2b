/*
 * Passes ad calls through to AdApi: saveImpression packs its arguments and the current time into
 * an ImpressionRequest sent via postConversion, and getImpression fetches an ad for a unit.
 */
package unnamed

import ir.pririvik.learniaad.domain.model.AdUnitType
import ir.pririvik.learniaad.domain.model.ImpressionModel
import java.util.UUID

class AdRepositoryImpl(
    private val api: AdApi
) : AdRepository {
    override suspend fun saveImpression(
        impressionId: UUID,
        adId: UUID,
        unitId: UUID,
        placement: String,
        source: String
    ) {
        api.postConversion(
            ImpressionRequest(
                impressionId,
                adId,
                unitId,
                placement,
                System.currentTimeMillis() / 1000,
                source
            )
        )
    }

    override suspend fun getImpression(
        adUnitId: UUID,
        deviceKey: String,
        type: AdUnitType,
        testMode: Boolean
    ): ImpressionModel {
        return api.fetchAd(
                adUnitId = adUnitId,
                deviceKey = deviceKey,
                adUnitType = type.ordinal,
                testMode = testMode
            )
    }
}
