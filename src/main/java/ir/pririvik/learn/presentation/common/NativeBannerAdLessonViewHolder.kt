/*
 * Binds one lesson-list row that shows a native banner ad from one of three networks, Adivery,
 * Tapsell or a Learnia house ad, chosen by the holder's view type. bindAd resets the row's
 * containers and hands off to the matching show method. Each show method first writes its network
 * into the shared materializedAds map at this position, then resolves an ad unit and loads into
 * its own container. The card is revealed only on a successful load. Adivery and Tapsell fall back
 * to each other once through retryCount before the card is hidden.
 */
package ir.pririvik.learn.presentation.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.adivery.sdk.AdiveryAdListener
import ir.pririvik.learn.domain.model.adDistribution.AdDistributionModel
import ir.pririvik.learn.domain.model.adDistribution.AdNetwork
import ir.pririvik.learn.domain.model.lesson.LessonModel
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.contracts.ViewHolderBase
import ir.pririvik.learn.presentation.databinding.NativeAdListItemBinding
import ir.tapsell.plus.AdRequestCallback
import ir.tapsell.plus.AdShowListener
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.model.TapsellPlusAdModel
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AdType
import unnamed.toUuid

/**
 * viewType is decoded by AdType.fromValue in bindAd to pick the first network. onTrackEvent
 * receives category, action and label for click and open events. onShowLearniaAd is called with
 * the container, a layout and two callbacks that decide whether the card is shown.
 */
