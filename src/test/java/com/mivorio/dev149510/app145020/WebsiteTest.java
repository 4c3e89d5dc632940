/*
 * Checks Website68005's WebView through ShadowWebView. It covers the first URL loaded, the refresh
 * item, the progress driven by the WebViewClient's start and finish callbacks, download hand-off,
 * a bundled page chosen by an intent extra, history kept across recreation, and the back key.
 */
package com.mivorio.dev149510.app145020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job 6: the web page screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {
	@Test
	public void loadsRefreshesShowsProgressAndHandsOnDownloads() {
		Website68005 site = Screens.launch(Website68005.class, null);
		// The shadow records the loads, reloads and goBack calls that the asserts read.
		ShadowWebView web = shadowOf(site.webView);
		assertEquals("https://www.example.com/", web.getLastLoadedUrl());

		shadowOf(site).clickMenuItem(R.id.refresh);
		assertEquals(1, web.getReloadInvocations());

		// The test fills its own menu through onCreatePanelMenu so it holds the refresh item whose
		// action view shows progress.
		Menu menu = new MenuBuilder(site);
		site.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		MenuItem refresh = menu.findItem(R.id.refresh);
		// onPageStarted must set showProgress and give refresh an action view; onPageFinished
		// clears both.
		web.getWebViewClient().onPageStarted(site.webView, "https://www.example.com/", null);
		assertTrue(site.showProgress);
		assertNotNull(refresh.getActionView());
		web.getWebViewClient().onPageFinished(site.webView, "https://www.example.com/");
		assertFalse(site.showProgress);
		assertNull(refresh.getActionView());

		// A download is handed to another app as ACTION_VIEW on the download URL.
		web.getDownloadListener().onDownloadStart("https://www.example.com/a.zip", "agent", "", "application/zip", 10);
		Intent download = shadowOf(site).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("https://www.example.com/a.zip", download.getDataString());
	}

	@Test
	public void bundledPageAndRestoredState() {
		Intent intent = new Intent().putExtra("com.mivorio.dev149510.app145020.NAVIGATION_PAGE", "/index.html");
		Website68005 site = Screens.launch(Website68005.class, intent);
		assertEquals("file:///android_asset/Website68005/index.html", shadowOf(site.webView).getLastLoadedUrl());

		ActivityController<Website68005> controller = Robolectric.buildActivity(Website68005.class).setup();
		// recreate saves and restores the WebView's state, so the pushed entry must be current in
		// the new WebView.
		shadowOf(controller.get().webView).pushEntryToHistory("https://www.example.com/page");
		WebView restored = controller.recreate().get().webView;
		assertEquals("https://www.example.com/page", restored.copyBackForwardList().getCurrentItem().getUrl());
	}

	@Test
	public void backGoesThroughHistoryThenLeaves() {
		Website68005 site = Screens.launch(Website68005.class, null);
		ShadowWebView web = shadowOf(site.webView);
		web.setCanGoBack(true);
		// With history, the back key is consumed: goBack runs once and the screen stays open.
		assertTrue(site.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(site.isFinishing());

		web.setCanGoBack(false);
		// Without history, the full down and up pair reaches the default back handling, which
		// finishes the screen while goBack stays at one call.
		site.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		site.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, web.getGoBackInvocations());
		assertTrue(site.isFinishing());
	}
}
