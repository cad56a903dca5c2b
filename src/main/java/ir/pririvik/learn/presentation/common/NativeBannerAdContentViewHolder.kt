/*
 * Fills a content-list row with a native banner ad from Tapsell, Adivery or the injected Learnia
 * ad callback. bindAd resets the row's visibility, then picks a loader from the holder's view
 * type. Each loader writes its network for the position into the shared materializedAds map, looks
 * up that network's distribution entry and an ad unit id, and requests the ad. Tapsell and Adivery
 * fall back to each other once on error, counting down retryCount, and the card is hidden when
 * that chain ends or the network has no entry. Clicks and openings are reported through
 * onTrackEvent, tagged with the network and the course and lesson ids.
 */
package ir.pririvik.learn.presentation.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.adivery.sdk.AdiveryAdListener
import com.adivery.sdk.AdiveryNativeAdMediaView
import ir.pririvik.learn.domain.model.adDistribution.AdDistributionModel
import ir.pririvik.learn.domain.model.adDistribution.AdNetwork
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.presentation.contracts.ViewHolderBase
import ir.pririvik.learn.presentation.databinding.NativeAdListItemBinding
import ir.tapsell.plus.AdRequestCallback
import ir.tapsell.plus.AdShowListener
import ir.tapsell.plus.TapsellPlus
import ir.tapsell.plus.model.TapsellPlusAdModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import unnamed.AdType
import unnamed.ContentItem
import unnamed.toUuid

/**
 * Row holder whose viewType picks the first ad network to try. onShowLearniaAd gets the activity,
 * unit id, target container, layout and two callbacks, one for when the ad is shown and one for
 * when it is dismissed.
 */
