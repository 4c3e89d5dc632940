/*
 * Name-keyed bitmap storage contract: ImageLoader checks presence, fetches and stores decoded
 * bitmaps through it.
 */
package com.mivorio.dev149510.app145020;

import android.graphics.Bitmap;

public interface BitmapCache {
	public boolean hasBitmap(String name);
	public Bitmap getBitmap(String name);
	public void putBitmap(String name, Bitmap bmp);
}
