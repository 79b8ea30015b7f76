/*
 * Stand-in for the Audience Network ad SDK, which is an ad service's client and cannot run here.
 * It holds only the members that the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner: an empty view, as no ad is fetched.
 */
public class AdView extends View implements Ad {
    /**
     * placementId and adSize are ignored, while the SDK sizes its banner by adSize.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
