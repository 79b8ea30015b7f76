/*
 * Robolectric tests for the three converter screens: each types an amount, taps Calculate and
 * reads the result dialog; they also cover the interstitial loaded on every second close of that
 * dialog, and the two remote images whose visibility and tap action come from the config document
 * Host serves.
 */
package com.pridalia.elitoboro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.DialoDollaInterstitialListener;
import app.ads.DolltoDialoInterstitialListener;
import app.ads.PasselitoInterstitialListener;

import com.facebook.ads.AdError;
import com.pridalia.elitoboro.Activity.DialoDolla;
import com.pridalia.elitoboro.Activity.DolltoDialo;
import com.pridalia.elitoboro.Activity.Passelito;
import com.pridalia.elitoboro.Activity.QuiGam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {
    /**
     * The three screens share the same view ids, so most tests loop over them.
     */
    private static final List<Class<? extends Activity>> CONVERTERS =
            Arrays.asList(DialoDolla.class, DolltoDialo.class, Passelito.class);

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Types the amount, taps Calculate and returns the result dialog.
     */
    private static Dialog calculate(Activity converter, String amount) {
        ((EditText) converter.findViewById(R.id.etNumber)).setText(amount);
        converter.findViewById(R.id.btnCalculate).performClick();
        // The latest dialog shown anywhere, or null if none has been shown in this test.
        return ShadowDialog.getLatestDialog();
    }

    private static String result(Class<? extends Activity> converter, String amount) {
        return ((TextView) calculate(Host.open(converter), amount).findViewById(R.id.tv_myresult)).getText().toString();
    }

    @Test
    public void diamondToDollarDividesByAHundred() {
        // 250 / 100 = 2.5, printed as a double.
        assertEquals("Buying This Much DIAMOND Will Cost : 2.5 Dollars", result(DialoDolla.class, "250"));
    }

    @Test
    public void dollarToDiamondMultipliesByAHundred() {
        // 2.5 × 100 = 250.0; the .0 shows the result is formatted as a double.
        assertEquals("Buying This Much Dollars Will Cost : 250.0 DIAMOND", result(DolltoDialo.class, "2.5"));
    }

    @Test
    public void elitePassCostMultipliesByAHundred() {
        // 5 × 100 = 500.0 diamonds.
        assertEquals("Buying This Much ELITE PASS Will Cost : 500.0 DIAMOND", result(Passelito.class, "5"));
    }

    @Test
    public void aBlankOrNonNumericAmountGivesTheToastAndNoDialog() {
        for (Class<? extends Activity> converter : CONVERTERS) {
            // A lone space counts as blank and a lone dot fails to parse; both must give the same
            // toast.
            for (String amount : new String[]{" ", "."}) {
                Activity activity = Host.open(converter);
                // Counted before the tap, since toasts pile up across the loop.
                int toasts = ShadowToast.shownToastCount();
                // Null proves Calculate showed no dialog.
                assertNull(calculate(activity, amount));
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
                assertEquals(activity.getString(R.string.number_tag_required), ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void everySecondCloseLoadsAnInterstitialBehindTheProgressDialog() {
        for (Class<? extends Activity> converter : CONVERTERS) {
            Activity activity = Host.open(converter);
            // Three closes in turn: the first and third (close 0 and 2) show a progress dialog
            // while an interstitial loads, the second shows none.
            for (int close = 0; close < 3; close++) {
                Dialog dialog = calculate(activity, "1");
                // button1 in the result dialog closes it.
                dialog.findViewById(R.id.button1).performClick();
                assertFalse(dialog.isShowing());
                Dialog latest = ShadowDialog.getLatestDialog();
                assertEquals(close % 2 == 0, latest instanceof ProgressDialog && latest.isShowing());
                // Running queued main-thread work lets the load finish, after which the progress
                // dialog must be gone; when none was shown, latest is the already closed result
                // dialog.
                shadowOf(getMainLooper()).idle();
                assertFalse(latest.isShowing());
            }
        }
    }

    @Test
    public void aFailedInterstitialLoadClosesTheProgressDialog() {
        DialoDolla dialoDolla = Host.open(DialoDolla.class);
        dialoDolla.progressDialog.show();
        // Each listener's onError must dismiss its own screen's dialog (Passelito keeps it in
        // loadingDialog, the other two in progressDialog), and it works with a null ad.
        new DialoDollaInterstitialListener(dialoDolla).onError(null, new AdError("no fill"));
        assertFalse(dialoDolla.progressDialog.isShowing());
        DolltoDialo dolltoDialo = Host.open(DolltoDialo.class);
        dolltoDialo.progressDialog.show();
        new DolltoDialoInterstitialListener(dolltoDialo).onError(null, new AdError("no fill"));
        assertFalse(dolltoDialo.progressDialog.isShowing());
        Passelito passelito = Host.open(Passelito.class);
        passelito.loadingDialog.show();
        new PasselitoInterstitialListener(passelito).onError(null, new AdError("no fill"));
        assertFalse(passelito.loadingDialog.isShowing());
    }

    /**
     * Waits for both remote images and asserts each got a drawable; ButtonView1 is the left image
     * and ButtonView2 the right.
     */
    private static ImageView[] loadedImages(Activity converter) throws InterruptedException {
        ImageView left = converter.findViewById(R.id.ButtonView1);
        ImageView right = converter.findViewById(R.id.ButtonView2);
        Host.waitForImages(left, right);
        assertNotNull(left.getDrawable());
        assertNotNull(right.getDrawable());
        return new ImageView[]{left, right};
    }

    @Test
    public void remoteImagesLoadAndATapOpensTheQuiz() throws Exception {
        for (Class<? extends Activity> converter : CONVERTERS) {
            Activity activity = Host.open(converter);
            ImageView[] images = loadedImages(activity);
            // DolltoDialo is tapped on its right image, the others on their left; the tap finishes
            // the converter and starts QuiGam.
            images[converter == DolltoDialo.class ? 1 : 0].performClick();
            assertTrue(activity.isFinishing());
            assertEquals(QuiGam.class.getName(), Host.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void withTogmOneTheImagesLoadButATapStaysPut() throws Exception {
        // togm 1, with both image addresses on the shared server: the images still load, yet no
        // tap finishes the screen or starts anything.
        Host.serveConfig("{\"turnon\": \"1\", \"togm\": \"1\", \"icp\": \"\", \"countup\": \"http://127.0.0.1:"
                + remoteconfig.ConfigServer.PORT + "/countup.png\", \"countdw\": \"http://127.0.0.1:"
                + remoteconfig.ConfigServer.PORT + "/countdw.png\", \"click\": \"\", \"text1\": \"\"}");
        for (Class<? extends Activity> converter : CONVERTERS) {
            Activity activity = Host.open(converter);
            for (ImageView image : loadedImages(activity)) {
                image.performClick();
            }
            assertFalse(activity.isFinishing());
            assertNull(Host.nextStarted());
        }
    }

    @Test
    public void turnonZeroOrNoAnswerHidesTheImages() throws Exception {
        // turnon 0 must hide both images; then a localhost port with nothing expected to listen
        // gives no config at all, which must hide them too.
        Host.serveConfig("{\"turnon\": \"0\", \"togm\": \"0\"}");
        assertImagesHidden();
        // Host.start in the next test sets the address back.
        System.setProperty("remote.config.url", "http://127.0.0.1:1/dia01.json");
        assertImagesHidden();
    }

    private static void assertImagesHidden() {
        for (Class<? extends Activity> converter : CONVERTERS) {
            Activity activity = Host.open(converter);
            // INVISIBLE rather than GONE, so the images keep their space in the layout.
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.ButtonView1).getVisibility());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.ButtonView2).getVisibility());
        }
    }
}
