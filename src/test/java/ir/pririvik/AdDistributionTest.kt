/*
 * Checks how AdDistributionModel spreads two networks, weighted 30 and 70, over ten ad positions
 * under each algorithm.
 */
package ir.pririvik

import ir.pririvik.learn.domain.model.adDistribution.AdDistributionAlgorithm
import ir.pririvik.learn.domain.model.adDistribution.AdDistributionModel
import ir.pririvik.learn.domain.model.adDistribution.AdNetwork
import ir.pririvik.learn.domain.model.adDistribution.AdNetworkDistributionModel
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AdType

class AdDistributionTest {
    private fun typesOf(algorithm: AdDistributionAlgorithm): List<AdType> {
        val model = AdDistributionModel(algorithm, listOf(
            AdNetworkDistributionModel(AdNetwork.ADIVERY, 30, listOf(), listOf()),
            AdNetworkDistributionModel(AdNetwork.TAPSELL, 70, listOf(), listOf())))
        // The map starts empty and is shared by all ten calls of one run.
        val materialized = HashMap<Int, AdType>()
        return (0 until 10).map { model.determinePositionAdType(it, 10, materialized) }
    }

    @Test
    fun adRowsFollowTheNetworksShares() {
        val fifo = typesOf(AdDistributionAlgorithm.FIFO)
        // FIFO fills the first seven positions with the 70-weight network and the last three with
        // the 30-weight one.
        assertEquals(List(7) { AdType.TapsellAd } + List(3) { AdType.AdiveryAd }, fifo)
        val roundRobin = typesOf(AdDistributionAlgorithm.ROUND_ROBIN)
        // Round robin alternates, starting with the first network listed, yet still keeps the 7 to
        // 3 split over ten positions.
        assertEquals(listOf(AdType.AdiveryAd, AdType.TapsellAd, AdType.AdiveryAd, AdType.TapsellAd), roundRobin.take(4))
        assertEquals(7, roundRobin.count { it == AdType.TapsellAd })
    }
}
