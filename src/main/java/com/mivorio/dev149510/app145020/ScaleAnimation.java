package com.mivorio.dev149510.app145020;

final class ScaleAnimation implements Runnable {
    final ImageViewTouchBase base;
    final float duration;
    final float focusX;
    final float focusY;
    final float scaleDelta;
    final long startTime;
    final float startScale;

    ScaleAnimation(ImageViewTouchBase imageviewtouchbase, float f, long l, float f1, float f2, float f3, float f4) {
        base = imageviewtouchbase;
        duration = f;
        startTime = l;
        startScale = f1;
        scaleDelta = f2;
        focusX = f3;
        focusY = f4;
    }

    @Override
	public final void run() {
        long l = System.currentTimeMillis();
        // Elapsed time is capped at the duration, so the last frame lands exactly on the target.
        float f = Math.min(duration, l - startTime);
        // scaleDelta is per millisecond. For example, start 1 with delta 0.004 over 250 ms ends at
        // 2.
        float f1 = f * scaleDelta + startScale;
        float f2 = focusX;
        float f3 = focusY;
        base.zoomTo(f1, f2, f3);
        if (f < duration) {
            base.handler.post(this);
        }
    }
}
