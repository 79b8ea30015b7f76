/*
 * onAdLoaded inflates the nativebanner layout into native_banner_ad_container and places an
 * AdOptionsView in the choices slot. It fills the texts through AdViewHelper and registers the
 * layout with the icon view and the clickable views for tap tracking. It writes the same
 * nativeAdLayout and adLayout fields as FirstScreenNativeAdListener, so whichever of the two ads
 * loads last leaves its views there.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalia.elitoboro.Activity.FirstScreen;
import com.pridalia.elitoboro.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import app.util.AdViewHelper;

/**
 * Builds the native banner for FirstScreen once activity.nativeBannerAd has loaded, storing it in
 * adLayout; the other callbacks do nothing.
 */
public class FirstScreenNativeBannerListener implements NativeAdListener
{
    public final FirstScreen activity;

    public @Override
    void onAdClicked(final Ad ad)
    {
    }

    public @Override
    void onAdLoaded(final Ad ad)
    {
        // Returns for any ad other than the one the activity holds now, compared by reference, so
        // a replaced ad cannot draw into the container.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad)
        {
            return;
        }
        // Unbinds the ad from earlier views so it is registered only with the layout built here.
        activity.nativeBannerAd.unregisterView();
        activity.nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated against the container for layout parameters but not attached; addView attaches
        // it, one more child per accepted load.
        activity.adLayout = (LinearLayout)inflater.inflate(R.layout.nativebanner, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adLayout);
        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = activity.adLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdLayout);
        // The slot is cleared first so exactly one options view sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        TextView nativeAdTitle = activity.adLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsored = activity.adLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon = activity.adLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = activity.adLayout.findViewById(R.id.native_ad_call_to_action);

        // Fill the views and collect the clickable ones.
        ArrayList<View> clickableViews = AdViewHelper.clickableViews(sponsored,
                AdViewHelper.bindTexts(nativeAdCallToAction,
                        AdViewHelper.bindCallToAction(activity.nativeBannerAd, nativeAdCallToAction) ? View.VISIBLE : View.INVISIBLE,
                        activity.nativeBannerAd, nativeAdTitle, nativeAdSocialContext),
                nativeAdTitle, nativeAdCallToAction);
        // Register the clickable views for interaction.
        activity.nativeBannerAd.registerViewForInteraction(activity.adLayout, nativeAdIcon, clickableViews);
    }

    public @Override
    void onError(final Ad ad, final AdError error)
    {
    }

    public @Override
    void onLoggingImpression(final Ad ad)
    {
    }

    public @Override
    void onMediaDownloaded(final Ad ad)
    {
    }

    public FirstScreenNativeBannerListener(final FirstScreen activity)
    {
        this.activity = activity;
    }
}
