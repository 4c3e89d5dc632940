package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Links into the app store that the app is sold through.
 */
public final class StoreUtils {
	public static boolean isAmazon() {
		return StoreType.defaultStore() == StoreType.AMAZON_APP_STORE;
	}

	/**
	 * Opens the store app at storeLink, or webLink in a browser when no store app is installed.
	 */
	public static void openStoreLink(Context context, String storeLink, String webLink) {
		// The store link is tried first; only when no installed activity handles it is the data
		// swapped for the web link, keeping the same action.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink));
		if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty())
			intent.setData(Uri.parse(webLink));
		context.startActivity(intent);
	}
}
