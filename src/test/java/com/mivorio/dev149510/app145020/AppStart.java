/*
 * Resolves the activity that the manifest declares for MAIN with LAUNCHER in this package and
 * builds it with that intent, as a device would. It then prints the title, any dialog still
 * showing with its visible buttons, and each laid-out grid cell. The loop of sleeps and idles
 * gives other threads time to post results, such as thumbnails, to the main looper before anything
 * is printed.
 */
package com.mivorio.dev149510.app145020;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, not part of the test run: launches the manifest's launcher activity as a device
 * would and prints what its screen shows. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// get(0) takes the first match, so an app with no launcher activity fails here with an
		// index error.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		// asSubclass makes the run fail at once if the resolved class is not an Activity.
		Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
		// 50 rounds of 20 ms allow about a second of background work, and each round runs whatever
		// was posted to the main looper.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("== " + info.activityInfo.name);
		System.out.println("Title: " + activity.getTitle());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// getLatestDialog is null when no dialog was made, and a dialog that was already dismissed
		// is skipped.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			System.out.println("  " + shadowOf(dialog).getMessage());
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
				Button button = dialog.getButton(which);
				// getButton can return null, or a hidden button, when the dialog has no button for
				// that slot.
				if (button != null && button.getVisibility() == View.VISIBLE)
					System.out.println("  [" + button.getText() + "]");
			}
		}
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		if (grid != null) {
			System.out.println("Grid: " + grid.getCount() + " cells in " + grid.getNumColumns() + " columns");
			// getChildCount counts only the cells that are laid out, which can be fewer than
			// getCount. A cell prints "loading" while its thumbnail has no drawable.
			for (int i = 0; i < grid.getChildCount(); i++) {
				ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
				System.out.println("  cell " + i + ": " + (thumbnail.getDrawable() == null ? "loading"
						: "thumbnail " + thumbnail.getDrawable().getIntrinsicWidth() + "x" + thumbnail.getDrawable().getIntrinsicHeight()));
			}
		}
	}
}
