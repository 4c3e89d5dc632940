/*
 * Marker class whose private constructor is reached only through the package-private byte
 * overload, which its holder uses.
 */
package com.mivorio.dev149510.app145020;

public final class EmptyMarker {

	private EmptyMarker() {
	}

	EmptyMarker(byte ignored) {
		this();
	}
}
