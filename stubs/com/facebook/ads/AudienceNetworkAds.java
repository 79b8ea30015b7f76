/*
 * Stand-in for the Audience Network ad SDK, which is an ad service's client and cannot run here.
 * It holds only the members that the app calls.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * There is no ad network to start here.
     */
    public static void initialize(Context context) {
    }
}
