/*
 * Walks the onboarding pager with its Next button, checking the page, the dots, the button text
 * and when a new interstitial appears, until Start opens Passelito.
 */
package com.pridalia.elitoboro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.facebook.ads.InterstitialAd;
import com.pridalia.elitoboro.Activity.ActivityFirst;
import com.pridalia.elitoboro.Activity.Passelito;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void nextWalksTheNinePagesWithTheirDotsAndStartOpensPasselito() throws Exception {
        Host.start();
        ActivityFirst onboarding = Host.open(ActivityFirst.class);
        // Nine pages, one dot each.
        assertEquals(9, onboarding.adapter.getItemCount());
        assertEquals(9, onboarding.indicatorsLayout.getChildCount());
        List<Integer> interstitialPages = new ArrayList<>();
        InterstitialAd interstitial = null;
        for (int page = 0; page < 9; page++) {
            assertEquals(page, onboarding.viewPager.getCurrentItem());
            for (int dot = 0; dot < 9; dot++) {
                ImageView image = (ImageView) onboarding.indicatorsLayout.getChildAt(dot);
                // Only the current page's dot uses the active drawable.
                assertEquals(dot == page ? R.drawable.onboarding_indicator_active : R.drawable.onboarding_indicator_inactive,
                        shadowOf(image.getDrawable()).getCreatedFromResId());
            }
            assertEquals(page == 8 ? "Start" : "Next", onboarding.nextButton.getText().toString());
            // A changed reference means a new interstitial was created; pages 0, 3 and 6 mean one
            // exists at open and a new one comes after every third tap.
            if (onboarding.interstitialAd != interstitial) {
                interstitial = onboarding.interstitialAd;
                interstitialPages.add(page);
            }
            onboarding.nextButton.performClick();
            // Drains the work the tap posted before the next page is checked.
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(0, 3, 6), interstitialPages);
        // Start on the last page finishes onboarding and starts Passelito.
        assertTrue(onboarding.isFinishing());
        assertEquals(Passelito.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
