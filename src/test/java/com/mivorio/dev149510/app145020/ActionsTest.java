/*
 * Drives About10994 and the Email2739, Call1769 and Pdf1580 actions under Robolectric, then reads
 * the intents recorded on the application's shadow to check what each action asked the system to
 * open. Each test opens the screen through Screens.launch, which presses Accept on the licence
 * agreement, so the dialogs checked later are the action's own. The install helper registers a
 * fake activity with an intent filter in the shadow package manager. That registration decides
 * whether a PDF viewer or a market link finds a handler, and with it which path the PDF action and
 * StoreUtils take.
 */
package com.mivorio.dev149510.app145020;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Jobs 7 to 10: the about screen, and the email, call and PDF actions.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
	/**
	 * The application's shadow keeps the queue of started activities. Each getNextStartedActivity
	 * call removes one, so the asserts read the intents in the order they were started.
	 */
	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void aboutShowsItsTextAndOpensItsLinks() {
		// A null intent builds the screen with no extras.
		About10994 about = Screens.launch(About10994.class, null);
		assertEquals(about.getString(R.string.about_link_website), ((TextView) about.findViewById(R.id.about_link_website)).getText().toString());
		int[] links = { R.id.about_link_website, R.id.about_link_privacy };
		String[] urls = { "https://www.example.com/", "https://www.example.com/privacy" };
		// links and urls are parallel arrays: a click on links[i] must start a view of urls[i].
		for (int i = 0; i < links.length; i++) {
			about.findViewById(links[i]).performClick();
			Intent opened = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(urls[i], opened.getDataString());
		}
	}

	@Test
	public void emailAndCallStartTheirApps() {
		About10994 about = Screens.launch(About10994.class, null);
		// runIntent gets the activity as its context, but the started intent is read from the
		// application's shadow, which records starts from any context.
		new Email2739().runIntent(about);
		Intent email = shadowOf(app).getNextStartedActivity();
		assertEquals("mailto:info@example.com", email.getDataString());
		assertArrayEquals(new String[] { "info@example.com" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(app.getString(R.string.Email2739_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(app.getString(R.string.Email2739_text), email.getStringExtra(Intent.EXTRA_TEXT));

		new Call1769().runIntent(about);
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:+15555550123", call.getDataString());
	}

	@Test
	public void pdfOpensInAReader() throws Exception {
		IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
		pdf.addDataType("application/pdf");
		// With an ACTION_VIEW handler for application/pdf installed, the PDF action finds a reader
		// and starts it, instead of showing the offer dialog that the next test checks.
		install("reader", pdf);
		About10994 about = Screens.launch(About10994.class, null);
		new Pdf1580().runIntent(about);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("application/pdf", opened.getType());
		// The started intent points at a file whose bytes must equal the bundled asset, so the
		// action is expected to write Pdf1580.ASSET out to a file before viewing it.
		try (InputStream asset = app.getAssets().open(Pdf1580.ASSET)) {
			// The check relies on available() giving the asset's whole length and on one read
			// filling the buffer.
			byte[] bytes = new byte[asset.available()];
			asset.read(bytes);
			assertArrayEquals(bytes, Files.readAllBytes(new File(opened.getData().getPath()).toPath()));
		}
	}

	@Test
	public void withoutAReaderItOffersTheStoreOrCancel() {
		// No reader is installed here, so runIntent shows the offer dialog and starts nothing yet.
		About10994 about = Screens.launch(About10994.class, null);
		new Pdf1580().runIntent(about);
		AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
		// The click's work is posted, so Screens.idle must run before the started intent can be
		// read.
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.idle();
		// No store app: the web link.
		assertEquals("https://play.google.com/store/apps/details?id=com.adobe.reader", shadowOf(app).getNextStartedActivity().getDataString());

		// Once a handler for the market scheme exists, queryIntentActivities in
		// StoreUtils.openStoreLink returns a match, so the store link is kept and the web link is
		// not used.
		IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
		market.addDataScheme("market");
		install("store", market);
		StoreUtils.openStoreLink(about, "market://details?id=com.adobe.reader", "https://play.google.com/");
		assertEquals("market://details?id=com.adobe.reader", shadowOf(app).getNextStartedActivity().getDataString());

		new Pdf1580().runIntent(about);
		AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
		// The negative button only closes the dialog; the null from the empty queue shows nothing
		// was started.
		second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Screens.idle();
		assertFalse(second.isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/**
	 * Registers a fake activity named from name: install("reader", pdf) adds
	 * com.example.reader/com.example.reader.Main with the given filter. addActivityIfNotPresent
	 * does not add a second activity when the same name is installed again.
	 */
	private void install(String name, IntentFilter filter) {
		ShadowPackageManager packages = shadowOf(app.getPackageManager());
		ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".Main");
		packages.addActivityIfNotPresent(component);
		packages.addIntentFilterForActivity(component, filter);
	}
}
