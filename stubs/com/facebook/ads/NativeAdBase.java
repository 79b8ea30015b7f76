/*
 * Stand-in for the Audience Network ad SDK, which is an ad service's client and cannot run here.
 * It holds only the members that the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Every load succeeds: onAdLoaded arrives on the main thread after loadAd returns, and the ad has
 * short placeholder texts and a call to action.
 */
public abstract class NativeAdBase implements Ad {

    /**
     * context and placementId are ignored, so every placement gets the same ad.
     */
    public NativeAdBase(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        NativeAdListener listener = ((NativeAdLoadConfigBuilder) config).listener;
        // Only onAdLoaded fires; onMediaDownloaded, onError and onLoggingImpression, which the SDK
        // raises, never come.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    public void unregisterView() {
    }

    public void destroy() {
    }

    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdBodyText() {
        return "Ad text";
    }

    public String getAdSocialContext() {
        return "Social context";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public interface NativeLoadAdConfig {
    }

    /**
     * Is its own config: build() hands back the builder.
     */
    public static class NativeAdLoadConfigBuilder implements NativeLoadAdConfig {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
