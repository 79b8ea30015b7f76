/*
 * Finishes FirstScreen when the dialog button it is attached to is pressed; the dialog and which
 * arguments are not used.
 */
package app.ads;

import android.content.DialogInterface;

import com.pridalia.elitoboro.Activity.FirstScreen;

public class FirstScreenExitListener implements DialogInterface.OnClickListener
{

    public final FirstScreen screen;
    
    public @Override
    void onClick(final DialogInterface dialog, final int which)
    {
        screen.finish();
        
    }

    public FirstScreenExitListener (final FirstScreen activity)
    {
        screen = activity;
        
    }
    
}
