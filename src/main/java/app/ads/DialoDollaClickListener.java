/*
 * Handles a tap on a DialoDolla dialog button. When activity.counter is even, it shows the
 * progress dialog and starts loading a new interstitial, which DialoDollaInterstitialListener
 * shows once it loads. Every tap then increments the counter and dismisses the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.pridalia.elitoboro.Activity.DialoDolla;
import com.pridalia.elitoboro.R;
import com.facebook.ads.InterstitialAd;

public class DialoDollaClickListener implements View.OnClickListener
{

    public final DialoDolla activity;
    public final Dialog dialog;
    
    public @Override
    void onClick(final View view)
    {
        // Counter 0 loads an ad and becomes 1; the next tap sees 1, skips the ad and makes it 2,
        // so ad taps alternate with plain ones.
        if (activity.counter %2 == 0)
        {
            activity.progressDialog.show();

            if (activity.interstitialAd != null)
            {
                // Releases the previous interstitial before the field is pointed at a new one.
                activity.interstitialAd.destroy();
            }
            activity.interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.FB_Interstitial));
            activity.interstitialAd.loadAd(activity.interstitialAd.buildLoadAdConfig().withAdListener(new DialoDollaInterstitialListener(activity)).build());

        }
        activity.counter++;
        dialog.dismiss();
    }
    public DialoDollaClickListener(final DialoDolla activity, final Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
}
