/*
 * Turns a click on a dialog button into a call on the FirstScreen given at construction, ignoring
 * which dialog and which button fired.
 */
package app.ads;

import android.content.DialogInterface;

import com.pridalia.elitoboro.Activity.FirstScreen;

/**
 * The welcome dialog's Privacy Policy button: opens the page that FirstScreen's privacy
 * handler opens.
 */
public class WelcomePrivacyPolicyListener implements DialogInterface.OnClickListener
{

    public final FirstScreen screen;

    public @Override
    void onClick(final DialogInterface dialog, final int which)
    {
        // Null goes where a View is expected.
        screen.privacy(null);
    }

    public WelcomePrivacyPolicyListener(final FirstScreen activity)
    {
        screen = activity;
    }
}
