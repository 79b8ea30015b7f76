/*
 * Stand-in for the Audience Network ad SDK, which is an ad service's client and cannot run here.
 * It holds only the members that the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    /**
     * Draws nothing and ignores ad and layout, while the SDK's view shows the AdChoices icon.
     */
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
