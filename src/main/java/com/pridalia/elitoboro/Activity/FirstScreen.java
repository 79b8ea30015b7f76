/*
 * Home screen: it starts the ad SDK and loads a banner, a native ad and a native banner, then
 * checks connectivity. Without Wi-Fi or mobile data it shows a blocking exit dialog; otherwise it
 * shows a one-time welcome dialog with policy buttons, then a toast. It then compares the running
 * package name with one joined from three fields and throws if they differ. The public methods
 * taking a View launch the other screens, a share sheet or policy pages, and onDestroy frees the
 * banner and the interstitial.
 */
package com.pridalia.elitoboro.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.FirstScreenInterstitialListener;
import app.ads.FirstScreenNativeAdListener;
import app.ads.FirstScreenNativeBannerListener;
import app.ads.FirstScreenExitListener;
import app.ads.DismissDialogListener;
import app.ads.WelcomePrivacyPolicyListener;
import app.ads.WelcomeTermsListener;

import androidx.appcompat.app.AppCompatActivity;

import com.pridalia.elitoboro.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

public class FirstScreen extends AppCompatActivity {
    public AdView bannerAd;
    public LinearLayout adLayout;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public NativeBannerAd nativeBannerAd;
    /**
     * These three parts are joined in order and compared with getPackageName at the end of
     * onCreate; changing any of them makes startup throw.
     */
    public String packagePrefix = "com.";
    public String packageMiddle = "pridalia.elit";
    public String packageSuffix = "oboro";
    public final String tag = FirstScreen.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);

        // Runs before any ad object is created, so the loads below find the SDK set up.
        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.FB_Banner), AdSize.BANNER_HEIGHT_50);

        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);

        // The view was placed in banner_container before loading, so the loaded banner appears
        // there.
        bannerAd.loadAd();

        nativeAd = new NativeAd(this, getResources().getString(R.string.FB_Native));
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new FirstScreenNativeAdListener(this))
                        .build());

        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_NativeBanner));
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(new FirstScreenNativeBannerListener(this))
                        .build());

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network at all counts as offline.
        boolean isConnected = activeNetwork != null
                && (activeNetwork.isConnectedOrConnecting());
        if (isConnected) {
            final NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            final NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // An active network counts only if the Wi-Fi or mobile network info also reports
            // connected or connecting; any other kind of connection leaves isConnected false.
            if (!((mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) || (wifiNetInfo != null
                    && wifiNetInfo.isConnectedOrConnecting()))) {
                isConnected = false;
            }
        }
        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
            builder.setCancelable(false);
            // With cancelling off, OK is the only way out, and FirstScreenExitListener handles it.
            builder.setPositiveButton(" OK", new FirstScreenExitListener(this));
            builder.show();
        } else {
            SharedPreferences pref = getSharedPreferences("prefs", MODE_PRIVATE);
            // Defaults to true, so a fresh install or cleared app data shows the welcome dialog.
            boolean firstStart = pref.getBoolean("firstStart", true);
            // on the first start, show the welcome dialog once

            if (firstStart) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.ic_et);
                builder.setTitle("Welcome!");
                builder.setMessage(
                        "Thank you for installing our App! In order to protect your rights, please review our Privacy Policy and Terms of use.\n" + '\n' + "By tapping Accept and continue you are accept our EULA, CCPA, and Privacy policy.");
                builder.setCancelable(false);
                builder.setNeutralButton(Html.fromHtml("<font color='#20B30D'>Accept and Continue</font>"),
                        new DismissDialogListener(this));
                builder.setNegativeButton(" Privacy Policy", new WelcomePrivacyPolicyListener(this));
                builder.setPositiveButton(" Terms of services", new WelcomeTermsListener(this));

                // The flag is written before show(), so the dialog appears once even if the user
                // leaves without pressing a button. apply() saves asynchronously.
                SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
                editor.putBoolean("firstStart", false);
                editor.apply();
                builder.show();
            }
            // Shown on every start that has a connection, including the first.
            Toast.makeText(this, "Welcome", Toast.LENGTH_SHORT).show();
        }

        // stop when the app runs under another package name
        if (getPackageName().compareTo(packagePrefix + packageMiddle + packageSuffix) != 0) {
            // throw null raises a NullPointerException, so a mismatched package name crashes
            // onCreate after the ads and dialogs above were already started.
            throw null;
        }

    }

    // Loads an interstitial ad, then opens ActivityFirst
    public void tips(View view) {
        // Each call creates a new interstitial and overwrites the field; the listener receives
        // this activity.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Interstitial));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new FirstScreenInterstitialListener(this))
                .build());
        // ActivityFirst starts at once, without waiting for the interstitial load to finish.
        startActivity(new Intent(this, ActivityFirst.class));
    }

    /**
     * These methods take a View to match the click-handler signature; each starts one screen and
     * leaves this one on the back stack.
     */
    public void dmtod(View view) {
        startActivity(new Intent(this, DialoDolla.class));

    }

    public void dtodm(View view) {
        startActivity(new Intent(this, DolltoDialo.class));
    }

    public void elitpa(View view) {
        startActivity(new Intent(this, Passelito.class));
    }

    @Override
    public void onDestroy() {
        // The null checks matter mainly for the interstitial, which exists only after tips has
        // run.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void playGame(View view) {
        startActivity(new Intent(this, QuiGam.class));
    }

    public void privacy(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Opens the privacy page in whatever app handles ACTION_VIEW for that address.
        intent.setData(Uri.parse("https://policy.example/privacy-policy"));
        startActivity(intent);
    }

    public void share(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The store link ends in the running package name, so it always follows getPackageName.
        intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: http://play.google.com/store/apps/details?id="
                + getPackageName());
        intent.setType("text/plain");
        startActivity(intent);
    }

    public void term(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://policy.example/terms-and-conditions"));
        startActivity(intent);
    }
}
