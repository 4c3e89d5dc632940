/*
 * Holds one eagerly created EmptyMarker, built through the package-private byte constructor.
 */
package com.mivorio.dev149510.app145020;

final class EmptyMarkerHolder {
	public static final EmptyMarker emptyMarker = new EmptyMarker((byte) 0);
}
