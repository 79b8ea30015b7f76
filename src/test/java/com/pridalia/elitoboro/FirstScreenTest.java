/*
 * Robolectric tests of the home screen: the first-start welcome dialog and its buttons, the
 * offline dialog, and where each menu button leads. Start-up state lives in the prefs preferences,
 * whose firstStart flag is cleared once the welcome dialog shows, so a second open skips it.
 */
package com.pridalia.elitoboro;

import static android.content.Context.MODE_PRIVATE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {
    /**
     * The test application, for shared preferences and the connectivity service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void onlineStartShowsTheWelcomeDialogOnceAndTheToastEveryTime() {
        Host.open(FirstScreen.class);
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(welcome.isShowing());
        assertEquals("Welcome!", shadowOf(welcome).getTitle().toString());
        // firstStart defaults to true when missing, so false here means the screen wrote it.
        assertFalse(app.getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("firstStart", true));
        assertEquals("Welcome", ShadowToast.getTextOfLatestToast());

        Host.open(FirstScreen.class);
        // Still one dialog in total: the second open shows no welcome.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Two toasts: the Welcome toast shows on every online open.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void offlineStartShowsTheNoInternetDialogWhoseOkClosesTheApp() {
        // No active network makes the screen treat the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        FirstScreen screen = Host.open(FirstScreen.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        // No Welcome toast while offline.
        assertNull(ShadowToast.getTextOfLatestToast());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The OK click's work runs on the main looper, so it must be drained before checking that
        // the screen finished.
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aConnectionOtherThanWifiOrMobileCountsAsOffline() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The active connection is Ethernet and mobile reports disconnected, so only a Wi-Fi or
        // mobile connection counts as online and this one does not.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.DISCONNECTED));
        Host.open(FirstScreen.class);
        assertEquals("No Internet Connection",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void menuButtonsOpenTheirScreensAndPages() {
        FirstScreen screen = Host.open(FirstScreen.class);
        // Button label and the activity class it must start, checked in this order against the
        // next started intent.
        Object[][] screens = {{"Tips", ActivityFirst.class}, {"Diamond to Dollar", DialoDolla.class},
                {"Dollar to Diamond", DolltoDialo.class}, {"Elite Pass", Passelito.class},
                {"Play Quiz", QuiGam.class}};
        for (Object[] entry : screens) {
            // Each click starts exactly one activity, which nextStarted consumes, so the queue
            // stays in step with the list.
            Host.click(screen, (String) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), Host.nextStarted().getComponent().getClassName());
        }
        Host.click(screen, "Privacy Policy");
        assertPage("https://policy.example/privacy-policy", Host.nextStarted());
        Host.click(screen, "Terms of Services");
        assertPage("https://policy.example/terms-and-conditions", Host.nextStarted());
        // Share sends a plain-text ACTION_SEND intent whose text carries the store address.
        Host.click(screen, "Share");
        Intent share = Host.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Hey check out my app at: http://play.google.com/store/apps/details?id=com.pridalia.elitoboro",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void welcomeButtonsCloseTheDialogOrOpenThePages() {
        Host.open(FirstScreen.class);
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button only dismisses: no activity starts.
        welcome.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(welcome.isShowing());
        assertNull(Host.nextStarted());

        // Negative and positive open the same pages as the menu's Privacy Policy and Terms of
        // Services buttons.
        welcome.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertPage("https://policy.example/privacy-policy", Host.nextStarted());
        welcome.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertPage("https://policy.example/terms-and-conditions", Host.nextStarted());
    }

    /**
     * A page opens as an ACTION_VIEW intent whose data is the address.
     */
    private static void assertPage(String address, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }
}
