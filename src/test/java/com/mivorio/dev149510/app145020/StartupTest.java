/*
 * Checks the licence agreement the screens show on start, and the options menu that Gallery6533
 * shares with the other screens. Acceptance is kept as accepted_eula in the default shared
 * preferences and may land after the click, so waitFor polls for it. Once it is set, a later
 * screen shows no dialog, while Decline finishes the screen. The menu test clicks each item and
 * reads either the started activity or, for the PDF item with no reader installed, the offer
 * dialog.
 */
package com.mivorio.dev149510.app145020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1 and 5: the licence agreement on start, and the shared options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	@Test
	public void agreementIsShownUntilAccepted() throws Exception {
		// The screen is built directly rather than through Screens.launch, so the agreement stays
		// up to be checked.
		Gallery6533 first = Robolectric.buildActivity(Gallery6533.class).setup().get();
		AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(first.getString(R.string.eula_title), shadowOf(agreement).getTitle());
		assertEquals(first.getString(R.string.eula_text), shadowOf(agreement).getMessage());
		// Back does not get past it.
		agreement.onBackPressed();
		assertTrue(agreement.isShowing());

		agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertFalse(agreement.isShowing());
		Screens.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(first).getBoolean("accepted_eula", false));

		// reset clears the recorded dialogs, so the null below means Website68005 made none.
		ShadowDialog.reset();
		Robolectric.buildActivity(Website68005.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void declineClosesTheScreen() {
		About10994 about = Robolectric.buildActivity(About10994.class).setup().get();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Screens.idle();
		assertTrue(about.isFinishing());
	}

	@Test
	public void optionsMenuOpensEachScreenAndAction() {
		Gallery6533 gallery = Screens.launch(Gallery6533.class, null);
		Application app = RuntimeEnvironment.getApplication();
		// screens and items are parallel arrays: items[i] must start screens[i].
		Class<?>[] screens = { Gallery6533.class, Website68005.class, About10994.class };
		int[] items = { R.id.menu_gallery, R.id.menu_website, R.id.menu_about };
		for (int i = 0; i < items.length; i++) {
			// clickMenuItem returns true only when the screen handled the item.
			assertTrue(shadowOf(gallery).clickMenuItem(items[i]));
			assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
		shadowOf(gallery).clickMenuItem(R.id.menu_email);
		assertEquals(Intent.ACTION_SENDTO, shadowOf(app).getNextStartedActivity().getAction());
		shadowOf(gallery).clickMenuItem(R.id.menu_call);
		assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
		// No PDF reader here: the PDF action offers to get one.
		shadowOf(gallery).clickMenuItem(R.id.menu_pdf);
		assertEquals(gallery.getString(R.string.Pdf1580_no_reader_title), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
		// While the offer dialog is up, no activity has been started.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
