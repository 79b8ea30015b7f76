/*
 * Turns a click on a dialog button into FirstScreen's term handler, ignoring which dialog and
 * which button fired.
 */
package app.ads;

import android.content.DialogInterface;

import com.pridalia.elitoboro.Activity.FirstScreen;

/**
 * The welcome dialog's Terms of services button: opens the page that FirstScreen's term
 * handler opens.
 */
public class WelcomeTermsListener implements DialogInterface.OnClickListener
{

    public final FirstScreen screen;

    public @Override
    void onClick(final DialogInterface dialog, final int which)
    {
        // Null goes where a View is expected.
        screen.term(null);
    }

    public WelcomeTermsListener(final FirstScreen activity)
    {
        screen = activity;
    }
}
