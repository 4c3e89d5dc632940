/*
 * Runnable that applies an ImageState's bitmap and rotation to an ImageViewTouchBase, with or
 * without animation as chosen at construction.
 */
package com.mivorio.dev149510.app145020;

final class ImageStateUpdater implements Runnable {
    final boolean animate;
    final ImageViewTouchBase base;
    final ImageState state;

    ImageStateUpdater(ImageViewTouchBase imageviewtouchbase, ImageState imagestate, boolean flag) {
        super();
        base = imageviewtouchbase;
        state = imagestate;
        animate = flag;
    }

    @Override
	public final void run() {
        // Rotation is read from the state when this runs, not when the runnable was created.
        base.setRotatedBitmap(state.bitmap, state.getRotation(), animate);
    }
}
