/*
 * Turns a typed number into a diamond cost shown in a dialog, and also shows a native banner ad
 * and two image buttons driven by remote config. onCreate does all the setup in order: it wires
 * the views, prepares the loading dialog, starts the banner load and attaches the calculate
 * handler. It then blocks until RemoteConfigTask finishes and uses its turnOn, toggle, countUp and
 * countDown fields to decide whether the image buttons are shown. Only when toggle is false do the
 * buttons get click handlers, and these open the quiz screen.
 */
package com.pridalia.elitoboro.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.PasselitoBannerAdListener;
import app.ads.PasselitoClickListener;
import app.storage.RemoteConfigTask;

import com.pridalia.elitoboro.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.squareup.picasso.Picasso;

import java.util.concurrent.ExecutionException;

public class Passelito extends AppCompatActivity
{
    /**
     * onDestroy releases this ad only when it is non-null.
     */
    public InterstitialAd interstitialAd;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bannerLayout;
    public ImageView buttonView1;
    public ImageView buttonView2;
    public ProgressDialog loadingDialog;
    public int counter = 0;

    public String inputText;
    public EditText numberInput;
    public Button calculateButton;
    public Double number;
    /**
     * Always number times 100; it is recomputed on every valid click.
     */
    public double diamondCost;
    public final Context context = this;
    public TextView resultText;
    public TextView dialogTitle;
    public final String tag = FirstScreen.class.getSimpleName();


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passelito);


        calculateButton = findViewById(R.id.btnCalculate);
        numberInput = findViewById(R.id.etNumber);

        //Progress Dialog overlay for ads
        loadingDialog = new ProgressDialog(this);         // Progress Dialog
        loadingDialog.setMessage("Ads Loading Please Wait....");
        // Neither back nor a touch outside can dismiss this dialog, so any code that shows it must
        // also dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);


        // Request an ad
        nativeBannerAd = new NativeBannerAd(this, getResources().
                                                          getString(R.string.FB_NativeBanner));
        // The listener is handed this activity, and the banner's load callbacks are handled there
        // rather than in this class.
        PasselitoBannerAdListener nativeAdListener = new PasselitoBannerAdListener(this);


        // Load the native banner ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

        calculateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                inputText = numberInput.getText().toString();

                // Input that is blank or only whitespace gets the required-number toast and no
                // dialog.
                if (inputText.trim().equals("") || inputText.trim() == null)
                {
                    Toast.makeText(getApplicationContext(), getResources().
                            getString(R.string.number_tag_required), Toast.LENGTH_SHORT).show();
                } else
                {
                    // Text that does not parse as a number gets the same toast instead of a result.
                    try
                    {
                        // Leading and trailing whitespace is accepted, and forms such as "2.5" or
                        // "1e2" parse; text such as "abc" throws and goes to the catch.
                        number = Double.parseDouble(numberInput.getText().toString());
                    } catch (NumberFormatException e)
                    {
                        Toast.makeText(getApplicationContext(), getResources().
                                getString(R.string.number_tag_required), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Example: input 2.5 gives 250.0, and string concatenation later prints it as
                    // "250.0".
                    diamondCost = number * 100;

                    // custom dialog
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.custom_dialog);

                    Button button1 = dialog.findViewById(R.id.button1);
                    resultText = dialog.findViewById(R.id.tv_myresult);
                    dialogTitle = dialog.findViewById(R.id.textDialog);
                    dialogTitle.setText("Dollar To DIAMOND Cost");
                    resultText.setText("Buying This Much ELITE PASS Will Cost : " + diamondCost + " DIAMOND");

                    // The dialog's button is handled by PasselitoClickListener, which receives
                    // both this activity and the dialog.
                    button1.setOnClickListener(new PasselitoClickListener(Passelito.this, dialog));
                    dialog.show();
                }
            }
        });


        // Load the config values synchronously
        RemoteConfigTask remoteConfig = new RemoteConfigTask();
        try
        {
            // get() holds onCreate until the task completes. On interruption or task failure the
            // trace is printed and execution continues with whatever the task's fields then hold.
            remoteConfig.execute().get();
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        } catch (ExecutionException e)
        {
            e.printStackTrace();
        }


        // Show or hide the image buttons depending on the config values
        if (remoteConfig.turnOn)
        {

            // Both branches load the countUp and countDown images through Picasso, but only the
            // false branch attaches click handlers.
            if (remoteConfig.toggle)
            {
                buttonView1 = findViewById(R.id.ButtonView1);
                Picasso.get().load(remoteConfig.countUp).into(buttonView1, null);
                buttonView2 = findViewById(R.id.ButtonView2);
                Picasso.get().load(remoteConfig.countDown).into(buttonView2, null);
            }

            else if (!remoteConfig.toggle)
            {
                buttonView1 = findViewById(R.id.ButtonView1);
                Picasso.get().load(remoteConfig.countUp).into(buttonView1, null);
                buttonView2 = findViewById(R.id.ButtonView2);
                Picasso.get().load(remoteConfig.countDown).into(buttonView2, null);

                // The same ids are looked up again as ImageButton so listeners can be set; the
                // views at these ids must be ImageButtons, or the assignment throws
                // ClassCastException.
                final ImageButton buttonview1 = findViewById(R.id.ButtonView1);
                final ImageButton buttonview2 = findViewById(R.id.ButtonView2);
                buttonview1.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The screen finishes before the quiz starts, so back from the quiz does
                        // not return here.
                        Intent intent = new Intent(getApplicationContext(), QuiGam.class);
                        finish();
                        startActivity(intent);
                    }
                });

                buttonview2.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(getApplicationContext(), QuiGam.class);
                        Passelito.this.finish();
                        startActivity(intent);
                    }
                });
            }

        }

        // When turnOn is false both buttons are hidden with INVISIBLE, so they still keep their
        // space in the layout.
        if (!remoteConfig.turnOn)
        {
            buttonView1 = findViewById(R.id.ButtonView1);
            buttonView1.setVisibility(View.INVISIBLE);
            buttonView2 = findViewById(R.id.ButtonView2);
            buttonView2.setVisibility(View.INVISIBLE);
        }
    }








    @Override
    public void onBackPressed()
    {
        // Calls finish() directly instead of super.onBackPressed(), so back closes this screen
        // without the default back handling.
        super.finish();
    }



    @Override
    public void onDestroy()
    {
        // Destroy an ad
        if (interstitialAd != null)
        {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }
}
