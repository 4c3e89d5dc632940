/*
 * A dialog button listener that cancels the dialog it belongs to.
 */
package com.mivorio.dev149510.app145020;

import android.content.DialogInterface;

final class CancelClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final Pdf1580 owner;

    CancelClickListener(Pdf1580 callback)
    {
        owner = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Cancelling, rather than dismissing, also runs the dialog's OnCancelListener if one is
        // set.
        dialog.cancel();
    }
}
