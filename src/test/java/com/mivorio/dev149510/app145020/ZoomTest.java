/*
 * Robolectric tests of how the photo view answers pinch, double tap, drag and fling, and of a
 * bitmap set before layout. photo() builds a laid-out 320x240 view whose setImageMatrix override
 * records in gap how far any matrix ever pulled the photo in from an edge, and tests read gap once
 * their gestures end. touch() builds the MotionEvents, which tests feed to onTouchEvent or through
 * the activity. photoPoint() and assertDrawnAt() work as a pair: the first finds the bitmap point
 * under the fingers before a gesture, and the second checks it is still drawn there afterwards.
 * Animated gestures must idle before their asserts.
 */
package com.mivorio.dev149510.app145020;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 4: pinch, double tap, drag and fling on the pager's photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomTest {
	/**
	 * Same size as the laid-out view, so at the fitted scale 1 the photo fills the view exactly
	 * and bounds() can map a fixed 320x240 rect.
	 */
	private final Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
	/** The widest gap any matrix set on photo() left at an edge of the zoomed photo. */
	private float gap = 0F;

	/** A 320x240 photo view with a 320x240 bitmap, laid out. */
	private PhotoPagerImageView photo() {
		PhotoPagerImageView view = new PhotoPagerImageView(RuntimeEnvironment.getApplication(), null) {
			@Override
			public void setImageMatrix(Matrix matrix) {
				super.setImageMatrix(matrix);
				RectF r = bounds(matrix);
				// r.left and r.top are positive, and 320 - r.right and 240 - r.bottom are
				// positive, only when the photo stops short of that view edge, so gap stays 0
				// while the photo covers the whole view. JUnit makes a new instance for each test,
				// so gap starts at 0 in each one.
				gap = Math.max(gap, Math.max(Math.max(r.left, 320 - r.right), Math.max(r.top, 240 - r.bottom)));
			}
		};
		view.setImageBitmapReset(bitmap);
		layout(view, 240);
		return view;
	}

	private static void layout(View view, int height) {
		view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 320, height);
	}

	/**
	 * Maps the whole bitmap through the matrix, giving the on-screen photo edges in view
	 * coordinates.
	 */
	private static RectF bounds(Matrix matrix) {
		RectF rect = new RectF(0, 0, 320, 240);
		matrix.mapRect(rect);
		return rect;
	}

	private static void assertBounds(PhotoPagerImageView view, float... edges) {
		RectF r = bounds(view.getImageMatrix());
		assertArrayEquals(edges, new float[] { r.left, r.top, r.right, r.bottom }, 0.01F);
	}

	/** Pointers at x, y pairs, with the pressure the multi-touch detector needs. */
	private static MotionEvent touch(long time, int action, float... xy) {
		// xy holds x, y pairs, so pointer i takes id i and the coordinates at 2i and 2i+1.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1F;
		}
		// The down time equals the event time, and flags, source and device are all 0.
		return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1F, 1F, 0, 0, 0, 0);
	}

	/** The bitmap point now drawn at x, y. */
	private static float[] photoPoint(PhotoPagerImageView view, float x, float y) {
		Matrix inverse = new Matrix();
		// The inverse turns a view position into bitmap coordinates.
		view.getImageMatrix().invert(inverse);
		float[] point = { x, y };
		inverse.mapPoints(point);
		return point;
	}

	private static void assertDrawnAt(PhotoPagerImageView view, float[] point, float x, float y) {
		// Maps the point in place, so each captured point serves only one check.
		view.getImageMatrix().mapPoints(point);
		assertEquals(x, point[0], 0.5F);
		assertEquals(y, point[1], 0.5F);
	}

	@Test
	public void pinchZoomsTheShownPhotoAboutTheFingersThenADragPansItInsteadOfPaging() throws Exception {
		Gallery6533_Content activity = PhotoPagerTest.start(1).get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		PhotoPagerTest.swipe(activity, 300, 20);
		assertEquals(2, pager.getCurrentItem());
		PhotoPagerImageView photo = (PhotoPagerImageView) PhotoPagerTest.shown(activity).findViewById(R.id.photo);
		int[] at = new int[2];
		photo.getLocationInWindow(at);
		float[] point = photoPoint(photo, 140, 211);
		long t = SystemClock.uptimeMillis();
		// Events go through the activity, which uses window coordinates, so the photo's window
		// offset is added.
		float y = 211 + at[1];
		activity.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 140, y - 100));
		// 1 << 8 puts pointer index 1 into the action's pointer-index bits, marking the second
		// finger.
		activity.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 140, y - 100, 140, y + 100));
		activity.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 140, y - 130, 140, y + 130));
		activity.dispatchTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 140, y - 260, 140, y + 260));
		activity.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_UP | 1 << 8, 140, y - 260, 140, y + 260));
		activity.dispatchTouchEvent(touch(t, MotionEvent.ACTION_UP, 140, y - 260));
		assertEquals(2F, photo.getScale(), 0.01F);
		assertDrawnAt(photo, point, 140, 211);

		PhotoPagerTest.swipe(activity, 300, 20);
		assertEquals(2, pager.getCurrentItem());
		// Page 2 at 320 pixels a page gives 640, so the swipe panned the zoomed photo to its right
		// edge and the pager did not move.
		assertEquals(640, pager.getScrollX());
		assertEquals(320F, bounds(photo.getImageMatrix()).right, 0.01F);
	}

	@Test
	public void multiTouchPinchZoomsAboutTheFingersWithinTheClamps() {
		PhotoPagerImageView photo = photo();
		// Replaces the view's scale detector with a multi-touch one driven by
		// ImageViewTouchScaleCallback.
		photo.scaleDetector = new MultiTouchGestureDetector(RuntimeEnvironment.getApplication());
		photo.scaleDetector.listener = new ImageViewTouchScaleCallback(photo, (byte) 0);
		float[] point = photoPoint(photo, 100, 80);
		long t = SystemClock.uptimeMillis();
		photo.onTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 60, 40));
		photo.onTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 60, 40, 140, 120));
		// The span grows from 80√2 to 120√2, a factor of 1.5, and the midpoint stays at 100, 80,
		// so that point must not move.
		photo.onTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 40, 20, 160, 140));
		assertEquals(1.5F, photo.getScale(), 0.001F);
		assertDrawnAt(photo, point, 100, 80);
		// The span of 300 by 220 is about 372, about 3.29 times the first span, and the result is
		// clamped to 3.
		photo.onTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 0, 0, 300, 220));
		assertEquals(3F, photo.getScale(), 0.001F);
		// Below the fitted size the photo is centred.
		photo.onTouchEvent(touch(t, MotionEvent.ACTION_MOVE, 140, 100, 160, 120));
		// A span of 20√2 is 0.25 of the first span and is clamped up to 0.9. The photo is then
		// 288x216, centred with (320-288)/2 = 16 and (240-216)/2 = 12 at the sides.
		assertEquals(0.9F, photo.getScale(), 0.001F);
		assertBounds(photo, 16, 12, 304, 228);
	}

	@Test
	public void doubleTapZoomsInByStepsToTheMaximumThenBackToFit() {
		PhotoPagerImageView photo = photo();
		// Each pass is two taps 100 ms apart at 100, 100, and the scale cycles 2, 3, then back to
		// the fitted 1.
		for (float scale : new float[] { 2F, 3F, 1F, 2F, 3F, 1F }) {
			long t = SystemClock.uptimeMillis();
			photo.onTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 100, 100));
			photo.onTouchEvent(touch(t + 50, MotionEvent.ACTION_UP, 100, 100));
			photo.onTouchEvent(touch(t + 100, MotionEvent.ACTION_DOWN, 100, 100));
			photo.onTouchEvent(touch(t + 150, MotionEvent.ACTION_UP, 100, 100));
			PhotoPagerTest.idleFor(500);
			assertEquals(scale, photo.getScale(), 0.001F);
		}
		// No frame of any zoom animation left an edge of the view uncovered.
		assertEquals(0F, gap, 0.01F);
	}

	@Test
	public void dragAndFlingPanAZoomedPhotoUpToItsEdges() {
		PhotoPagerImageView photo = photo();
		// At twice the size about the centre, the photo is 640 wide with left edge 160 - 2*160 =
		// -160.
		photo.zoomTo(2F, 160, 120);
		long t = SystemClock.uptimeMillis();
		photo.onTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 60, 100));
		photo.onTouchEvent(touch(t + 100, MotionEvent.ACTION_MOVE, 160, 100));
		// Moving 100 pixels right gives a left edge of -160 + 100 = -60.
		assertEquals(-60F, bounds(photo.getImageMatrix()).left, 0.01F);
		photo.onTouchEvent(touch(t + 200, MotionEvent.ACTION_MOVE, 260, 100));
		photo.onTouchEvent(touch(t + 400, MotionEvent.ACTION_UP, 260, 100));
		// The fling's animation runs on the wall clock: let it end before the next gesture.
		PhotoPagerTest.idleFor(1000);
		// A second 100-pixel move would give a left edge of 40, so the pan and fling stop with the
		// left edge at 0.
		assertEquals(0F, bounds(photo.getImageMatrix()).left, 0.01F);
		// Keeps the new gesture's times after the ones the first gesture used.
		t += 1000;
		photo.onTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 260, 100));
		photo.onTouchEvent(touch(t + 10, MotionEvent.ACTION_MOVE, 230, 100));
		photo.onTouchEvent(touch(t + 20, MotionEvent.ACTION_MOVE, 200, 100));
		photo.onTouchEvent(touch(t + 30, MotionEvent.ACTION_UP, 170, 100));
		PhotoPagerTest.idleFor(1000);
		// A quick leftward fling leaves the photo's right edge at 320, which means a left edge of
		// -320.
		assertEquals(320F, bounds(photo.getImageMatrix()).right, 0.01F);
		assertEquals(0F, gap, 0.01F);
	}

	@Test
	public void aBitmapSetBeforeLayoutAppearsFittedOnceLaidOut() {
		PhotoPagerImageView photo = new PhotoPagerImageView(RuntimeEnvironment.getApplication(), null);
		photo.setImageBitmapReset(bitmap);
		assertNull(photo.getDrawable());
		// A height of 422 keeps the width-limited fit at scale 1 and centres the photo at
		// (422-240)/2 = 91, so its bottom is at 331.
		layout(photo, 422);
		assertSame(bitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
		assertBounds(photo, 0, 91, 320, 331);
	}
}
