package ir.pririvik

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ir.pririvik.learn.domain.model.adDistribution.AdDistributionAlgorithm
import ir.pririvik.learn.domain.model.adDistribution.AdDistributionModel
import ir.pririvik.learn.domain.model.adDistribution.AdNetwork
import ir.pririvik.learn.domain.model.adDistribution.AdNetworkDistributionModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.common.NativeBannerAdLessonViewHolder
import ir.pririvik.learn.presentation.databinding.NativeAdListItemBinding
import ir.pririvik.stubserver.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.*

/** Lesson-list ad rows: own ads from the stand-in server, Tapsell/Adivery stand-ins answering no fill. */
@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    private val server = StubServer.start(0).also { System.setProperty("pririvik.apiBaseUrl", "http://127.0.0.1:${it.port()}/") }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
    private val provider = ProvideSectionUseCasesFactory.provideSectionUseCases(ProvideSectionServiceFactory.provideSectionService(
        ProvideSectionRepositoryFactory.provideSectionRepository(ProvideSectionApiFactory.provideSectionApi(
            ProvideUserRepositoryFactory.provideUserRepository(), ProvideFileDownloaderFactory.provideFileDownloader(activity)))))
    private val binding = NativeAdListItemBinding.inflate(LayoutInflater.from(activity))
    private var clickedUrl: String? = null

    @After
    fun stop() {
        server.stop()
        System.clearProperty("pririvik.apiBaseUrl")
    }

    // Joined as LessonsFragment and AbstractBaseLessonViewModel.showLearniaAd join them.
    private fun bindRow(network: AdNetwork, vararg networks: AdNetwork): HashMap<Int, AdType> {
        val distribution = AdDistributionModel(AdDistributionAlgorithm.ROUND_ROBIN, networks.map {
            AdNetworkDistributionModel(it, 50, listOf(), listOf(if (it == AdNetwork.LEARNIA_AD) "5a000000-0000-4000-8000-000000000002" else "unit"))
        })
        val holder = NativeBannerAdLessonViewHolder(binding, network.toListItemType().typeInterval(), activity, null, { _, _, _ -> },
            { context, adId, container, layout, onSuccess, onFailed ->
                CoroutineScope(Dispatchers.Main).launch {
                    provider.showAd(context, adId, "device-1", container, layout, onSuccess, onFailed) { clickedUrl = it }
                }
            })
        return HashMap<Int, AdType>().also { holder.bindAd(3, it, distribution) }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun ownAdFillsTheRowAndAClickIsRecorded() {
        bindRow(AdNetwork.LEARNIA_AD, AdNetwork.LEARNIA_AD, AdNetwork.ADIVERY)
        waitFor { binding.learniaAdNativeAdContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.nativeBannerCard.visibility)
        assertEquals("Notebooks", binding.learniaAdNativeAdContainer.findViewById<TextView>(R.id.learnia_ad_headline).text)
        assertEquals("device-1", server.impressions.single().get("deviceKey").asString)
        binding.learniaAdNativeAdContainer.performClick()
        waitFor { server.conversions.isNotEmpty() }
        assertEquals("https://shop.example/notebooks", clickedUrl)
        val conversion = server.conversions.single()
        assertEquals("5a000000-0000-4000-8000-000000000002", conversion.get("unitId").asString)
        assertEquals(server.impressions.single().get("impressionId").asString, conversion.get("impressionId").asString)
    }

    @Test
    fun tapsellFallsBackToAdiveryOnceThenTheRowHides() {
        val materialized = bindRow(AdNetwork.TAPSELL, AdNetwork.TAPSELL, AdNetwork.ADIVERY)
        waitFor { binding.nativeBannerCard.visibility == View.GONE }
        assertEquals(AdType.AdiveryAd, materialized[3])
        assertEquals(View.GONE, binding.nativeBannerCard.visibility)
    }
}
