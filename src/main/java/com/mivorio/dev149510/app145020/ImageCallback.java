/*
 * Interface that declares no methods.
 */
package com.mivorio.dev149510.app145020;

public interface ImageCallback {
}
