/*
 * Runnable that delivers an image already in the loader's cache. LoaderTask posts it to the
 * loader's main handler on a cache hit, so the callback runs there rather than on the worker.
 */
package com.mivorio.dev149510.app145020;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapCallback implements Runnable {
    final LoadRequest request;
    final LoaderTask task;

    CachedBitmapCallback(LoaderTask loadertask, LoadRequest loadrequest) {
        super();
        task = loadertask;
        request = loadrequest;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            // The cache is read again when this runs, not when it was posted. If the soft entry
            // was cleared in between, no callback fires.
            Bitmap bitmap = task.loader.cache.getBitmap(request.path);
            if (bitmap != null) {
                request.callback.onImageLoaded(new BitmapDrawable(bitmap));
            }
        }
    }
}
