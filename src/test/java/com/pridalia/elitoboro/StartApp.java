/*
 * Boots the app under Robolectric through Host.start, opens FirstScreen with Host.open and prints
 * what launch shows: the window title, each visible button, the latest dialog with its title,
 * message and three button labels, and the latest toast text.
 */
package com.pridalia.elitoboro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pridalia.elitoboro.Activity.FirstScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as its host and prints what the launcher screen shows. Not part
 * of the test run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.start();
        FirstScreen screen = Host.open(FirstScreen.class);
        System.out.println("== " + screen.getTitle());
        printButtons(screen.getWindow().getDecorView());
        // The latest dialog may already be dismissed, so it is printed only while it is still
        // showing.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog: " + shadowOf(dialog).getTitle());
            System.out.println(shadowOf(dialog).getMessage());
            for (int which : new int[]{DialogInterface.BUTTON_NEUTRAL,
                    DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
                System.out.println("[" + dialog.getButton(which).getText().toString().trim() + "]");
            }
        }
        // Prints "null" when no toast has been shown.
        System.out.println("== Toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks the view tree depth first, so buttons print in layout order; a Button is a leaf here,
     * and isShown drops any button inside a hidden ancestor.
     */
    private static void printButtons(View view) {
        if (view instanceof Button && view.isShown()) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
