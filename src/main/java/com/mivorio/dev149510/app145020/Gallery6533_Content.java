/*
 * Pages through full-size photos supplied by PhotoPagerAdapter, starting at the index_position
 * extra on first launch. A single visible flag for the caption panels is shared by all pages and
 * survives recreation through the saved state. Each touch-down first points PhotoImageHolder at
 * the current page's photo view, then dispatches the event. A wallpaper-change receiver is
 * registered in onCreate and unregistered in onDestroy. The menu, licence dialog and lifecycle
 * hooks follow About10994.
 */
package com.mivorio.dev149510.app145020;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Pages through the photos full size, each with its title and caption in a sliding panel. A tap
 * on the photo hides or shows the panel on every page.
 */
public class Gallery6533_Content extends SherlockFragmentActivity {
	/**
	 * One flag for every page's caption panel, flipped by toggleCaption and saved under the
	 * "visible" key.
	 */
	boolean visible = true;
	ImageLoader imageLoader;
	/**
	 * Only cleared through clearSettingWallpaper.
	 */
	boolean settingWallpaper = false;
	int actionBarStyle = -1;

	private final ContentWallpaperReceiver wallpaperReceiver = new ContentWallpaperReceiver(this, (byte) 0);
	private PhotoViewPager pager;
	private PhotoPagerAdapter adapter;
	private PhotoImageHolder imageHolder;

	static void clearSettingWallpaper(Gallery6533_Content content) {
		content.settingWallpaper = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery6533_content);
		// Registered here and unregistered in onDestroy.
		registerReceiver(wallpaperReceiver, new IntentFilter("android.intent.action.WALLPAPER_CHANGED"));

		if (actionBarStyle == -1)
			actionBarStyle = MenuHelper.getActionBarStyle(this);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			MenuHelper.setHomeEnabled(actionBar, false);
			MenuHelper.initActionBarStyle(actionBar, actionBarStyle);
		}

		// Restores the caption choice, keeping the current true when the key is absent.
		if (savedInstanceState != null)
			visible = savedInstanceState.getBoolean("visible", visible);
		imageLoader = ImageLoader.create(this);
		pager = (PhotoViewPager) findViewById(R.id.pager);
		imageHolder = new PhotoImageHolder(pager);
		adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
		// A page restored from a state saved before the last tap gets the current choice.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Applies the shared flag without animation, so a newly selected page matches the
				// others.
				setCaptionsVisible(false);
			}
		});
		// Only on first launch; a recreated pager keeps its own restored position.
		if (savedInstanceState == null)
			pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));

		ActivityHooks.isTrackingReady();
		StartupHelper.init(this);
	}

	/**
	 * The photo's click (a single tap): hides or shows the caption panel on every page.
	 */
	public void toggleCaption(View view) {
		visible = !visible;
		// The flag is flipped first, then pushed to every page with animation.
		setCaptionsVisible(true);
	}

	private void setCaptionsVisible(boolean animate) {
		// Pages whose fragment does not exist yet return null and are skipped.
		for (int i = 0; i < adapter.getCount(); i++) {
			Fragment fragment = adapter.getFragment(i);
			if (fragment != null)
				((PhotoViewerFragment) fragment).setCaptionVisible(visible, animate);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Each gesture starts by telling the pager which photo is the current one.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The previous photo is hidden before the holder is pointed at the current page's
			// photo.
			imageHolder.hideImage();
			Fragment fragment = adapter.getFragment(pager.getCurrentItem());
			// The holder gets null when the current page's fragment is not created yet.
			imageHolder.setImage(fragment != null ? ((PhotoViewerFragment) fragment).getPhotoView() : null);
			imageHolder.showImage();
		}
		// Every event is still dispatched normally; the set-up above only adds to a gesture's
		// start.
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Same key that onCreate reads back.
		outState.putBoolean("visible", visible);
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
		return MenuHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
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
		// Pairs with the registration in onCreate.
		unregisterReceiver(wallpaperReceiver);
	}
}
