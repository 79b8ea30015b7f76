/*
 * Converts an entered DIAMOND amount to dollars by dividing by 100 and shows the figure in a
 * custom dialog. onCreate loads a native banner and wires the convert button. It then runs
 * RemoteConfigTask synchronously and uses its turnOn and toggle flags to decide whether two image
 * buttons show remote images and whether tapping them opens QuiGam. Each click builds a fresh
 * dialog whose button is handled by DialoDollaClickListener, and onDestroy releases the banner and
 * any interstitial.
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

import app.ads.DialoDollaClickListener;
import app.ads.DialoDollaNativeBannerListener;
import app.storage.RemoteConfigTask;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.pridalia.elitoboro.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.concurrent.ExecutionException;

public class DialoDolla extends AppCompatActivity {

    public Button convertButton;

    public EditText amountInput;
    public double result;
    public ProgressDialog progressDialog;
    public String inputText;
    public Double amount;
    public TextView resultText;
    public TextView dialogTitle;
    public ImageView leftImage, rightImage;
    public int counter = 0;
    public InterstitialAd interstitialAd;
    public final Context context = this;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout bannerLayout;
    public final String tag = FirstScreen.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialodolla);

        convertButton = findViewById(R.id.btnCalculate);
        amountInput = findViewById(R.id.etNumber);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Assigned unconditionally here, which is what lets onDestroy destroy it without a null
        // check.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_NativeBanner));
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(new DialoDollaNativeBannerListener(this))
                        .build());

        convertButton.setOnClickListener(
                new Button.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        inputText = amountInput.getText().toString();
                        // A blank or whitespace-only entry only shows the required-number toast;
                        // no dialog opens.
                        if (inputText.trim().equals("") || inputText.trim() == null) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    getResources().getString(R.string.number_tag_required),
                                    Toast.LENGTH_SHORT)
                                    .show();
                        } else {

                            // Text that is not blank but still not a number, such as "12a",
                            // reaches the catch. The return leaves result unchanged and skips the
                            // dialog. Double.parseDouble also accepts forms like "1e3" and ignores
                            // leading and trailing spaces.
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

                            // Example: 250 gives 2.5 and 1 gives 0.01. The double is printed by
                            // string concatenation, so an input of 100 shows as "1.0".
                            result = amount / 100;


                            // A new Dialog is built on each click, and resultText and dialogTitle
                            // are rebound to that dialog's views each time.
                            final Dialog dialog = new Dialog(context);
                            // Include custom_dialog.xml layout
                            dialog.setContentView(R.layout.custom_dialog);
                            Button button1 = dialog.findViewById(R.id.button1);
                            resultText = dialog.findViewById(R.id.tv_myresult);
                            dialogTitle = dialog.findViewById(R.id.textDialog);

                            dialogTitle.setText("DIAMOND To Dollar Cost");
                            resultText.setText("Buying This Much DIAMOND Will Cost : " + result + " Dollars");


                            // The listener receives both this activity and the dialog, so it acts
                            // on the dialog it was created with.
                            button1.setOnClickListener(new DialoDollaClickListener(DialoDolla.this, dialog));
                            dialog.show();
                        }
                    }
                });
        RemoteConfigTask remoteConfigTask = new RemoteConfigTask();

        try {
            // get() blocks onCreate on the main thread until the task ends, so the flags below are
            // read only after it has run. On interruption or failure the stack trace is printed
            // and the flags keep whatever values the task object holds.
            remoteConfigTask.execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }


        // turnOn: load both remote images
        if (remoteConfigTask.turnOn == true) {
            // In this branch the images are loaded but get no click behaviour.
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
                // These are the same views as leftImage and rightImage, looked up again with the
                // ImageButton type so listeners can be attached.
                ImageButton leftView = findViewById(R.id.ButtonView1);
                ImageButton rightView = findViewById(R.id.ButtonView2);


                leftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), QuiGam.class);
                        // Calling finish() before startActivity closes this screen, so Back from
                        // QuiGam does not return here.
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
        // Checked separately from the block above. INVISIBLE hides both images but keeps the space
        // they take in the layout.
        if (remoteConfigTask.turnOn == false) {
            leftImage = findViewById(R.id.ButtonView1);
            leftImage.setVisibility(View.INVISIBLE);
            rightImage = findViewById(R.id.ButtonView2);
            rightImage.setVisibility(View.INVISIBLE);


        }


    }
    @Override
    public void onBackPressed() {

        // Back simply closes this screen.
        super.finish();
    }
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Needs no null check because onCreate always creates the native banner.
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
