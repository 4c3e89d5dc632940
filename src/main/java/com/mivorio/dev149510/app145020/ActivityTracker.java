package com.mivorio.dev149510.app145020;

/**
 * Stand-in for the analytics service, which is not part of the app: like FeatureFlags' hooks
 * ("NOOP now"), every call does nothing.
 */
public final class ActivityTracker extends BaseTracker {
	static void ensureInitialized() {
	}

	static void onResume() {
	}

	static void onPause() {
	}

	static void onStop() {
	}

	static void onDestroy() {
	}
}
