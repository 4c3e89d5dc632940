/*
 * Activity that shows one WebView page, with an action bar refresh item that turns into a spinner
 * while pages load. onCreate configures the WebView, then takes its content from an intent extra
 * naming a bundled asset, from saved state, or from a string resource, in that priority. Lifecycle
 * callbacks forward to ActivityHooks, call WebView.onPause and onResume through reflection, and
 * toggle CookieSyncManager syncing. WebViewClientImpl sets showProgress and swaps the refresh
 * item's action view; onCreateOptionsMenu replays that flag, because page loading can begin before
 * the menu exists.
 */
package com.mivorio.dev149510.app145020;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website68005 extends SherlockActivity {
	WebView webView;
	private MenuItem refreshItem;
	/**
	 * Looks up a public no-argument WebView method by name and calls it. Lookup, access and
	 * invocation failures are swallowed, so a platform without the method simply skips the call,
	 * and nothing happens before webView is assigned.
	 */
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
			}
		}
	}

	/**
	 * refreshItem stays null until onCreateOptionsMenu runs, so earlier calls do nothing;
	 * showProgress keeps the state for the later replay.
	 */
	protected final void showProgressIndicator() {
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideProgressIndicator() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}

	/**
	 * -1 means not yet resolved: onCreate reads the style from MenuHelper only in that case, and
	 * onStart reapplies it.
	 */
	int actionBarStyle = -1;
	private int lastIndex = -1;
	boolean pendingFlag = false;
	boolean showProgress = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	@Override
	public void onBackPressed() {
		// ActivityHooks hears of the back press before super handles it.
		ActivityHooks.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.website68005);

		if (actionBarStyle == -1)
			actionBarStyle = MenuHelper.getActionBarStyle(this);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			MenuHelper.setHomeEnabled(actionBar, false);
			MenuHelper.initActionBarStyle(actionBar, actionBarStyle);
		}

		// The CookieSyncManager instance must exist before onResume and onPause fetch it for
		// startSync and stopSync.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		WebChromeClient wc = new ChromeClientImpl();
		webView.setWebChromeClient(wc);

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new WebViewClientImpl());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Web databases are stored under the app's own data directory, built from the package
		// name.
		webView.getSettings().setDatabasePath(
				"/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// Plugin state is set only above API level 7.
		if (Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// All four zoom and viewport settings follow the single zoomEnabled flag, which defaults
		// to true.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		DownloadHandler dh = new DownloadHandler(this);
		webView.setDownloadListener(dh);
		String page = "";
		Intent intent = this.getIntent();
		if (intent != null)
			page = intent
					.getStringExtra("com.mivorio.dev149510.app145020.NAVIGATION_PAGE");
		if (page != null && page.equals("") == false) {
			String url = "file:///android_asset/";
			url += "Website68005" + page;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			// Restores the back/forward history that onSaveInstanceState stored.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(this.getString(R.string.Website68005_webview_content));
		}

		this.findViewById(R.id.contentLayout);

		ActivityHooks.isTrackingReady();
		StartupHelper.init(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
		dialog = super.onCreateDialog(id);
		break;
		}
		return dialog;
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = this.getSupportMenuInflater();
		mi.inflate(R.menu.webview_options_menu, menu);
		mi.inflate(R.menu.default_options_menu, menu);
		// The refresh item is kept for the spinner; if a load started before the menu existed,
		// showProgress brings the spinner back now.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgress)
			showProgressIndicator();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		// Hooks run before the WebView is destroyed and before super.onDestroy.
		ActivityHooks.onActivityDestroyed();
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		// If it wasn't the Back key or there's no web page history, bubble up
		// to the default system behavior
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bProcessed = true;
		// Refresh is consumed here and returns true. Other items go to MenuHelper first and reach
		// super only when MenuHelper does not handle them.
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null)
				webView.reload();
			break;
		default:
			if (!MenuHelper.handleOptionsItem(this, item))
				bProcessed = super.onOptionsItemSelected(item);
			break;
		}
		return bProcessed;
	}

	@Override
	protected void onPause() {
		// Pause order: pending work is flushed and hooks are notified, then super runs, then the
		// WebView is paused and cookie syncing stops. onResume makes the opposite calls, with the
		// hooks last.
		ActivityHooks.flushPending();
		ActivityHooks.onActivityPaused();
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityHooks.onActivityResumed(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// WebView history goes into the same bundle that onCreate later passes to restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.isAdsDisabled();
		// Reapplies the style resolved in onCreate each time the activity becomes visible.
		MenuHelper.applyActionBarStyle(getSupportActionBar(), actionBarStyle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onActivityStopped();
	}

	private class ChromeClientImpl extends WebChromeClient {
	}

	/**
	 * Shows the progress indicator on the refresh item while a page loads.
	 */
	private class WebViewClientImpl extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Both the flag and the indicator change, so the state survives until the menu is
			// created.
			showProgress = true;
			showProgressIndicator();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			showProgress = false;
			hideProgressIndicator();
		}
	}
}
