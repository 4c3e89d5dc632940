package com.mivorio.dev149510.app145020;

/**
 * Stand-in for the analytics service, which is not part of the app: like FeatureFlags' hooks
 * ("NOOP now"), every call does nothing.
 */
public class SessionTracker extends BaseTracker {
	/**
	 * Every hook here is empty; calling any of them has no effect.
	 */
	static void onForeground() {
	}

	static void onBackground() {
	}

	static void onResume() {
	}

	static void onPause() {
	}

	static void onBackPressed() {
	}

	static void onDestroy() {
	}
}
