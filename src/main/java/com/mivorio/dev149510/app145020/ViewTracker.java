package com.mivorio.dev149510.app145020;

/**
 * Stand-in for the analytics service, which is not part of the app: the same no-op hooks as
 * SessionTracker.
 */
public final class ViewTracker extends SessionTracker {
}
