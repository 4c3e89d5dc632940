/*
 * Static holder of optional helper references and integer state slots, driven by ActivityHooks:
 * refreshState on resume, flushState on pause, resetState on stop and releaseState on destroy.
 * Each of those four methods checks the same eight references for null in the same order, and
 * every branch is empty, so none of them has any effect. A static initializer fixes minimumApi
 * from the two compile-time flags.
 */
package com.mivorio.dev149510.app145020;

public final class FeatureFlags {
	private static boolean overrideEnabled = false;

	private static final int minimumApi;
	private static final boolean debugEnabled = false;
	private static final boolean releaseMode = false;
	static {
		// With debugEnabled false this is max(0, 7), so minimumApi is 7; with debugEnabled true it
		// would be max(1, 7), still 7.
		minimumApi = Math.max(debugEnabled ? 1 : 0, 7);
	}

	private static ConfigHolder configHolder;

	private static CacheManager cacheManager;
	private static ScreenTracker screenTracker;
	private static EventTracker eventTracker;
	private static EventHandler eventHandler;
	private static int stateSlotC;
	private static int stateSlotD;
	private static int stateSlotE;
	private static int stateSlotF;
	private static int stateSlotG;
	private static int stateSlotH;
	private static int stateSlotI;
	private static int stateSlotJ;
	private static int stateSlotK;
	private static int stateSlotL;
	private static int stateSlotM;
	private static int stateSlotN;
	private static int stateSlotO;
	private static int stateSlotP;
	private static int stateSlotQ;
	private static int stateSlotR;
	private static ThemeHelper analyticsHelper;
	private static BannerHelper bannerHelper;
	private static AppSessionTracker sessionTracker;

	static void resetState() {
		if (sessionTracker != null) {
			// NOOP now
		}
		if (bannerHelper != null) {
			// NOOP now
		}
		if (cacheManager != null) {

		}
		if (screenTracker != null) {
			// NOOP now
		}
		if (analyticsHelper != null) {
			// NOOP now
		}
		if (eventHandler != null) {

		}
		if (eventTracker != null) {
			// NOOP now
		}

		if (configHolder != null) {
			// NOOP now
		}
	}

	static {
		// The slots have no field initializers, so these assignments are their only starting
		// values: -1 for every slot except stateSlotG, which starts at 0.
		stateSlotC = -1;
		stateSlotD = -1;
		stateSlotE = -1;
		stateSlotF = -1;
		stateSlotG = 0;
		stateSlotH = -1;
		stateSlotI = -1;
		stateSlotJ = -1;
		stateSlotK = -1;
		stateSlotL = -1;
		stateSlotM = -1;
		stateSlotN = -1;
		stateSlotO = -1;
		stateSlotP = -1;
		stateSlotQ = -1;
		stateSlotR = -1;
	}

	static void flushState() {
		if (sessionTracker != null) {
			// NOOP
		}
		if (bannerHelper != null) {
			// NOOP now
		}
		if (cacheManager != null) {

		}
		if (screenTracker != null) {
			// NOOP now
		}
		if (analyticsHelper != null) {
			// NOOP now
		}
		if (eventHandler != null) {
		}
		if (eventTracker != null) {
			// NOOP now
		}

		if (configHolder != null) {
			// NOOP now
		}
	}

	static void refreshState() {
		if (sessionTracker != null) {
			// NOOP now
		}
		if (bannerHelper != null) {
			// NOOP now
		}
		if (cacheManager != null) {
		}
		if (screenTracker != null) {
			// NOOP now
		}
		if (analyticsHelper != null) {
			// NOOP now
		}
		if (eventHandler != null) {
		}
		if (eventTracker != null) {
			// NOOP now
		}

		if (configHolder != null) {
			// NOOP now
		}
	}

	static void releaseState() {
		if (sessionTracker != null) {
			// NOOP now
		}
		if (bannerHelper != null) {
			// NOOP now
		}
		if (cacheManager != null) {
		}
		if (screenTracker != null) {
			// NOOP now
		}
		if (analyticsHelper != null) {
			// NOOP now
		}
		if (eventHandler != null) {
		}
		if (eventTracker != null) {
			// NOOP now
		}

		if (configHolder != null) {
			// NOOP now
		}
	}

}