class NativeBannerAdContentViewHolder(
    private val _binding: NativeAdListItemBinding,
    private val viewType: Int,
    private val activity: Activity,
    private val courseId: UUID?,
    private val lessonId: UUID?,
    private val onTrackEvent: (String, String, String) -> Unit,
    private val onShowLearniaAd: (
        activity: Context,
        adUnitId: UUID,
        banner: ViewGroup,
        layout: Int,
        onAdShown: () -> Unit,
        onAdDismissed: () -> Unit
    ) -> Unit
) : ViewHolderBase<ContentItem>(_binding.root) {
    override fun bind(model: ContentItem, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Loads an Adivery native ad into its container. The card stays hidden, as bindAd left it,
     * until onAdLoaded reveals it.
     */
    private fun showAdivery(
        position: Int,
        materializedAds: HashMap<Int, AdType>,
        adDistribution: AdDistributionModel,
        retryCount:Int=1
    ) {
        // Written before the lookup and passed to findAdUnitId, so the map already holds this
        // position's network when the id is chosen. A later fallback to Tapsell overwrites the
        // entry with TapsellAd.
        materializedAds[position] = AdType.AdiveryAd
        // Without an Adivery entry in the distribution the card is hidden and nothing is
        // requested. No fallback network is tried in that case.
        val adNetworkModel = adDistribution.adNetworksDistributions.firstOrNull {
            it.adNetwork == AdNetwork.ADIVERY
        } ?: return run { _binding.nativeBannerCard.visibility = View.GONE }
        val id = findAdUnitId(
            position,
            materializedAds,
            adNetworkModel.contentAdUnits,
            AdNetwork.ADIVERY
        )

        val adiveryView = _binding.adiveryNativeAdContainer.apply {
            setPlacementId(id)
            setNativeAdLayout(R.layout.adivery_native_ad_banner_layout)
            setListener(object : AdiveryAdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    onTrackEvent("NativeBannerAd","ContentListNativeBannerAdClicked","ADIVERY|courseId:${courseId}|lessonId:${lessonId}")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    _binding.nativeBannerCard.visibility = View.VISIBLE
                    _binding.adiveryNativeAdContainer.visibility = View.VISIBLE
                }

                override fun onAdShown() {
                    super.onAdShown()
                    val mediaView =
                        _binding.root.findViewById<AdiveryNativeAdMediaView>(R.id.adivery_image)
                    // Sizes the media view to the card's width at a 16:9 ratio using integer
                    // division. For example, a 1080 px wide card gives 1080*9/16 = 607 px of
                    // height.
                    mediaView.layoutParams = ConstraintLayout.LayoutParams(
                        _binding.nativeBannerCard.width,
                        ((_binding.nativeBannerCard.width * 9) / 16)
                    )
                    // Only the first ImageView child is stretched with FIT_XY to fill that box. If
                    // there is none, the null-safe call does nothing.
                    val imageView = mediaView.children.filterIsInstance<ImageView>().firstOrNull()
                    imageView?.scaleType =
                        ImageView.ScaleType.FIT_XY
                    // Both calls make the replaced layout params and scale type take effect on
                    // screen.
                    mediaView.invalidate()
                    mediaView.requestLayout()
                    onTrackEvent("NativeBannerAd","ContentListNativeBannerAdOpened","ADIVERY|courseId:${courseId}|lessonId:${lessonId}")

                }

                override fun onError(error: String?) {
                    super.onError(error)
                    // With the default retryCount of 1, an Adivery error hands over to Tapsell
                    // with 0. A following Tapsell error then hides the card instead of coming back
                    // here.
                    if (retryCount==0){
                        _binding.nativeBannerCard.visibility = View.GONE
                    }else{
                        showTapsell(
                            position,
                            materializedAds,
                            adDistribution,
                            retryCount - 1
                        )

                    }

                }
            })
        }
        adiveryView.loadAd()
    }

    /**
     * Hands rendering to onShowLearniaAd along with the Learnia container and layout. The shown
     * callback reveals the card and container; the dismissed callback hides the whole parent row.
     */
    private fun showLearniaAd(
        position: Int,
        materializedAds: HashMap<Int, AdType>,
        adDistribution: AdDistributionModel,
        retryCount:Int=1
    ) {
        materializedAds[position] = AdType.LearniaAd
        val adNetworkModel = adDistribution.adNetworksDistributions.first {
            it.adNetwork == AdNetwork.LEARNIA_AD
        }
        val id = findAdUnitId(
            position,
            materializedAds,
            adNetworkModel.contentAdUnits,
            AdNetwork.LEARNIA_AD
        )

        // The unit id chosen by findAdUnitId is converted to a UUID because the callback takes a
        // UUID.
        val adUnitId = id.toUuid()
        val learniaAdView = _binding.learniaAdNativeAdContainer
        onShowLearniaAd.invoke(
            activity,
            adUnitId,
            learniaAdView,
            R.layout.learnia_ad_native_ad_banner_layout,
            {
                _binding.nativeBannerCard.visibility = View.VISIBLE
                _binding.learniaAdNativeAdContainer.visibility = View.VISIBLE
            },
            {
                // Hide the banner on the main thread
                CoroutineScope(Dispatchers.Main).launch {
                    _binding.nativeBannerParent.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Creates the ad holder over the Tapsell container first, then requests an ad by unit id. Once
     * the request succeeds, the ad is shown into that holder.
     */
    private fun showTapsell(
        position: Int,
        materializedAds: HashMap<Int, AdType>,
        adDistribution: AdDistributionModel,
        retryCount:Int=1
    ) {
        materializedAds[position] = AdType.TapsellAd
        // Same rule as Adivery: with no Tapsell entry the card is hidden and no request is made.
        val adNetworkModel = adDistribution.adNetworksDistributions.firstOrNull {
            it.adNetwork == AdNetwork.TAPSELL
        } ?: return run { _binding.nativeBannerCard.visibility = View.GONE }
        val id = findAdUnitId(position, materializedAds, adNetworkModel.contentAdUnits, AdNetwork.TAPSELL)
        val adHolder = TapsellPlus.createAdHolder(
            activity,
            _binding.tapsellNativeAdContainer,
            R.layout.tapsell_native_ad_banner_layout
        )
        TapsellPlus.requestNativeAd(
            activity,
            id,
            object : AdRequestCallback() {
                override fun response(tapsellPlusAdModel: TapsellPlusAdModel) {
                    super.response(tapsellPlusAdModel)
                    _binding.nativeBannerCard.visibility = View.VISIBLE
                    _binding.tapsellNativeAdContainer.visibility = View.VISIBLE
                    // The ad is displayed using the responseId from this response together with
                    // the holder created above. Only opening is tracked on this path; clicks are
                    // not.
                    TapsellPlus.showNativeAd(
                        activity,
                        tapsellPlusAdModel.responseId,
                        adHolder,
                        object : AdShowListener() {
                            override fun onOpened(tapsellPlusAdModel: TapsellPlusAdModel) {
                                super.onOpened(tapsellPlusAdModel)
                                onTrackEvent("NativeBannerAd","ContentListNativeBannerAdOpened","TAPSELL|courseId:${courseId}|lessonId:${lessonId}")
                            }
                        }
                    )
                }

                override fun error(err: String) {
                    // Mirrors the Adivery path: with retryCount 1 the error falls back to Adivery
                    // with 0, and that call's own error hides the card. The log line runs after
                    // either branch.
                    if (retryCount==0){
                        _binding.nativeBannerCard.visibility = View.GONE
                    }else{
                        showAdivery(
                            position,
                            materializedAds,
                            adDistribution,
                            retryCount - 1
                        )
                    }
                    Timber.e("ContentListNativeBannerViewHolder", "error: ")
                }
            }
        )
    }

    /**
     * Resets the row before loading. The minimum height of 500 px reserves space for the card and
     * the parent is shown. All three containers are hidden so a recycled row does not show an
     * earlier network's ad before the new one loads.
     */
    override fun bindAd(position: Int, materializedAds: HashMap<Int, AdType>, adDistribution: AdDistributionModel) {
        _binding.nativeBannerCard.minimumHeight = 500
        _binding.nativeBannerParent.visibility = View.VISIBLE
        _binding.tapsellNativeAdContainer.visibility = View.GONE
        _binding.adiveryNativeAdContainer.visibility = View.GONE
        _binding.learniaAdNativeAdContainer.visibility = View.GONE
        // The first network is chosen from viewType. Any other AdType hides the whole row.
        when (AdType.fromValue(viewType)) {
            AdType.TapsellAd -> showTapsell(position, materializedAds, adDistribution)
            AdType.LearniaAd -> showLearniaAd(position, materializedAds, adDistribution)
            AdType.AdiveryAd -> showAdivery(position, materializedAds, adDistribution)
            else -> _binding.nativeBannerParent.visibility = View.GONE
        }

    }
}
