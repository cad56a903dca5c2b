// Stands in for the Adivery SDK's AdiveryNativeAdView (com.adivery.sdk); not the library: loadAd answers no fill.
package com.adivery.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * loadAd requests no ad, unlike the SDK, and only posts the listener's error to the main looper;
 * the placement and layout it stores go unused.
 */
public class AdiveryNativeAdView extends FrameLayout {
    private String placementId;
    private int nativeAdLayout;
    private AdiveryAdListener listener;

    public AdiveryNativeAdView(Context context) {
        super(context);
    }

    public AdiveryNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeAdLayout(int layoutId) {
        nativeAdLayout = layoutId;
    }

    public AdiveryAdListener getListener() {
        return listener;
    }

    public void setListener(AdiveryAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError("No fill");
            }
        });
    }
}
