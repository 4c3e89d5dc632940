/*
 * Builds and starts implicit intents for mailto and tel URIs; neither catches
 * ActivityNotFoundException when no app handles them.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the email and dialler apps.
 */
public final class IntentHelper {
	public static void sendEmail(Context context, String address, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
		// EXTRA_EMAIL takes an array of addresses.
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(intent);
	}

	public static void dialNumber(Context context, String number) {
		// ACTION_DIAL only opens the dialler with the number filled in and needs no call
		// permission.
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}
}
