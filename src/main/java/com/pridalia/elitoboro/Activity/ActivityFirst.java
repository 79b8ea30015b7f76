/*
 * Runs a nine-page image onboarding flow with ads around it. onCreate builds the pages, passes
 * them to an OnboardingAdapter inside a ViewPager2, and adds one indicator dot per adapter item to
 * indicatorsLayout. setCurrentOnboardingIndicator repaints those dots and relabels nextButton. It
 * is called at startup and from the page-change callback, so the dots must exist before either
 * call. The next button moves the pager forward and, on the last page, opens Passelito and
 * finishes; a native banner loads at creation, interstitials load on some page changes, and
 * onDestroy releases both.
 */
package com.pridalia.elitoboro.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.ActivityFirstInterstitialListener;
import app.ads.ActivityFirstNativeBannerListener;
import app.onboarding.model.OnboardingPage;
import app.onboarding.OnboardingAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.pridalia.elitoboro.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Objects;

public class ActivityFirst extends AppCompatActivity {
    /**
     * Index of the page whose dot is marked active before the user has swiped.
     */
    public static final int DEFAULT_PAGE = 0;
    public LinearLayout indicatorsLayout;
    public OnboardingAdapter adapter;
    public MaterialButton nextButton;
    public final String tag = ActivityFirst.class.getSimpleName();
    public ViewPager2 viewPager;
    public NativeAdLayout nativeAdLayout;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout bannerLayout;
    /**
     * Holds only the most recently created interstitial; the page callback replaces it and
     * onDestroy releases it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Assigned before any view lookup, which is what lets onDestroy call destroy on it without
        // a null check.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_NativeBanner));
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(new ActivityFirstNativeBannerListener(this))
                        .build());

        indicatorsLayout = findViewById(R.id.layoutOnboardingIndicators);
        nextButton = findViewById(R.id.buttonOnboardingAction);
        // requireNonNull turns a missing action bar into an immediate NullPointerException instead
        // of silently skipping the hide.
        Objects.requireNonNull(getSupportActionBar()).hide();


        viewPager = findViewById(R.id.onboardingViewPager);
        ArrayList<OnboardingPage> onboardingItems = new ArrayList<>();

        OnboardingPage onboardingPage1 = new OnboardingPage();
        onboardingPage1.imageRes = R.drawable.pic1;

        OnboardingPage onboardingPage2 = new OnboardingPage();
        onboardingPage2.imageRes = R.drawable.pic2;

        OnboardingPage onboardingPage3 = new OnboardingPage();
        onboardingPage3.imageRes = R.drawable.pic3;

        OnboardingPage onboardingPage4 = new OnboardingPage();
        onboardingPage4.imageRes = R.drawable.pic4;

        OnboardingPage onboardingPage5 = new OnboardingPage();
        onboardingPage5.imageRes = R.drawable.pic5;

        OnboardingPage onboardingPage6 = new OnboardingPage();
        onboardingPage6.imageRes = R.drawable.pic6;

        OnboardingPage onboardingPage7 = new OnboardingPage();
        onboardingPage7.imageRes = R.drawable.pic7;

        OnboardingPage onboardingPage8 = new OnboardingPage();
        onboardingPage8.imageRes = R.drawable.pic8;

        OnboardingPage onboardingPage9 = new OnboardingPage();
        onboardingPage9.imageRes = R.drawable.pic9;

        // The order of these adds sets the page order: pic1 is position 0 and pic9 is position 8.
        onboardingItems.add(onboardingPage1);
        onboardingItems.add(onboardingPage2);
        onboardingItems.add(onboardingPage3);
        onboardingItems.add(onboardingPage4);
        onboardingItems.add(onboardingPage5);
        onboardingItems.add(onboardingPage6);
        onboardingItems.add(onboardingPage7);
        onboardingItems.add(onboardingPage8);
        onboardingItems.add(onboardingPage9);


        adapter = new OnboardingAdapter(onboardingItems);

        // one inactive indicator per page
        ImageView[] indicators = new ImageView[adapter.getItemCount()];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These values are pixels, giving each dot 8 px on its left and right; the same params
        // object is applied to every dot.
        layoutParams.setMargins(8, 0, 8, 0);

        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new ImageView(getApplicationContext());
            indicators[i].setImageDrawable(getApplicationContext().getDrawable(
                    R.drawable.onboarding_indicator_inactive));
            indicators[i].setLayoutParams(layoutParams);
            indicatorsLayout.addView(indicators[i]);
        }

        viewPager.setAdapter(adapter);

        // Called after the dots were added, so the first dot turns active and the button reads
        // "Next" before any swipe.
        setCurrentOnboardingIndicator(DEFAULT_PAGE);

        // page change callback: update the indicators and load an interstitial on every third page
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                setCurrentOnboardingIndicator(position);

                // Of the nine positions (0 to 8), only 0, 3 and 6 match. Each match destroys
                // the interstitial it replaces, and onDestroy the latest one.
                if (position % 3 == 0) {
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                    }
                    interstitialAd = new InterstitialAd(ActivityFirst.this, getResources().getString(R.string.FB_Interstitial));
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                            .withAdListener(new ActivityFirstInterstitialListener(ActivityFirst.this))
                            .build());
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nine items: on position 7, 8 < 9 so the pager moves to 8; on position 8, 9
                // < 9 fails and the flow ends.
                if (viewPager.getCurrentItem() + 1 < adapter.getItemCount()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    startActivity(new Intent(ActivityFirst.this, Passelito.class));
                    // Finishing takes the onboarding off the back stack, so Back from Passelito
                    // does not return here.
                    finish();
                }
            }
        });

    }

    /**
     * Repaints every child of indicatorsLayout, casting each to ImageView, so that layout must
     * hold only ImageViews such as the dots added in onCreate. The child at position gets the
     * active drawable and all others the inactive one; a position outside the range leaves every
     * dot inactive.
     */
    public final void setCurrentOnboardingIndicator(int position) {
        int childCount = indicatorsLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) indicatorsLayout.getChildAt(i);
            if (i == position) {
                imageView.setImageDrawable(getApplicationContext().getDrawable(
                        R.drawable.onboarding_indicator_active));
            } else {
                imageView.setImageDrawable(getApplicationContext().getDrawable(
                        R.drawable.onboarding_indicator_inactive));
            }
        }

        // Only the last index reads "Start": with nine items position 8 does and positions 0 to 7
        // read "Next", matching the point where the click handler leaves the flow.
        if (position == adapter.getItemCount() - 1) {
            nextButton.setText("Start");
        } else {
            nextButton.setText("Next");
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Safe to call without a null check because onCreate always assigns nativeBannerAd first.
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
