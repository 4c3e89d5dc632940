/*
 * Checks Gallery6533's photo grid, the ImageLoader beneath it, and the wallpaper-change receivers
 * of both gallery screens. Images load on other threads and come back through the main looper, so
 * the tests poll with Screens.waitFor. The loader test reaches into the loader's cache and
 * pendingRequests and runs a LoaderTask on the test thread, to reach the path where a queued
 * request finds its bitmap already cached.
 */
package com.mivorio.dev149510.app145020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 2: the photo grid, and the image loader it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	/**
	 * Paths passed to the loader are relative to the assets, under this folder.
	 */
	static final String DIR = "Gallery6533/gallery_145020_149510_6533/";

	@Test
	@Config(qualifiers = "w480dp-h800dp-mdpi")
	public void gridShowsThumbnailsAndTapOpensThePhoto() throws Exception {
		Gallery6533 gallery = Screens.launch(Gallery6533.class, null);
		GridView grid = (GridView) gallery.findViewById(R.id.gridview);
		// 480x800, as onCreate's comment says: 3 columns of 156.
		assertEquals(4, grid.getCount());
		assertEquals(3, grid.getNumColumns());
		// The condition holds only when all four cells are laid out and each has a thumbnail
		// drawable.
		Screens.waitFor(() -> {
			for (int i = 0; i < grid.getChildCount(); i++) {
				if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null)
					return false;
			}
			return grid.getChildCount() == 4;
		});
		ImageView thumbnail = (ImageView) grid.getChildAt(1).findViewById(R.id.thumbnail);
		assertEquals(156, thumbnail.getLayoutParams().width);
		// The cell is 156 wide, but the drawable reports the decoded bitmap's 96-pixel width, so
		// the view does the scaling.
		assertEquals(96, thumbnail.getDrawable().getIntrinsicWidth());

		// Item 2 must open Gallery6533_Content with index_position 2. The default of -1 makes a
		// missing extra fail.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Intent started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Gallery6533_Content.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("index_position", -1));
	}

	@Test
	public void loaderDecodesCachesAndSkipsMissingAssets() throws Exception {
		List<BitmapDrawable> loaded = new ArrayList<>();
		ImageLoader loader = null;
		// A missing asset gives no callback, and a request added while the worker is finishing
		// with it is still served.
		for (int n = 0; n < 200; n++) {
			loader = ImageLoader.create(RuntimeEnvironment.getApplication());
			// A null return means the image was not cached. The missing asset never calls back, so
			// only the oval adds to loaded.
			assertNull(loader.loadImage(DIR + "missing.png", loaded::add));
			// Busy-waits n % 40 * 5000 ns, from 0 up to 195000 ns (n = 39). For example, n = 41
			// waits 5000 ns. This moves the second request to different moments while the worker
			// is handling the missing one.
			for (long until = System.nanoTime() + n % 40 * 5000L; System.nanoTime() < until;) {
			}
			assertNull(loader.loadImage(DIR + "thumb_red_oval.png", loaded::add));
			int count = n + 1;
			// loaded must grow by exactly one per round, so a lost or doubled callback fails at
			// that round.
			Screens.waitFor(() -> loaded.size() == count);
		}
		assertEquals(96, loaded.get(0).getBitmap().getWidth());
		// Now cached: served at once.
		assertSame(loaded.get(199).getBitmap(), loader.loadImage(DIR + "thumb_red_oval.png", null).getBitmap());

		// A queued request whose bitmap was cached meanwhile is served from the cache.
		Bitmap cached = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// Caching under the request's path before the task runs makes the queued request a cache
		// hit.
		loader.cache.putBitmap("queued", cached);
		LoadRequest request = new LoadRequest(loader, (byte) 0);
		request.path = "queued";
		request.callback = loaded::add;
		loader.pendingRequests.add(request);
		// run is called on the test thread, and the callback is delivered through the main looper,
		// hence the idle before the check.
		new LoaderTask(loader, (byte) 0).run();
		Screens.idle();
		assertSame(cached, loaded.get(200).getBitmap());
	}

	@Test
	public void wallpaperReceiversToastOnlyForAChangeStartedHere() throws Exception {
		Gallery6533_Content content = Screens.launch(Gallery6533_Content.class, null);
		Screens.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(content).getBoolean("accepted_eula", false));
		// accepted_eula is already true, so this screen is built without pressing Accept.
		Gallery6533 gallery = Robolectric.buildActivity(Gallery6533.class).setup().get();
		Intent changed = new Intent("android.intent.action.WALLPAPER_CHANGED");
		RuntimeEnvironment.getApplication().sendBroadcast(changed);
		Screens.idle();
		// With neither settingWallpaper flag set, a wallpaper change shows no toast.
		assertEquals(0, ShadowToast.shownToastCount());

		gallery.settingWallpaper = true;
		content.settingWallpaper = true;
		RuntimeEnvironment.getApplication().sendBroadcast(changed);
		Screens.idle();
		// Each screen whose flag was set shows one toast and clears its flag, giving two toasts in
		// all.
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(gallery.settingWallpaper || content.settingWallpaper);
	}
}
