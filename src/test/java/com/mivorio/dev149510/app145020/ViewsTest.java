/*
 * Tests the custom views on a plain Activity, which shows no agreement. It covers
 * AspectRatioImageView's size from a 200x100 drawable, and its cap from an ancestor scaled by the
 * ratios. It also covers ScrollingTextView keeping focus, and SlidingPanel showing and hiding with
 * and without animation.
 */
package com.mivorio.dev149510.app145020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * relativeTo names contentLayout as the ancestor to measure against. The 200x100 drawable
	 * gives a 2:1 ratio.
	 */
	private AspectRatioImageView image(String adjust, String widthRatio, String heightRatio) {
		AspectRatioImageView view = new AspectRatioImageView(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.adjust, adjust).addAttribute(R.attr.relativeTo, "@id/contentLayout")
				.addAttribute(R.attr.widthRatio, widthRatio).addAttribute(R.attr.heightRatio, heightRatio).build());
		ShapeDrawable drawable = new ShapeDrawable();
		drawable.setIntrinsicWidth(200);
		drawable.setIntrinsicHeight(100);
		view.setImageDrawable(drawable);
		return view;
	}

	private static String measure(View view, int width, int height) {
		// Both specs are EXACTLY, so any size other than width x height was set by the view's own
		// onMeasure.
		view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
	}

	@Test
	public void aspectRatioImageViewSizesFromItsDrawable() {
		// At 300x300, "width|height" and "width" keep the width and give 300 * 100 / 200 = 150
		// tall. "height" keeps 300 tall and gives 600 wide, past the spec.
		assertEquals("300x150", measure(image("width|height", "1", "1"), 300, 300));
		assertEquals("300x150", measure(image("width", "1", "1"), 300, 300));
		assertEquals("600x300", measure(image("height", "1", "1"), 300, 300));
	}

	@Test
	public void aspectRatioImageViewIsCappedByItsAncestorTimesTheRatios() {
		// The box is 400 * 0.5 by 400 * 0.2. The scale is the smaller of 200 / 200 and 80 / 100,
		// which is 0.8, so the 200x100 drawable fits as 160x80.
		AspectRatioImageView view = image("width|height", "0.5", "0.2");
		FrameLayout ancestor = new FrameLayout(activity);
		ancestor.setId(R.id.contentLayout);
		// The ancestor's layout params supply its 400x400 size. It sits two levels above the view,
		// found by the id that relativeTo names.
		ancestor.setLayoutParams(new ViewGroup.LayoutParams(400, 400));
		FrameLayout parent = new FrameLayout(activity);
		ancestor.addView(parent);
		parent.addView(view);
		// A 200x80 box: the height limits the scale to 0.8.
		assertEquals("160x80", measure(view, 300, 300));
	}

	@Test
	public void scrollingTextViewStaysFocusedAfterLosingFocus() {
		activity.setContentView(R.layout.fragment_photo_viewer);
		((SlidingPanel) activity.findViewById(R.id.textHolder)).setPanelVisible(true, false);
		ScrollingTextView title = (ScrollingTextView) activity.findViewById(R.id.title);
		final List<Boolean> changes = new ArrayList<Boolean>();
		title.setOnFocusChangeListener((v, hasFocus) -> changes.add(hasFocus));
		title.setFocusableInTouchMode(true);
		assertTrue(title.requestFocus());
		// clearFocus must leave the title focused and must never report a loss of focus to the
		// listener.
		title.clearFocus();
		assertTrue(title.isFocused());
		assertTrue(changes.contains(true));
		assertFalse(changes.contains(false));
	}

	@Test
	public void slidingPanelShowsAndHidesWithAndWithoutAnimation() {
		activity.setContentView(R.layout.fragment_photo_viewer);
		SlidingPanel panel = (SlidingPanel) activity.findViewById(R.id.textHolder);
		panel.setPanelVisible(true, false);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// Shown without animation, the panel is left with no animation set.
		assertNull(panel.getAnimation());
		panel.setPanelVisible(false, false);
		assertEquals(View.GONE, panel.getVisibility());

		panel.setPanelVisible(true, true);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// Shown with animation, the panel has one set; idleFor then lets it run to the end before
		// the animated hide.
		assertNotNull(panel.getAnimation());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		panel.setPanelVisible(false, true);
		// Slides out first, then goes at the animation's end.
		assertEquals(View.VISIBLE, panel.getVisibility());
		// One second of looper time ends the slide, after which the panel is GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, panel.getVisibility());
	}
}
