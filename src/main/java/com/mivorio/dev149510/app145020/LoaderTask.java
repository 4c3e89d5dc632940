/*
 * Worker loop that drains the ImageLoader's pending request list. For each request it either
 * reports an existing cached bitmap, or decodes the asset at the request's path, caches it and
 * reports that. Results are posted to the loader's main handler so callbacks never run on the
 * worker thread. The loop ends, and clears loader.running, once the list is empty.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoaderTask implements Runnable {
    final ImageLoader loader;

    private LoaderTask(ImageLoader imageloader) {
        super();
        loader = imageloader;
    }

    LoaderTask(ImageLoader imageloader, byte byte0) {
        this(imageloader);
    }

    @Override
    public final void run() {
        // Holding this task's lock for the whole loop keeps two threads from running the same task
        // at once.
        synchronized (this) {
            while (true) {
                LoadRequest request;
                // Only taking a request from the shared list needs that list's lock; decoding runs
                // without it, so requests can be added meanwhile.
                synchronized (loader.pendingRequests) {
                    if (loader.pendingRequests.isEmpty()) {
                        // Clearing running happens under the list lock at the moment the list is
                        // seen empty, so an add made under that lock cannot slip between the check
                        // and the reset.
                        loader.running = false;
                        return;
                    }
                    // Requests are taken first-in, first-out from the front of the list.
                    request = (LoadRequest) loader.pendingRequests.remove(0);
                }
                // hasBitmap can be true while the soft entry has been cleared, so getBitmap is
                // checked too; a cleared entry falls through to a fresh decode.
                if (loader.cache.hasBitmap(request.path) && loader.cache.getBitmap(request.path) != null) {
                    loader.mainHandler.post(new CachedBitmapCallback(this, request));
                    continue;
                }
                Context context = null;
                // The Context comes from loader.contextRef, which may be null or may return null.
                if (loader.contextRef != null) {
                    context = (Context) loader.contextRef.get();
                }
                if (context != null) {
                    try {
                        // request.path is opened relative to the app's assets folder.
                        InputStream inputstream = context.getResources().getAssets().open(request.path);
                        BitmapDrawable bitmapdrawable = new BitmapDrawable(context.getResources(), inputstream);
                        inputstream.close();
                        // The decoded bitmap is cached under the same path before the callback is
                        // posted, so later requests for that path become cache hits.
                        loader.cache.putBitmap(request.path, bitmapdrawable.getBitmap());
                        loader.mainHandler.post(new LoadedBitmapCallback(this, request, bitmapdrawable));
                    } catch (IOException ioexception) {
                    }
                    // After a success or an IOException the loop moves to the next request; a
                    // failed load gives no callback.
                    continue;
                }
            }
        }
    }
}
