/*
 * Fetches one native ad impression for an ad unit and renders it into a container the caller
 * supplies. The interface overload of showAd forwards to the fuller overload. That overload calls
 * the impression repository on the Default dispatcher, then switches to Main to inflate the
 * layout, bind text and images, wire click listeners and replace the container's children. Clicks
 * from the call-to-action button or the container go through handleClick, which records a
 * conversion in the background and then hands the click URL to the caller or opens it.
 */
package ir.pririvik.learniaad.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ir.pririvik.framework.ui.ImageLoader
import ir.pririvik.learniaad.domain.model.AdUnitType
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LearniaAdProvider
import unnamed.startActivitySafely

class LearniaAdProviderImpl(
    private val learniaAdUseCases: LearniaAdUseCases
) : LearniaAdProvider {

    override suspend fun showAd(
        context: Context,
        adUnitId: UUID,
        deviceKey: String,
        adHolder: ViewGroup,
        adLayout: Int,
        onAdPresented: (() -> Unit)?,
        onAdClosed: (() -> Unit)?,
        onLinkClicked: ((String) -> Unit)?
    ) {
        // Arguments are positional: deviceKey becomes placement, the container is clickable only
        // when the call-to-action is blank, no fetch callback is given, onAdClosed fills the
        // onFailed slot and onAdPresented fills onShown.
        showAd(context, adUnitId, deviceKey, adHolder, adLayout, false, null, onAdClosed, onAdPresented, onLinkClicked)
    }

    suspend fun showAd(
        context: Context,
        adUnitId: UUID,
        placement: String,
        container: ViewGroup,
        layoutRes: Int,
        clickWholeView: Boolean,
        onFetched: (() -> Unit)?,
        onFailed: (() -> Unit)?,
        onShown: (() -> Unit)?,
        onClick: ((String) -> Unit)?,
    ) = withContext(Dispatchers.Default) {
        try {
            val impressions = learniaAdUseCases.impressionRepository.getImpression(
                adUnitId = adUnitId,
                deviceKey = placement,
                type = AdUnitType.Native,
                testMode = false
            )

            // Runs on the Default dispatcher right after the fetch, before any view work.
            onFetched?.invoke()

            // View inflation, binding and container changes must happen on the main thread.
            withContext(Dispatchers.Main) {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated without a parent; layout params are supplied when it is added to the
                // container.
                val nativeAdView = inflater.inflate(layoutRes, null)
                // Every view lookup is nullable, so a layout may omit any of these ids and the
                // matching binding below is skipped.
                val headlineView = nativeAdView.findViewById<TextView?>(R.id.learnia_ad_headline)
                val iconView = nativeAdView.findViewById<ImageView?>(R.id.learnia_ad_icon)
                val bodyView = nativeAdView.findViewById<TextView?>(R.id.learnia_ad_description)
                val callToActionView = nativeAdView.findViewById<Button?>(R.id.learnia_ad_call_to_action)
                val bannerView = nativeAdView.findViewById<ImageView?>(R.id.learnia_ad_image)
                // Only the first impression is shown; an empty list throws here and ends in
                // onFailed.
                val impression = impressions.impressions.first()

                headlineView?.text = impression.title
                bodyView?.text = impression.text

                if (impression.callToAction.isNotBlank()) {
                    callToActionView?.text = impression.callToAction
                } else {
                    // A hidden button leaves the ad clickable, because a blank call-to-action also
                    // turns on the container listener below.
                    callToActionView?.visibility = View.GONE
                }

                callToActionView?.setOnClickListener {
                    handleClick(
                        context = context,
                        adUnitId = adUnitId,
                        placement = placement,
                        creativeId = impression.creativeId,
                        impressionId = impression.impressionId,
                        clickUrl = impression.clickUrl,
                        onClick = onClick
                    )
                }

                iconView?.let { ImageLoader.loadImage(it, impression.iconUrl) }
                bannerView?.let { ImageLoader.loadImage(it, impression.bannerUrl) }

                // The whole container is clickable when requested or when there is no call-to-action text
                if (clickWholeView || impression.callToAction.isBlank()) {
                    // The listener sits on the container, not the inflated view, so it stays with
                    // the container across later ads.
                    container.setOnClickListener {
                        handleClick(
                            context = context,
                            adUnitId = adUnitId,
                            placement = placement,
                            creativeId = impression.creativeId,
                            impressionId = impression.impressionId,
                            clickUrl = impression.clickUrl,
                            onClick = onClick
                        )
                    }
                } else {
                    // Clears a listener that an earlier ad may have left on the same container.
                    container.setOnClickListener(null)
                }

                // Any previous ad or placeholder is removed, so the container holds only this ad.
                container.removeAllViews()
                container.addView(
                    nativeAdView,
                    0,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                onShown?.invoke()
            }
        } catch (exception: Exception) {
            // Any Exception from the fetch or the view setup lands here, so onShown is never
            // called after a failure.
            onFailed?.invoke()
        }
    }

    private fun handleClick(
        context: Context,
        adUnitId: UUID,
        placement: String,
        creativeId: UUID,
        impressionId: UUID,
        clickUrl: String,
        onClick: ((String) -> Unit)?
    ) {
        // The conversion is sent before navigation and does not wait for it to finish.
        sendConversion(
            adUnitId = adUnitId,
            placement = placement,
            creativeId = creativeId,
            impressionId = impressionId,
            clickUrl = clickUrl
        )
        if (onClick != null) {
            onClick(clickUrl)
        } else {
            // Without a caller callback, the URL is opened by whatever activity handles
            // ACTION_VIEW for it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
            context.startActivitySafely(intent)
        }
    }

    private fun sendConversion(
        adUnitId: UUID,
        creativeId: UUID,
        impressionId: UUID,
        placement: String,
        clickUrl: String,
    ) {
        // A fresh scope per click means the save is not tied to the caller's lifecycle, and its
        // result or failure is never reported back.
        CoroutineScope(Dispatchers.Default).launch {
            learniaAdUseCases.conversionRepository.saveImpression(
                impressionId = impressionId,
                adId = creativeId,
                unitId = adUnitId,
                placement = placement,
                source = clickUrl
            )
        }
    }
}