class NativeBannerAdLessonViewHolder(
    private val _binding: NativeAdListItemBinding,
    private val viewType: Int,
    private val activity: Activity,
    val courseId: UUID?,
    private val onTrackEvent: (categoryId: String, action: String, label: String?) -> Unit,
    private val onShowLearniaAd: (
        activity: Context,
        adId: UUID,
        adContainer: ViewGroup,
        layoutResId: Int,
        onSuccess: () -> Unit, onFailed: () -> Unit
    ) -> Unit
) : ViewHolderBase<LessonModel>(_binding.root) {

    /**
     * retryCount is how many cross-network fallbacks remain; bindAd starts it at 1.
     */
    private fun showAdivery(
        position: Int,
        materializedAds: HashMap<Int, AdType>,
        adDistribution: AdDistributionModel,
        retryCount: Int = 1
    ): Unit = with(_binding as NativeAdListItemBinding) {
        // The entry is overwritten if this call later falls back to Tapsell, so the map ends
        // holding whichever network was tried last at this position.
        materializedAds[position] = AdType.AdiveryAd

        // When the distribution has no Adivery entry, the card is hidden and nothing loads, with
        // no Tapsell fallback.
        val lessonAdivery = adDistribution.adNetworksDistributions.firstOrNull {
            it.adNetwork == AdNetwork.ADIVERY
        } ?: return@with run { nativeBannerCard.visibility = View.GONE }

        val adUnitId = findAdUnitId(
            position,
            materializedAds,
            lessonAdivery.lessonAdUnits,
            AdNetwork.ADIVERY
        )

        adiveryNativeAdContainer.apply {
            placementId = adUnitId
            setNativeAdLayout(R.layout.adivery_native_ad_logo_layout)
            // The listener captures position, map and retryCount from this call, so a later error
            // retries with exactly these values.
            listener = object : AdiveryAdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    onTrackEvent(
                        "NativeBannerAd",
                        "LessonListNativeBannerAdClicked",
                        "ADIVERY|courseId:${courseId}"
                    )
                }

                // The card stays hidden until this point, so a slow or failed load never shows an
                // empty frame.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    nativeBannerCard.visibility = View.VISIBLE
                    adiveryNativeAdContainer.visibility = View.VISIBLE
                }

                override fun onAdShown() {
                    super.onAdShown()
                    onTrackEvent(
                        "NativeBannerAd",
                        "LessonListNativeBannerAdOpened",
                        "ADIVERY|courseId:${courseId}"
                    )
                }

                // Example: bindAd calls with retryCount 1, an error calls showTapsell with 0, and
                // a Tapsell error then hides the card instead of coming back here.
                override fun onError(error: String?) {
                    super.onError(error)
                    if (retryCount == 0)
                        nativeBannerCard.visibility = View.GONE
                    else
                        showTapsell(position, materializedAds, adDistribution, retryCount - 1)
                }
            }
            loadAd()
        }
    }

    private fun showLearniaAd(
        position: Int,
        materializedAds: HashMap<Int, AdType>,
        adDistribution: AdDistributionModel,
        retryCount: Int = 1
    ) = with(_binding as NativeAdListItemBinding) {
        // Unlike Adivery and Tapsell, this path has no fallback network; a failure hides the whole
        // parent row.
        materializedAds[position] = AdType.LearniaAd

        val lessonLearnia = adDistribution.adNetworksDistributions.first {
            it.adNetwork == AdNetwork.LEARNIA_AD
        }

        val adUnitId = findAdUnitId(
            position,
            materializedAds,
            lessonLearnia.lessonAdUnits,
            AdNetwork.LEARNIA_AD
        )

        // The string ad unit id is turned into a UUID by toUuid before being passed to the host
        // callback.
        onShowLearniaAd(
            activity,
            adUnitId.toUuid(),
            learniaAdNativeAdContainer,
            R.layout.learnia_ad_native_ad_logo_layout,
            {
                nativeBannerCard.visibility = View.VISIBLE
                learniaAdNativeAdContainer.visibility = View.VISIBLE
            },
            {
                // The hide is launched on Dispatchers.Main so it runs on the main thread whichever
                // thread invokes onFailed.
                CoroutineScope(Dispatchers.Main).launch {
                    nativeBannerParent.visibility = View.GONE
                }
            }
        )
    }

    private fun showTapsell(
        position: Int,
        materializedAds: HashMap<Int, AdType>,
        adDistribution: AdDistributionModel,
        retryCount: Int = 1
    ) = with(_binding as NativeAdListItemBinding) {
        // Recorded before the request, as in showAdivery, and replaced if the error path falls
        // back to Adivery.
        materializedAds[position] = AdType.TapsellAd

        val lessonTapsell = adDistribution.adNetworksDistributions.firstOrNull {
            it.adNetwork == AdNetwork.TAPSELL
        } ?: return@with run { nativeBannerCard.visibility = View.GONE }

        val adUnitId = findAdUnitId(
            position,
            materializedAds,
            lessonTapsell.lessonAdUnits,
            AdNetwork.TAPSELL
        )

        // The holder binds the container and layout up front; showNativeAd later renders the
        // response into it.
        val adHolder = TapsellPlus.createAdHolder(
            activity,
            tapsellNativeAdContainer,
            R.layout.tapsell_native_ad_logo_layout
        )

        // Visibility changes and the show call happen only in response, so an unfilled request
        // leaves the card as bindAd left it.
        TapsellPlus.requestNativeAd(
            activity, adUnitId, object : AdRequestCallback() {
                override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
                    super.response(tapsellPlusAdModel)
                    nativeBannerCard.visibility = View.VISIBLE
                    tapsellNativeAdContainer.visibility = View.VISIBLE
                    // responseId from this request identifies which loaded ad the holder renders.
                    TapsellPlus.showNativeAd(
                        activity,
                        tapsellPlusAdModel.responseId,
                        adHolder,
                        object : AdShowListener() {
                            override fun onOpened(tapsellPlusAdModel: TapsellPlusAdModel?) {
                                super.onOpened(tapsellPlusAdModel)
                                onTrackEvent(
                                    "NativeBannerAd",
                                    "LessonListNativeBannerAdOpened",
                                    "TAPSELL|courseId:${courseId}"
                                )
                            }
                        }
                    )
                }

                // Mirrors the Adivery error path: with retries left it tries Adivery with one
                // fewer, otherwise it hides the card.
                override fun error(message: String) {
                    if (retryCount == 0) {
                        nativeBannerCard.visibility = View.GONE
                    } else {
                        showAdivery(position, materializedAds, adDistribution, retryCount - 1)
                    }
                    Timber.e("LessonListNativeBannerViewHolder", "error: ")
                }
            }
        )
    }

    override fun bind(model: LessonModel, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Every container is reset to GONE before loading because a holder can be rebound at another
     * position and must not keep the previous network's ad visible.
     */
    override fun bindAd(
        position: Int,
        materializedAds: HashMap<Int, AdType>,
        adDistribution: AdDistributionModel
    ) {
        with(_binding as NativeAdListItemBinding) {

            // setMinimumHeight takes pixels, so the card's minimum height does not scale with
            // screen density.
            nativeBannerCard.minimumHeight = 200
            nativeBannerParent.visibility = View.VISIBLE
            tapsellNativeAdContainer.visibility = View.GONE
            adiveryNativeAdContainer.visibility = View.GONE
            learniaAdNativeAdContainer.visibility = View.GONE

            // Any view type that is not one of the three ad types hides the whole row.
            when (AdType.fromValue(viewType)) {
                AdType.AdiveryAd -> showAdivery(position, materializedAds, adDistribution)
                AdType.TapsellAd -> showTapsell(position, materializedAds, adDistribution)
                AdType.LearniaAd -> showLearniaAd(position, materializedAds, adDistribution)
                else -> nativeBannerParent.visibility = View.GONE
            }

        }
    }


}
