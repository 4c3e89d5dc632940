/*
 * A BaseTracker subclass with no members; ImageCache keeps one static reference to it.
 */
package com.mivorio.dev149510.app145020;

public final class ConfigHolder extends BaseTracker {}
