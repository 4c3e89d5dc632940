package com.mivorio.dev149510.app145020;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Starts a screen as the app does and passes its licence agreement by pressing Accept.
 */
final class Screens {
	/**
	 * intent may be null, in which case Robolectric supplies a default one.
	 */
	static <T extends Activity> T launch(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		accept();
		return activity;
	}

	/** Presses Accept on the licence agreement that is up. */
	static void accept() {
		// Assumes the latest dialog is the agreement; it fails if that dialog is not showing.
		AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(agreement.isShowing());
		agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds, for work done on other threads. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 s. The final assert turns a timeout into a test
		// failure.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}
}
