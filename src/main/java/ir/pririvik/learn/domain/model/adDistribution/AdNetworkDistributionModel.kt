/*
 * Holds one network's target percentage and its ad unit strings for content and lessons.
 */
package ir.pririvik.learn.domain.model.adDistribution

import androidx.annotation.Keep

@Keep
data class AdNetworkDistributionModel(
    val adNetwork: AdNetwork,
    val percentage: Int,
    val contentAdUnits: List<String>,
    val lessonAdUnits: List<String>
)
