/*
 * Listens to the interstitial started by DolltoDialoClickListener and shows it the moment it
 * loads. The activity's progress dialog stays up until the ad is dismissed or the load fails, and
 * only then is it hidden. Clicks, display and impressions are just logged under activity.tag.
 */
package app.ads;

import android.util.Log;

import com.pridalia.elitoboro.Activity.DolltoDialo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class DolltoDialoInterstitialListener implements InterstitialAdListener
{

    public final DolltoDialo activity;
    
    public @Override
    void onAdClicked(Ad ad)
    {
        Log.d(activity.tag, "Interstitial ad clicked!");
    }

    public @Override
    void onAdLoaded(Ad ad)
    {
        Log.d(activity.tag, "Interstitial ad is loaded and ready to be displayed!");
        // Show the ad
        activity.interstitialAd.show();
    }

    public @Override
    void onError(Ad ad, AdError error)
    {
        // Checked with isShowing so an already closed dialog is not dismissed again.
        if (activity.progressDialog.isShowing())
        {
            activity.progressDialog.dismiss();
        }
    }

    public @Override
    void onInterstitialDismissed(Ad ad)
    {
        if (activity.progressDialog.isShowing())
        {
            activity.progressDialog.dismiss();
        }
    }

    public @Override
    void onInterstitialDisplayed(Ad ad)
    {
        Log.e(activity.tag, "Interstitial ad displayed.");
    }


    public @Override
    void onLoggingImpression(Ad ad)
    {
        Log.d(activity.tag, "Interstitial ad impression logged!");
    }



    public DolltoDialoInterstitialListener(final DolltoDialo activity)
    {
        this.activity = activity;
    }
}
