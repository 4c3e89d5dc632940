/*
 * Dialog button handler that cancels the dialog and then finishes the owning activity, so choosing
 * this button leaves the screen.
 */
package com.mivorio.dev149510.app145020;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitOnCancelListener implements DialogInterface.OnClickListener {
    final Activity activity;

    ExitOnCancelListener(Activity activity1) {
        super();
        activity = activity1;
    }

    @Override
	public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
        activity.finish();
    }
}
