package com.mivorio.dev149510.app145020;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar set-up and the options menu (default_options_menu) that every screen shares.
 */
public final class MenuHelper {
	/**
	 * A bitmask of ActionBar display options taken from the resources.
	 */
	public static int getActionBarStyle(Context context) {
		return context.getResources().getInteger(R.integer.action_bar_display_options);
	}

	public static void setHomeEnabled(ActionBar actionBar, boolean enabled) {
		actionBar.setDisplayHomeAsUpEnabled(enabled);
	}

	public static void initActionBarStyle(ActionBar actionBar, int style) {
		// Only the style's own options are switched on; home-as-up stays as set.
		actionBar.setDisplayOptions(style, style);
	}

	/**
	 * Tolerates a screen without an action bar, since onStart passes getSupportActionBar()
	 * straight in.
	 */
	public static void applyActionBarStyle(ActionBar actionBar, int style) {
		if (actionBar != null)
			initActionBarStyle(actionBar, style);
	}

	/**
	 * Runs the shared menu's items; false for any other item, which the screen then handles.
	 */
	public static boolean handleOptionsItem(Activity activity, MenuItem item) {
		switch (item.getItemId()) {
		// Each item starts its screen anew, even when it is the screen already shown.
		case R.id.menu_gallery:
			activity.startActivity(new Intent(activity, Gallery6533.class));
			return true;
		case R.id.menu_website:
			activity.startActivity(new Intent(activity, Website68005.class));
			return true;
		case R.id.menu_about:
			activity.startActivity(new Intent(activity, About10994.class));
			return true;
		case R.id.menu_pdf:
			// A new helper instance on each tap.
			new Pdf1580().runIntent(activity);
			return true;
		case R.id.menu_email:
			new Email2739().runIntent(activity);
			return true;
		case R.id.menu_call:
			new Call1769().runIntent(activity);
			return true;
		default:
			return false;
		}
	}
}
