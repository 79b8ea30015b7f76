/*
 * Receives the callbacks of the interstitial that ActivityFirst loads and logs each event under
 * activity.tag. The only action is in onAdLoaded, which shows the ad at once. A load failure is
 * only logged, so nothing is retried or shown, and dismissal changes no state.
 */
package app.ads;

import android.util.Log;

import com.pridalia.elitoboro.Activity.ActivityFirst;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class ActivityFirstInterstitialListener implements InterstitialAdListener
{
    public final ActivityFirst activity;

    public @Override
    void onAdClicked(final Ad ad)
    {
        Log.d(activity.tag, "Interstitial ad clicked!");
    }

    public @Override
    void onAdLoaded(final Ad ad)
    {
        Log.d(activity.tag, "Interstitial ad is loaded and ready to be displayed!");
        // Shows the ad held in the activity's field rather than the ad argument, so the field must
        // still refer to the ad that finished loading.
        activity.interstitialAd.show();
    }

    public @Override
    void onError(final Ad ad, final AdError error)
    {
        Log.e(activity.tag, "Interstitial ad failed to load: " + error.getErrorMessage());
    }

    public @Override
    void onInterstitialDismissed(final Ad ad)
    {
        Log.e(activity.tag, "Interstitial ad dismissed.");
    }

    public @Override
    void onInterstitialDisplayed(final Ad ad)
    {
        Log.e(activity.tag, "Interstitial ad displayed.");
    }

    public @Override
    void onLoggingImpression(final Ad ad)
    {
        Log.d(activity.tag, "Interstitial ad impression logged!");
    }

    public ActivityFirstInterstitialListener(final ActivityFirst activity)
    {
        this.activity = activity;
    }
}
