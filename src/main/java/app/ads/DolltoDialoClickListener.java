/*
 * Handles a tap on a DolltoDialo dialog button. On an even activity.counter it shows the progress
 * dialog and begins loading a fresh interstitial that DolltoDialoInterstitialListener displays on
 * load. Each tap then increments the counter and closes the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.pridalia.elitoboro.Activity.DolltoDialo;
import com.pridalia.elitoboro.R;
import com.facebook.ads.InterstitialAd;

public class DolltoDialoClickListener implements View.OnClickListener
{

    public final DolltoDialo activity;
    public final Dialog dialog;
    
    public @Override
    void onClick(final View view)
    {
        // Even counts load an ad: 4 loads and becomes 5, while 5 only closes the dialog and
        // becomes 6.
        if (activity.counter %2 == 0)
        {
            activity.progressDialog.show();

            if (activity.interstitialAd != null)
            {
                // The old interstitial is destroyed before its field is overwritten.
                activity.interstitialAd.destroy();
            }
            activity.interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.FB_Interstitial));
            activity.interstitialAd.loadAd(activity.interstitialAd.buildLoadAdConfig().withAdListener(new DolltoDialoInterstitialListener(activity)).build());

        }
        activity.counter++;
        dialog.dismiss();
    }
    public DolltoDialoClickListener(final DolltoDialo activity, final Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
}
