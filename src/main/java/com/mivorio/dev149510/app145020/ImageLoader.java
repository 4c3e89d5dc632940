/*
 * Loads named bitmaps through a BitmapCache, answering at once on a cache hit and otherwise
 * queuing a request for a background worker. loadImage and the worker share pendingRequests and
 * the running flag, and both are used under the list's lock. The worker takes the newest request
 * first, reads its bitmap from the cache and posts the callback to mainHandler. Callbacks
 * therefore run on the thread that created the loader.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoader {
	private final com.mivorio.dev149510.app145020.LoaderTask loaderTask = new com.mivorio.dev149510.app145020.LoaderTask(this, (byte) 0);
	final BitmapCache cache;

	final ArrayList pendingRequests;
	static final String className = ImageLoader.class.getName();

	private ImageLoader(BitmapCache cache, Context context) {
		this.cache = cache;
		pendingRequests = new ArrayList();
		this.contextRef = new WeakReference(context);
	}

	WeakReference contextRef = null;

	public static ImageLoader create(Context context) {
		return new ImageLoader(new SoftBitmapCache(), context);
	}

	/**
	 * A Handler built with no arguments binds to the Looper of the creating thread, so the loader
	 * must be created on a thread that has one.
	 */
	final Handler mainHandler = new Handler();

	private Thread loaderThread = new Thread(loaderTask);
	/** Whether a worker is serving the queue; guarded by pendingRequests. */
	boolean running = false;

	/**
	 * Returns a drawable on a cache hit, or null after queuing. A name the cache reports as
	 * present but returns null for is queued as well.
	 */
	public final BitmapDrawable loadImage(String name, ImageLoadCallback callback) {
		if (cache.hasBitmap(name)) {
			Bitmap bmp = cache.getBitmap(name);
			if (bmp != null)
				return new BitmapDrawable(bmp);
		}
		com.mivorio.dev149510.app145020.LoadRequest item = new com.mivorio.dev149510.app145020.LoadRequest(this, (byte) 0);
		item.path = name;
		item.callback = callback;
		// Under the worker's queue lock, so a worker that is about to exit cannot miss the item.
		synchronized (pendingRequests) {
			pendingRequests.add(item);
			// the worker exits once the queue is drained, so restart it if needed
			if (!running) {
				running = true;
				loaderThread = new Thread(loaderTask);
				loaderThread.start();
			}
		}
		return null;
	}

	private class LoadRequest {
		String name;
		ImageLoadCallback callback;
	}

	private class LoaderTask implements Runnable {

		@Override
		public void run() {
			while (true) {
				LoadRequest request;
				synchronized (pendingRequests) {
					if (pendingRequests.isEmpty()) {
						return;
					}
					// Removing from the end serves the most recent request first.
					request = (LoadRequest) pendingRequests.remove(pendingRequests.size() - 1);
				}
				final Bitmap bitmap = cache.getBitmap(request.name);
				final ImageLoadCallback callback = request.callback;
				if (callback != null) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							// A missing bitmap reaches the callback as a null drawable.
							callback.onImageLoaded(bitmap != null ? new BitmapDrawable(bitmap) : null);
						}
					});
				}
			}
		}
	}

}
