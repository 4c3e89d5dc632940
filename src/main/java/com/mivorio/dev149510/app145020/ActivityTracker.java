package com.mivorio.dev149510.app145020;

/**
 * Stand-in for the analytics service, which is not part of the app: the no-op hooks of
 * SessionTracker and two more, which do nothing either.
 */
public final class ActivityTracker extends SessionTracker {
	/**
	 * Empty, like the inherited hooks, so calling it has no effect.
	 */
	static void ensureInitialized() {
	}

	static void onStop() {
	}
}
