/*
 * Declares a tracker type that adds no members to BaseTracker.
 */
package com.mivorio.dev149510.app145020;

public final class EventHandler extends BaseTracker {
}
