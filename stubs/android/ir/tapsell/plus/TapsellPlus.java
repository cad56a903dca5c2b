// Stands in for the Tapsell Plus SDK (ir.tapsell.plus); not the library: initialisation succeeds, every request answers no fill.
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import ir.tapsell.plus.model.AdNetworks;

public final class TapsellPlus {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TapsellPlus() {
    }

    public static void initialize(Context context, String appKey, TapsellPlusInitListener listener) {
        listener.onInitializeSuccess(AdNetworks.TAPSELL);
    }

    /**
     * Ignores the consent, unlike the SDK.
     */
    public static void setGDPRConsent(Context context, boolean consent) {
    }

    public static AdHolder createAdHolder(Activity activity, ViewGroup container, int layoutId) {
        return new AdHolder();
    }

    public static void requestNativeAd(Activity activity, String zoneId, AdRequestCallback callback) {
        MAIN.post(() -> callback.error("No fill"));
    }

    /**
     * Shows nothing; the SDK fills the holder's layout with the ad.
     */
    public static void showNativeAd(Activity activity, String responseId, AdHolder adHolder, AdShowListener listener) {
    }
}
