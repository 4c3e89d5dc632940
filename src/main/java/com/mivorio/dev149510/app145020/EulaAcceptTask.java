/*
 * AsyncTask that stores EULA acceptance in the app's default shared preferences.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

final class EulaAcceptTask extends AsyncTask {
    final Context context;

    EulaAcceptTask(Context context1) {
        super();
        context = context1;
    }

    @Override
	protected final Object doInBackground(Object aobj[]) {
        // commit() writes synchronously, which is acceptable here because doInBackground runs off
        // the UI thread.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("accepted_eula", true).commit();
        return null;
    }
}
