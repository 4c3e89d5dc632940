/*
 * Dialog button handler that records EULA acceptance in the background, then closes the dialog.
 */
package com.mivorio.dev149510.app145020;

import android.app.Activity;
import android.content.DialogInterface;

final class EulaAcceptListener implements android.content.DialogInterface.OnClickListener {
    final Activity activity;

    EulaAcceptListener(Activity activity1) {
        super();
        activity = activity1;
    }

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
        (new EulaAcceptTask(activity)).execute(new Void[0]);
        // Dismissal does not wait for the task, so the preference may still be unwritten when the
        // dialog closes.
        dialog.dismiss();
    }
}
