// Stands in for the Adivery SDK's AdiveryAdListener (com.adivery.sdk); not the library.
package com.adivery.sdk;

public abstract class AdiveryAdListener {
    public void onAdLoaded() {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void onError(String reason) {
    }
}
