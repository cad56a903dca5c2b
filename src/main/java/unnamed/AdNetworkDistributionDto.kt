/*
 * Gson-mapped record of one ad network's share: an integer percentage plus separate ad unit id
 * lists for content and lesson placements.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ir.pririvik.learn.domain.model.adDistribution.AdNetwork

data class AdNetworkDistributionDto(
    @SerializedName("adNetwork")
    val adNetwork: AdNetwork,
    @SerializedName("percentage")
    val percentage: Int,
    @SerializedName("contentAdUnits")
    val contentAdUnits: List<String>,
    @SerializedName("lessonAdUnits")
    val lessonAdUnits: List<String>,
)
