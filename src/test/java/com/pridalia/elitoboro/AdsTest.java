/*
 * Robolectric checks that each screen fills its native banner, that the home screen also fills its
 * native ad, AdChoices slot and banner, and that native listeners act only on the ad their
 * activity holds.
 */
package com.pridalia.elitoboro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.FirstScreenNativeAdListener;
import app.ads.FirstScreenNativeBannerListener;
import app.ads.QuiGamBannerAdListener;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.pridalia.elitoboro.Activity.ActivityFirst;
import com.pridalia.elitoboro.Activity.DialoDolla;
import com.pridalia.elitoboro.Activity.DolltoDialo;
import com.pridalia.elitoboro.Activity.FirstScreen;
import com.pridalia.elitoboro.Activity.Passelito;
import com.pridalia.elitoboro.Activity.QuiGam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        // Starts the config server once and points remote.config.url at it before any screen
        // opens.
        Host.start();
    }

    private static String text(ViewGroup container, int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    @Test
    public void everyScreenBuildsItsNativeBannerAndHomeItsNativeAdAndBanner() {
        // Every screen with a native banner, each opened fresh.
        for (Class<? extends Activity> screen : Arrays.asList(FirstScreen.class, ActivityFirst.class,
                DialoDolla.class, DolltoDialo.class, Passelito.class, QuiGam.class)) {
            // The container must hold exactly one child, the inflated banner layout, whose texts
            // come from the loaded ad.
            ViewGroup banner = Host.open(screen).findViewById(R.id.native_banner_ad_container);
            assertEquals(1, banner.getChildCount());
            assertEquals("Advertiser", text(banner, R.id.native_ad_title));
            assertEquals("Social context", text(banner, R.id.native_ad_social_context));
            assertEquals("Sponsored", text(banner, R.id.native_ad_sponsored_label));
            assertEquals("Learn More", text(banner, R.id.native_ad_call_to_action));
        }
        FirstScreen home = Host.open(FirstScreen.class);
        ViewGroup nativeAd = home.findViewById(R.id.native_ad_container);
        assertEquals("Ad text", text(nativeAd, R.id.native_ad_body));
        // One child in the AdChoices slot shows the options view was added.
        assertEquals(1, ((ViewGroup) nativeAd.findViewById(R.id.ad_choices_container)).getChildCount());
        assertTrue(((ViewGroup) home.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void aNativeAdLoadedAgainPutsItsOptionsIntoItsNewLayout() {
        FirstScreen home = Host.open(FirstScreen.class);
        // Loads the ad the screen already holds a second time, which rebuilds adLayout; the new
        // layout's AdChoices slot must again get exactly one view.
        new FirstScreenNativeAdListener(home).onAdLoaded(home.nativeAd);
        assertEquals(1, ((ViewGroup) home.adLayout.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void anInterstitialIsShownOnceLoaded() {
        FirstScreen home = Host.open(FirstScreen.class);
        // Tapping Tips loads an interstitial; this log line under the screen's tag proves it was
        // shown as soon as it loaded.
        Host.click(home, "Tips");
        assertTrue(ShadowLog.getLogsForTag(home.tag).stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));
    }

    @Test
    public void nativeListenersIgnoreAnAdThatTheActivityDoesNotHold() {
        FirstScreen home = Host.open(FirstScreen.class);
        // An ad object other than home.nativeAd must leave the container as it was, with its one
        // child from the real load.
        new FirstScreenNativeAdListener(home).onAdLoaded(new NativeAd(home, "other"));
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
        new FirstScreenNativeBannerListener(home).onAdLoaded(new NativeBannerAd(home, "other"));
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.native_banner_ad_container)).getChildCount());
        QuiGam quiz = Host.open(QuiGam.class);
        // Nulling the field makes any loaded ad foreign to QuiGam, so its listener must change
        // nothing either.
        quiz.nativeBannerAd = null;
        new QuiGamBannerAdListener(quiz).onAdLoaded(new NativeBannerAd(quiz, "other"));
        assertEquals(1, ((ViewGroup) quiz.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }
}
