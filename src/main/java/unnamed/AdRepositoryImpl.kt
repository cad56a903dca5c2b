package unnamed

import ir.pririvik.learniaad.domain.model.AdUnitType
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
        deviceId: UUID,
        placement: String,
        type: AdUnitType,
        isTest: Boolean
    ): AdResult {
        return AdResultMapper.map(
            api.fetchAd(
                deviceId = deviceId,
                placement = placement,
                type = AdUnitType.toInteger(type),
                isTest = isTest
            )
        )
    }
}
