/*
 * Receives the result of an asynchronous ImageLoader request, with a drawable or null, on the
 * thread of the loader's handler.
 */
package com.mivorio.dev149510.app145020;

import android.graphics.drawable.BitmapDrawable;

public interface ImageLoadCallback {
	public void onImageLoaded(BitmapDrawable bmp);
}
