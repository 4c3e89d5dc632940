/*
 * Starts an email whose address, subject and body come from string resources, passed to
 * IntentHelper.sendEmail.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.content.res.Resources;

public class Email2739
{
	public void runIntent(Context context)
	{
        // Strings are read through the application context, but the caller's context is what
        // IntentHelper receives.
        Context appContext = context.getApplicationContext();
        Resources resources = appContext.getResources();

		IntentHelper.sendEmail(context, resources.getString(R.string.Email2739_address),
				resources.getString(R.string.Email2739_subject),
				resources.getString(R.string.Email2739_text));
	}
}
