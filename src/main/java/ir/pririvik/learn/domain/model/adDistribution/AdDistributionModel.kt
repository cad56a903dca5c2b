/*
 * Holds a two-network ad split parsed by Gson and decides, position by position, which ad type a
 * list shows. determinePositionAdType compares each network's share of the positions already
 * recorded in the caller's map with that network's target percentage. It writes the choice back
 * into that map and returns entries already there unchanged, so the same map must be kept across
 * calls for the split to hold.
 */
package ir.pririvik.learn.domain.model.adDistribution

import com.google.gson.annotations.SerializedName
import unnamed.AdType
import androidx.annotation.Keep

@Keep
data class AdDistributionModel(
    @SerializedName("adDistributionAlgorithm")
    val adDistributionAlgorithm: AdDistributionAlgorithm,
    @SerializedName("adNetworksDistribution")
    val adNetworksDistributions: List<AdNetworkDistributionModel>
) {
    // Picks the ad type for a list position by each network's share; the choice is cached in materializedAds.
    fun determinePositionAdType(
        position: Int,
        totalAds: Int,
        materializedAds: HashMap<Int, AdType>
    ): AdType {
        if (materializedAds[position] != null) return materializedAds[position]!!

        val adType = when (adDistributionAlgorithm) {
            AdDistributionAlgorithm.ROUND_ROBIN -> {
                var firstDistributionIndex = 0
                // The network with the strictly larger percentage goes first, and on a tie index 1
                // goes first; only entries 0 and 1 are read, so the list needs at least two.
                if (adNetworksDistributions[0].percentage <= adNetworksDistributions[1].percentage)
                    firstDistributionIndex = 1

                var lastDistributionIndex = 1
                if (firstDistributionIndex == 1)
                    lastDistributionIndex = 0

                val firstListAdDistribution = adNetworksDistributions[firstDistributionIndex]
                val lastListAdDistribution = adNetworksDistributions[lastDistributionIndex]

                // Integer share of totalAds already given to this type, rounded down, so 3 of 10
                // gives 30; a totalAds of zero throws.
                val firstAdTypePercentage = 100 * materializedAds.count {
                    it.value == firstListAdDistribution.adNetwork.toListItemType()
                } / totalAds
                val lastAdTypePercentage = 100 * materializedAds.count {
                    it.value == lastListAdDistribution.adNetwork.toListItemType()
                } / totalAds

                // With targets 70/30 and shares 30/20, first is under its target but not under
                // last's share, and last is below its target, so last is picked.
                if ((firstAdTypePercentage < firstListAdDistribution.percentage && firstAdTypePercentage < lastAdTypePercentage)
                    || lastAdTypePercentage >= lastListAdDistribution.percentage
                ) firstListAdDistribution.adNetwork.toListItemType()
                else lastListAdDistribution.adNetwork.toListItemType()
            }
            AdDistributionAlgorithm.FIFO -> {
                var firstDistributionIndex = 0
                if (adNetworksDistributions[0].percentage <= adNetworksDistributions[1].percentage)
                    firstDistributionIndex = 1

                var lastDistributionIndex = 1
                if (firstDistributionIndex == 1)
                    lastDistributionIndex = 0

                val firstListAdDistribution = adNetworksDistributions[firstDistributionIndex]
                val lastListAdDistribution = adNetworksDistributions[lastDistributionIndex]

                val firstAdTypePercentage = 100 * materializedAds.count {
                    it.value == firstListAdDistribution.adNetwork.toListItemType()
                } / totalAds

                // First fills positions until its share reaches its target, so with target 60 and
                // 6 of 10 already given (60) the answer is last.
                if (firstAdTypePercentage < firstListAdDistribution.percentage)
                    firstListAdDistribution.adNetwork.toListItemType()
                else lastListAdDistribution.adNetwork.toListItemType()
            }
        }

        materializedAds[position] = adType
        return adType
    }

}
