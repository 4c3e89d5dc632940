/*
 * Opens Gallery6533_Content at a given photo index and drives its ViewPager with synthetic touch
 * events. After each move it checks the page on screen: pager index, title, caption, a 320-wide
 * photo, and whether the textHolder panel shows. shown picks the page whose left edge equals the
 * pager's scroll, so the asserts read the visible page and not a neighbour kept alive off screen.
 * The main test follows one tap of the caption across pages made before and after it, and across
 * recreation of the activity.
 */
package com.mivorio.dev149510.app145020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 3: the photo pager with its caption panel.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPagerTest {
	/**
	 * setup runs create, start and resume; accept then passes the agreement shown on start.
	 */
	static ActivityController<Gallery6533_Content> start(int index) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery6533_Content.class).putExtra("index_position", index);
		ActivityController<Gallery6533_Content> controller = Robolectric.buildActivity(Gallery6533_Content.class, intent).setup();
		Screens.accept();
		return controller;
	}

	/**
	 * idleFor advances the looper's clock, so delayed messages such as scroll steps and animations
	 * run.
	 */
	static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The page on screen, once its photo has loaded. */
	static View shown(Activity activity) throws Exception {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// Pages sit side by side, and only the one on screen has its left edge at the pager's
			// scrollX.
			if (page.getLeft() == pager.getScrollX()) {
				// Waits up to 200 rounds of 10 ms for the photo. The page is returned even if the
				// photo never loads, leaving assertPage's assertNotNull to fail.
				for (int wait = 0; wait < 200 && ((ImageView) page.findViewById(R.id.photo)).getDrawable() == null; wait++) {
					Thread.sleep(10);
					shadowOf(Looper.getMainLooper()).idle();
				}
				return page;
			}
		}
		throw new AssertionError("no page on screen");
	}

	/** Sends one finger along the points (x, y in the window), 20 ms apart, then waits for the pager to settle. */
	static void gesture(Activity activity, float... xy) {
		long down = SystemClock.uptimeMillis();
		for (int i = 0; i < xy.length; i += 2) {
			// The first point is DOWN, the last is UP and the rest are MOVE. Index i steps by 2,
			// so down + 10 * i puts points 20 ms apart.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, action, xy[i], xy[i + 1], 0));
		}
		idleFor(1000);
		// Robolectric draws no frames: two draws let the pager's scroller reach the page and settle.
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		activity.getWindow().getDecorView().draw(canvas);
		activity.getWindow().getDecorView().draw(canvas);
	}

	static void swipe(Activity activity, float fromX, float toX) {
		// For swipe(300, 20) the points are 300, 230, 160, 20 and 20: a quarter, then half, then
		// the end. The end is repeated, so UP comes after a MOVE at the same spot.
		gesture(activity, fromX, 250, (fromX * 3 + toX) / 4, 250, (fromX + toX) / 2, 250, toX, 250, toX, 250);
	}

	static void assertPage(Activity activity, int index, int panel) throws Exception {
		Resources res = activity.getResources();
		View page = shown(activity);
		assertEquals(index, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
		assertEquals(res.getStringArray(R.array.Gallery6533_photo_titles)[index], ((TextView) page.findViewById(R.id.title)).getText().toString());
		assertEquals(Html.fromHtml(res.getStringArray(R.array.Gallery6533_photo_captions)[index]).toString(),
				((TextView) page.findViewById(R.id.caption)).getText().toString());
		ImageView photo = (ImageView) page.findViewById(R.id.photo);
		assertNotNull("photo loaded", photo.getDrawable());
		assertEquals(320, photo.getDrawable().getIntrinsicWidth());
		// panel is View.VISIBLE or View.GONE, compared directly with textHolder's visibility.
		assertEquals(panel, page.findViewById(R.id.textHolder).getVisibility());
	}

	@Test
	public void pagesFromTheGivenIndexAndATapTogglesTheCaptionOnEveryPage() throws Exception {
		ActivityController<Gallery6533_Content> controller = start(1);
		assertPage(controller.get(), 1, View.VISIBLE);
		assertEquals("A green square on grey.", ((TextView) shown(controller.get()).findViewById(R.id.caption)).getText().toString());
		// DOWN and UP at the same point, with no move, act as a tap.
		gesture(controller.get(), 160, 250, 160, 250);
		assertPage(controller.get(), 1, View.GONE);
		// Page 0 was live when tapped; page 3 is made after the tap.
		swipe(controller.get(), 20, 300);
		assertPage(controller.get(), 0, View.GONE);
		for (int i = 1; i <= 3; i++) {
			swipe(controller.get(), 300, 20);
			assertPage(controller.get(), i, View.GONE);
		}
		// The agreement may or may not show again after recreation, so it is accepted only when
		// up. Page 3 with its hidden panel must survive the recreation.
		controller.recreate();
		if (ShadowDialog.getLatestDialog().isShowing())
			Screens.accept();
		assertPage(controller.get(), 3, View.GONE);
		gesture(controller.get(), 160, 250, 160, 250);
		assertPage(controller.get(), 3, View.VISIBLE);
		// Page 1 was saved with its panel hidden, before this tap.
		swipe(controller.get(), 20, 300);
		// Two swipes back from page 3 reach page 1, which must show the panel, following the
		// latest tap rather than the state it was saved with.
		swipe(controller.get(), 20, 300);
		assertPage(controller.get(), 1, View.VISIBLE);
	}
}
