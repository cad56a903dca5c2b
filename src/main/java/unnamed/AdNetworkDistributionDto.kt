package unnamed

import com.google.gson.annotations.SerializedName as r45
import ir.pririvik.learn.domain.model.adDistribution.AdNetwork

/**
 * One ad network's percentage, plus its content and lesson ad unit lists.
 */
data class AdNetworkDistributionDto(
    @r45("adNetwork")
    val adNetwork: AdNetwork,
    @r45("percentage")
    val percentage: Int,
    @r45("contentAdUnits")
    val contentAdUnits: List<String>,
    @r45("lessonAdUnits")
    val lessonAdUnits: List<String>,
)
