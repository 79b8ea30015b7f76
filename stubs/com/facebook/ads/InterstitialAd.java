/*
 * Stand-in for the Audience Network ad SDK, which is an ad service's client and cannot run here.
 * It holds only the members that the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Every load succeeds: onAdLoaded arrives on the main thread after loadAd returns. There is no ad
 * screen to show, so show() reports the ad displayed and then dismissed.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    /**
     * Neither onLoggingImpression nor onAdClicked ever fires, while the SDK reports an impression
     * once the ad is shown.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }

    public void destroy() {
    }

    public static class LoadAdConfig {
        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
