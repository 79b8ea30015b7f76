/*
 * Builds a full native ad inside FirstScreen once activity.nativeAd has loaded. onAdLoaded
 * inflates the nativeads layout into native_ad_container and adds an AdOptionsView. It then sets
 * the advertiser name, body, social context, call-to-action and sponsored label straight from the
 * ad, and registers the layout with its media and icon views so the SDK renders them and reports
 * taps. It writes activity.nativeAdLayout and activity.adLayout, the same fields
 * FirstScreenNativeBannerListener writes, so whichever ad loads last is left in them.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalia.elitoboro.Activity.FirstScreen;
import com.pridalia.elitoboro.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class FirstScreenNativeAdListener implements NativeAdListener
{
    public final FirstScreen activity;


    public @Override
    void onAdClicked(final Ad ad)
    {
    }

    public @Override
    void onAdLoaded(final Ad ad)
    {
        // Compares by reference: a callback from an ad no longer held in activity.nativeAd returns
        // without touching the screen.
        if (activity.nativeAd == null || activity.nativeAd != ad)
        {
            return;
        }
        // Drops any earlier view binding before the ad is registered with the new layout.
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.adLayout = (LinearLayout)inflater.inflate(R.layout.nativeads, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.adLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Emptying the container first leaves a single options view at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // When the ad has no call-to-action, INVISIBLE hides the button but keeps its space in the
        // layout.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Create a list of clickable view
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action are passed as clickable; the body, social context
        // and sponsored label are not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        activity.nativeAd.registerViewForInteraction(
            activity.adLayout,
            nativeAdMedia,
            nativeAdIcon,
            clickableViews);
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
    public FirstScreenNativeAdListener(final FirstScreen activity)
    {
        this.activity = activity;
    }
}
