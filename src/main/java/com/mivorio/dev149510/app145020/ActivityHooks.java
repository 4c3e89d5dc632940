/*
 * Static fan-out point that activities call at lifecycle moments, forwarding each hook to the
 * static methods of FeatureFlags, ActivityTracker, SessionTracker and ViewTracker in a fixed
 * order. Resume, pause and destroy reach all four. Stop reaches FeatureFlags and ActivityTracker
 * only, while back press, foreground and background reach SessionTracker and ViewTracker only. The
 * three tracking queries run ActivityTracker.ensureInitialized first and then answer false.
 */
package com.mivorio.dev149510.app145020;

import android.app.Activity;

public final class ActivityHooks {

	private static ActivityTracker activityTracker = new ActivityTracker();
	private static FeatureFlags featureFlags = new FeatureFlags();
	private static SessionTracker sessionTracker = new SessionTracker();
	private static ViewTracker viewTracker = new ViewTracker();

	static void onActivityResumed(Activity activity) {
		FeatureFlags.refreshState();
		ActivityTracker.onResume();
		SessionTracker.onResume();
		ViewTracker.onResume();
	}

	/**
	 * ensureInitialized runs twice on this path, once here and once inside isTrackingActive, so it
	 * has to tolerate repeated calls.
	 */
	public static boolean isTrackingEnabled() {
		ActivityTracker.ensureInitialized();
		return isTrackingActive();
	}

	static void onActivityBackPressed(Activity activity) {
		SessionTracker.onBackPressed();
		ViewTracker.onBackPressed();
	}

	public static boolean isTrackingActive() {
		ActivityTracker.ensureInitialized();
		return false;
	}

	public static boolean isTrackingReady() {
		ActivityTracker.ensureInitialized();
		return false;
	}

	static void onAppForeground() {
		SessionTracker.onForeground();
		ViewTracker.onForeground();
	}

	static void onAppBackground() {
		SessionTracker.onBackground();
		ViewTracker.onBackground();
	}

	static void onActivityStopped() {
		FeatureFlags.resetState();
		ActivityTracker.onStop();
	}

	static void onActivityPaused() {
		FeatureFlags.flushState();
		ActivityTracker.onPause();
		SessionTracker.onPause();
		ViewTracker.onPause();
	}

	static void onActivityDestroyed() {
		FeatureFlags.releaseState();
		ActivityTracker.onDestroy();
		SessionTracker.onDestroy();
		ViewTracker.onDestroy();
	}

	/**
	 * Answers false without touching any tracker.
	 */
	public static boolean isAdsDisabled() {
		return false;
	}

	public static void flushPending() {
	}
}
