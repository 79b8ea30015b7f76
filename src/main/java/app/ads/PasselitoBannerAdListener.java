package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalia.elitoboro.Activity.Passelito;
import com.pridalia.elitoboro.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import app.util.AdViewHelper;

import java.util.List;

/**
 * Async listener for Facebook native banner ad.
 */
public class PasselitoBannerAdListener implements NativeAdListener {
    /**
     * Held so the listener can read and replace the activity's ad, container and inflated layout
     * fields.
     */
    public final Passelito activity;

    public PasselitoBannerAdListener(Passelito activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A load callback for an ad the activity no longer holds is ignored, so a replaced ad
        // never draws into the current container.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            // Only the ad currently held by the activity is shown
            return;
        }
        // Unregister first
        activity.nativeBannerAd.unregisterView();
        // Looked up on every load, so the activity's container field always points at this view.
        activity.nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Add the Ad view into the ad container.
        activity.bannerLayout = (LinearLayout) inflater.inflate(R.layout.nativebanner, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.bannerLayout);
        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = activity.bannerLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdLayout);
        // Cleared first so the choices container holds exactly one options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = activity.bannerLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.bannerLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.bannerLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = activity.bannerLayout.findViewById(R.id.native_icon_view);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        Button nativeAdCallToAction = activity.bannerLayout.findViewById(R.id.native_ad_call_to_action);

        // Bind the ad to the views and collect the views that react to clicks.
        List<View> clickableViews = AdViewHelper.clickableViews(sponsoredLabel,
                AdViewHelper.bindTexts(nativeAdCallToAction, AdViewHelper.bindCallToAction(activity.nativeBannerAd, nativeAdCallToAction) ? View.VISIBLE : View.INVISIBLE, activity.nativeBannerAd, nativeAdTitle, nativeAdSocialContext),
                nativeAdTitle, nativeAdCallToAction);

        // Finally, register the ad views with the clickable views collected above.
        activity.nativeBannerAd.registerViewForInteraction(activity.bannerLayout, nativeAdIconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
