/*
 * Static helpers that copy a native ad's texts onto views already in the layout; they keep no
 * state, and each returns a value (whether there is a call to action, the ad itself, or the views
 * to make clickable) for the caller's next step.
 */
package app.util;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAdBase;

import java.util.ArrayList;

/**
 * Fills the views of the native banner layout from a loaded ad, as FirstScreenNativeAdListener
 * does inline for the full native ad.
 */
public class AdViewHelper {

    /**
     * Gives the button the ad's call-to-action text and tells whether the ad has a call to action.
     */
    public static boolean bindCallToAction(NativeAdBase ad, Button callToAction) {
        callToAction.setText(ad.getAdCallToAction());
        // The text is set even when this returns false, so the caller decides what the button
        // shows by the visibility it passes on.
        return ad.hasCallToAction();
    }

    /**
     * Sets the button's visibility, the title and the social context, and hands the ad on.
     */
    public static NativeAdBase bindTexts(Button callToAction, int visibility, NativeAdBase ad,
                                         TextView title, TextView socialContext) {
        // Returning the same ad lets a caller chain this into its next call.
        callToAction.setVisibility(visibility);
        title.setText(ad.getAdvertiserName());
        socialContext.setText(ad.getAdSocialContext());
        return ad;
    }

    /**
     * Sets the sponsored label and returns the views that take clicks: the title and the button.
     */
    public static ArrayList<View> clickableViews(TextView sponsored, NativeAdBase ad, View title,
                                                 View callToAction) {
        sponsored.setText(ad.getSponsoredTranslation());
        ArrayList<View> clickableViews = new ArrayList<>();
        // Only these two views go into the list, in this order; the sponsored label gets its text
        // but is not clickable.
        clickableViews.add(title);
        clickableViews.add(callToAction);
        return clickableViews;
    }
}
