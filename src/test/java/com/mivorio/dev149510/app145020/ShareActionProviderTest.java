/*
 * Tests ShareActionProvider against fake sharing apps, all registered for one text/plain
 * ACTION_SEND intent. It reads the menus the provider builds, the intents it starts and the
 * history file it writes. setUp opens About10994 past the agreement so the provider has an
 * activity, and provider() names the history file before recording the intent. The tests cover: at
 * most four apps in the menu before a see-all sub-menu, a chosen app moving to the front, the
 * order being read back from the file, and a truncated file counting as no history.
 */
package com.mivorio.dev149510.app145020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareActionProviderTest {
	private Activity activity;
	/**
	 * addResolveInfoForIntent ties the fake apps to this exact intent, so the provider finds them
	 * only when it resolves it.
	 */
	private final Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Hello");

	@Before
	public void setUp() {
		activity = Screens.launch(About10994.class, null);
	}

	/**
	 * from is inclusive and to is exclusive: addApps(0, 6) adds App 0 to App 5. Each app i has
	 * package app{i} and activity app{i}.Share.
	 */
	private void addApps(int from, int to) {
		for (int i = from; i < to; i++) {
			ResolveInfo info = new ResolveInfo();
			info.nonLocalizedLabel = "App " + i;
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = "app" + i;
			info.activityInfo.name = "app" + i + ".Share";
			info.activityInfo.applicationInfo = new ApplicationInfo();
			info.activityInfo.applicationInfo.packageName = "app" + i;
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(share, info);
		}
	}

	private ShareActionProvider provider(String historyFile) {
		ShareActionProvider provider = new ShareActionProvider(activity);
		provider.setShareHistoryFile(historyFile);
		provider.recordShareIntent(share);
		return provider;
	}

	/**
	 * A new MenuBuilder for each call keeps items from an earlier prepare out of the result.
	 */
	private SubMenu prepare(ShareActionProvider provider) {
		SubMenu menu = new MenuBuilder(activity).addSubMenu("Share");
		provider.onPrepareSubMenu(menu);
		return menu;
	}

	private static String titles(SubMenu menu) {
		String[] titles = new String[menu.size()];
		for (int i = 0; i < titles.length; i++)
			titles[i] = menu.getItem(i).getTitle().toString();
		return Arrays.toString(titles);
	}

	@Test
	public void sharesWithTheChosenAppAndListsItFirstNextTime() throws Exception {
		addApps(0, 6);
		ShareActionProvider provider = provider("share_history.xml");
		SubMenu menu = prepare(provider);
		// With six apps, the menu lists the first four and then see-all at index 4, whose sub-menu
		// lists all six.
		assertEquals("[App 0, App 1, App 2, App 3, " + activity.getString(R.string.abs__activity_chooser_view_see_all) + "]", titles(menu));
		assertEquals("[App 0, App 1, App 2, App 3, App 4, App 5]", titles(menu.getItem(4).getSubMenu()));

		// Item ids are positions in the current order, so id 5 picks App 5. The started intent
		// must name that app's component and keep the shared text.
		menu.getItem(4).getSubMenu().performIdentifierAction(5, 0);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("app5/app5.Share", started.getComponent().flattenToString());
		assertEquals("Hello", started.getStringExtra(Intent.EXTRA_TEXT));
		File history = activity.getFileStreamPath("share_history.xml");
		assertTrue(new String(Files.readAllBytes(history.toPath()), "UTF-8").contains("app5/app5.Share"));
		// After the choice, the history file holds the component and App 5 heads the next menu.
		assertEquals("App 5", prepare(provider).getItem(0).getTitle().toString());

		// A click on the action view opens a list dialog with every app, latest choice first.
		provider.onCreateActionView().performClick();
		assertEquals("[App 5, App 0, App 1, App 2, App 3, App 4]",
				Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
	}

	@Test
	public void ordersByLatestChoiceAlsoWhenReadBackFromTheFile() throws Exception {
		addApps(0, 6);
		ShareActionProvider provider = provider("share_history.xml");
		prepare(provider).getItem(4).getSubMenu().performIdentifierAction(2, 0);
		prepare(provider).getItem(4).getSubMenu().performIdentifierAction(4, 0);
		// The order traces as follows. Id 2 picks App 2 (order 2,0,1,3,4,5). Id 4 then picks App 4
		// (order 4,2,0,1,3,5). Main-menu item 1 is then App 2, which comes back to the front.
		prepare(provider).performIdentifierAction(1, 0);
		String order = "[App 2, App 4, App 0, App 1, App 3, App 5]";
		assertEquals(order, titles(prepare(provider).getItem(4).getSubMenu()));

		// A model that has not seen the choices reads them from a copy of the file.
		Files.copy(activity.getFileStreamPath("share_history.xml").toPath(), activity.getFileStreamPath("copy.xml").toPath());
		assertEquals(order, titles(prepare(provider("copy.xml")).getItem(4).getSubMenu()));

		// An unreadable file counts as no history: the package manager's order.
		try (FileOutputStream out = activity.openFileOutput("broken.xml", 0)) {
			// The XML is cut off mid-tag, so it cannot be parsed.
			out.write("<historical-records><histor".getBytes("UTF-8"));
		}
		assertEquals("[App 0, App 1, App 2, App 3, App 4, App 5]", titles(prepare(provider("broken.xml")).getItem(4).getSubMenu()));
	}

	@Test
	public void seeAllOnlyBeyondFourApps() {
		ShareActionProvider provider = provider("share_history.xml");
		SubMenu menu = prepare(provider);
		// With no apps, the menu is empty and the action view is disabled.
		assertEquals(0, menu.size());
		assertFalse(provider.onCreateActionView().isEnabled());

		addApps(0, 4);
		// The intent is recorded again so the provider resolves the new apps. The same menu is
		// reused, and its size shows its items are replaced rather than added to.
		provider.recordShareIntent(share);
		provider.onPrepareSubMenu(menu);
		assertEquals("[App 0, App 1, App 2, App 3]", titles(menu));
		// Exactly four apps fit without see-all, so the fourth item is a plain entry.
		assertFalse(menu.getItem(3).hasSubMenu());

		addApps(4, 5);
		provider.recordShareIntent(share);
		provider.onPrepareSubMenu(menu);
		// A fifth app turns item 4 into the see-all sub-menu.
		assertEquals(5, menu.size());
		assertEquals("[App 0, App 1, App 2, App 3, App 4]", titles(menu.getItem(4).getSubMenu()));
	}
}
