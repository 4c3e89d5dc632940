/*
 * Runnable that hands a freshly decoded drawable to a request's callback; LoaderTask posts it to
 * the loader's main handler after a successful load.
 */
package com.mivorio.dev149510.app145020;

import android.graphics.drawable.BitmapDrawable;

final class LoadedBitmapCallback implements Runnable {
    final BitmapDrawable drawable;
    final LoaderTask task;
    final LoadRequest request;

    LoadedBitmapCallback(LoaderTask loadertask, LoadRequest loadrequest, BitmapDrawable bitmapdrawable) {
        super();
        task = loadertask;
        request = loadrequest;
        drawable = bitmapdrawable;
    }

    @Override
    public final void run() {
        // A request with no callback is still loaded and cached, but nothing is notified.
        if (request.callback != null) {
            request.callback.onImageLoaded(drawable);
        }
    }
}
