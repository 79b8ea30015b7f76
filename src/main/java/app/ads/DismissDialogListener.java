/*
 * Closes whichever dialog its button belongs to; the FirstScreen passed to the constructor is not
 * stored.
 */
package app.ads;

import android.content.DialogInterface;

import com.pridalia.elitoboro.Activity.FirstScreen;

public class DismissDialogListener implements DialogInterface.OnClickListener
{
    public @Override
    void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
        
    }

    public DismissDialogListener(final FirstScreen activity)
    {
        
    }
}
