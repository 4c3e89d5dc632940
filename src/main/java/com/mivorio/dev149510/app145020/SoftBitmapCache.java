/*
 * Bitmap cache keyed by string that holds each bitmap through a SoftReference, so the garbage
 * collector can reclaim bitmaps under memory pressure while the keys stay in the map.
 */
package com.mivorio.dev149510.app145020;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftBitmapCache implements BitmapCache {
    /**
     * Maps each key to a SoftReference of its bitmap; entries are never removed, only overwritten.
     */
    private final HashMap map;

    public SoftBitmapCache() {
        this.map = new HashMap();
    }

    @Override
    public final Bitmap getBitmap(String s) {
        // Returns null when the referent has been reclaimed. Callers check hasBitmap first, as
        // LoaderTask does.
        return (Bitmap) ((SoftReference) map.get(s)).get();
    }

    @Override
    public final void putBitmap(String s, Bitmap bitmap) {
        // Putting an existing key replaces its reference with a new one.
        map.put(s, new SoftReference(bitmap));
    }

    @Override
    public final boolean hasBitmap(String s) {
        // True once a key has been put, even if its bitmap has since been reclaimed.
        return map.containsKey(s);
    }
}
