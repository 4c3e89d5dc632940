/*
 * Dials a fixed number through IntentHelper when runIntent runs.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;

public class Call1769
{
	public void runIntent(Context context)
	{
		IntentHelper.dialNumber(context, "+15555550123");
	}
}
