package ir.pririvik.learn.domain.model.adDistribution

import unnamed.ConstantsAnnotation

/**
 * Percentage is compared against whole-number percents of totalAds.
 */
@ConstantsAnnotation
data class AdNetworkDistributionModel(
    val adNetwork: AdNetwork,
    val percentage: Int,
    val contentAdUnits: List<String>,
    val lessonAdUnits: List<String>
)
