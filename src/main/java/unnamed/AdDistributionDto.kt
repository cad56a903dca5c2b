/*
 * Gson-mapped payload that pairs a distribution algorithm with per-network distribution entries;
 * the SerializedName keys fix the JSON field names.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ir.pririvik.learn.domain.model.adDistribution.AdDistributionAlgorithm

data class AdDistributionDto(
    @SerializedName("adDistributionAlgorithm")
    var adDistributionAlgorithm: AdDistributionAlgorithm,
    @SerializedName("adNetworksDistribution")
    var adNetworkDistributions: List<AdNetworkDistributionDto>
)
