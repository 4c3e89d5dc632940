/*
 * Sets up the about screen by inflating its layout and applying the action bar display options
 * read from resources. It attaches a listener carrying its URL to each of the two link views, and
 * through StartupHelper shows the licence dialog while it has not been accepted. The options menu
 * and lifecycle callbacks forward to MenuHelper and ActivityHooks in the same order
 * Gallery6533_Content uses.
 */
package com.mivorio.dev149510.app145020;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The about text, its picture and its links; a tap on a link opens it.
 */
public class About10994 extends SherlockActivity {
	/**
	 * -1 means not read yet; onCreate fills it from the action_bar_display_options integer
	 * resource, and onStart applies it again.
	 */
	int actionBarStyle = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about10994);

		if (actionBarStyle == -1)
			actionBarStyle = MenuHelper.getActionBarStyle(this);
		ActionBar actionBar = getSupportActionBar();
		// Action bar set-up is skipped when there is no action bar; onStart's helper does the same
		// null check.
		if (actionBar != null) {
			MenuHelper.setHomeEnabled(actionBar, false);
			MenuHelper.initActionBarStyle(actionBar, actionBarStyle);
		}

		findViewById(R.id.about_link_website).setOnClickListener(
				new AboutLinkListener(this, getString(R.string.about_link_website_url)));
		findViewById(R.id.about_link_privacy).setOnClickListener(
				new AboutLinkListener(this, getString(R.string.about_link_privacy_url)));

		ActivityHooks.isTrackingReady();
		// Shows dialog 0 when accepted_eula is false; onCreateDialog below builds that dialog.
		StartupHelper.init(this);
	}

	/**
	 * startActivity throws ActivityNotFoundException when no app can view the URL, and nothing
	 * here catches it.
	 */
	void openUrl(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return id == 0 ? DialogFactory.createDialog(this) : super.onCreateDialog(id);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The shared handler returns false for items outside the shared menu, so the base class
		// then handles them.
		return MenuHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// The hook runs before super, which by default finishes the activity.
		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.isAdsDisabled();
		MenuHelper.applyActionBarStyle(getSupportActionBar(), actionBarStyle);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityHooks.onActivityResumed(this);
	}

	@Override
	protected void onPause() {
		// Pending work is flushed before the pause hook and before super.onPause.
		ActivityHooks.flushPending();
		ActivityHooks.onActivityPaused();
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onActivityStopped();
	}

	@Override
	protected void onDestroy() {
		ActivityHooks.onActivityDestroyed();
		super.onDestroy();
	}
}
