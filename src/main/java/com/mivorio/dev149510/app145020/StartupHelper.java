package com.mivorio.dev149510.app145020;

import android.app.Activity;
import android.preference.PreferenceManager;

/**
 * Shows the licence agreement (dialog 0) on every screen until it has been accepted.
 */
public final class StartupHelper {
	@SuppressWarnings("deprecation")
	public static void init(Activity activity) {
		// EulaAcceptTask stores the key once Accept is pressed.
		if (!PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("accepted_eula", false)) {
			// Runs in each screen's onCreate until the key is true. Dialog 0 comes from
			// onCreateDialog.
			activity.showDialog(0);
		}
	}
}
