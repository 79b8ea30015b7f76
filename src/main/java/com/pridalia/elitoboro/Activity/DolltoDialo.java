/*
 * Converts an entered dollar amount to DIAMOND by multiplying by 100 and shows the figure in a
 * custom dialog. onCreate loads a native banner and wires the convert button. It then runs
 * RemoteConfigTask synchronously and uses its turnOn and toggle flags to decide whether two image
 * buttons show remote images and whether tapping them opens QuiGam. Each click builds a fresh
 * dialog whose button is handled by DolltoDialoClickListener, and onDestroy releases the banner
 * and any interstitial.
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

import app.ads.DolltoDialoClickListener;
import app.ads.DolltoDialoNativeBannerListener;
import app.storage.RemoteConfigTask;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.pridalia.elitoboro.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.concurrent.ExecutionException;

public class DolltoDialo extends AppCompatActivity {

    public Button convertButton;
    public EditText amountInput;
    public double result;
    public ProgressDialog progressDialog;
    public String inputText;
    public TextView resultText;
    public TextView dialogTitle;
    public Double amount;
    public int counter = 0;
    public ImageView leftImage, rightImage;
    public InterstitialAd interstitialAd;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bannerLayout;
    public final Context context = this;
    public final String tag = FirstScreen.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dolltodialo);

        convertButton = findViewById(R.id.btnCalculate);
        amountInput = findViewById(R.id.etNumber);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Assigned unconditionally here, so onDestroy can destroy it without checking for null.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_NativeBanner));
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(new DolltoDialoNativeBannerListener(this))
                        .build());

        convertButton.setOnClickListener(
                new Button.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        inputText = amountInput.getText().toString();
                        // A blank or whitespace-only entry only triggers the required-number
                        // toast; no dialog is built.
                        if (inputText.trim().equals("") || inputText.trim() == null) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    getResources().getString(R.string.number_tag_required),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        } else {

                            // Non-numeric text such as "12a" reaches the catch. The return leaves
                            // result as it was and skips the dialog. Double.parseDouble also
                            // accepts forms like "1e3" and ignores surrounding spaces.
                            try {
                                amount = Double.parseDouble(amountInput.getText().toString());
                            } catch (NumberFormatException e) {
                                Toast.makeText(
                                        getApplicationContext(),
                                        getResources().getString(R.string.number_tag_required),
                                        Toast.LENGTH_SHORT)
                                        .show();
                                return;
                            }

                            // Example: 2.5 gives 250.0 and 0.01 gives 1.0. String concatenation
                            // prints the double with its decimal part, so whole results still end
                            // in ".0".
                            result = amount * 100;
                            // A new Dialog is made on every click, and resultText and dialogTitle
                            // are rebound to its views each time.
                            final Dialog dialog = new Dialog(context);
                            // Include custom_dialog.xml layout
                            dialog.setContentView(R.layout.custom_dialog);
                            Button button1 = dialog.findViewById(R.id.button1);
                            resultText = dialog.findViewById(R.id.tv_myresult);
                            dialogTitle = dialog.findViewById(R.id.textDialog);

                            dialogTitle.setText("Dollar To DIAMOND Cost");
                            resultText.setText("Buying This Much Dollars Will Cost : " + result + " DIAMOND");


                            // The listener gets this activity and the dialog it belongs to, so it
                            // acts on that dialog.
                            button1.setOnClickListener(new DolltoDialoClickListener(DolltoDialo.this, dialog));
                            dialog.show();
                        }
                    }
                });

        RemoteConfigTask remoteConfigTask = new RemoteConfigTask();

        try {
            // get() holds onCreate on the main thread until the task completes, so the flags are
            // read only after it has run. If the task is interrupted or fails, the trace is
            // printed and the flags keep whatever values the task object holds.
            remoteConfigTask.execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }


        // turnOn: load both remote images
        if (remoteConfigTask.turnOn == true) {
            // Here the remote images are shown but tapping them does nothing.
            if (remoteConfigTask.toggle == true) {
                leftImage = findViewById(R.id.ButtonView1);
                Picasso.get()
                        .load(remoteConfigTask.countUp)
                        .into(leftImage, null);

                rightImage = findViewById(R.id.ButtonView2);
                Picasso.get()
                        .load(remoteConfigTask.countDown)
                        .into(rightImage, null);

            }

            // toggle==false: the images also open the quiz when tapped
            if (remoteConfigTask.toggle == false) {
                leftImage = findViewById(R.id.ButtonView1);
                Picasso.get()
                        .load(remoteConfigTask.countUp)
                        .into(leftImage, null);

                rightImage = findViewById(R.id.ButtonView2);
                Picasso.get()
                        .load(remoteConfigTask.countDown)
                        .into(rightImage, null);
                // These are the views already bound to leftImage and rightImage, fetched again as
                // ImageButton to attach click listeners.
                ImageButton leftView = findViewById(R.id.ButtonView1);
                ImageButton rightView = findViewById(R.id.ButtonView2);


                leftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), QuiGam.class);
                        // finish() runs first, so this screen leaves the back stack and Back from
                        // QuiGam skips it.
                        finish();
                        startActivity(intent);

                    }

                });
                rightView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), QuiGam.class);
                        finish();
                        startActivity(intent);

                    }

                });
            }


        }
        // Evaluated independently of the block above. INVISIBLE hides both images but keeps their
        // layout space.
        if (remoteConfigTask.turnOn == false) {
            leftImage = findViewById(R.id.ButtonView1);
            leftImage.setVisibility(View.INVISIBLE);
            rightImage = findViewById(R.id.ButtonView2);
            rightImage.setVisibility(View.INVISIBLE);


        }
    }

    @Override
    public void onBackPressed() {
        // Back just closes this screen.
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // No null check is needed: onCreate always creates this ad.
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
