package com.mivorio.dev149510.app145020;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the screens' dialog 0, the licence agreement.
 */
public final class DialogFactory {
	/**
	 * onCreateDialog(0) builds this once per activity; after that, showDialog(0) shows the same
	 * dialog again.
	 */
	public static Dialog createDialog(Activity activity) {
		// Not cancelable: only Accept or Decline leave it.
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.eula_title)
				.setMessage(R.string.eula_text)
				.setCancelable(false)
				.setPositiveButton(R.string.eula_accept, new EulaAcceptListener(activity))
				.setNegativeButton(R.string.eula_decline, new ExitOnCancelListener(activity))
				.create();
	}
}
