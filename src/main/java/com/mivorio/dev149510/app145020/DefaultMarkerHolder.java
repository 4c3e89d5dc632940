/*
 * Holds one eagerly created DefaultMarker, built through the package-private byte constructor.
 */
package com.mivorio.dev149510.app145020;

final class DefaultMarkerHolder {
	public static final DefaultMarker defaultMarker = new DefaultMarker((byte) 0);
}
