/*
 * Runnable that zooms an ImageViewTouchBase linearly about a fixed focus point, re-posting itself
 * on the view's handler until the duration has elapsed.
 */
package com.mivorio.dev149510.app145020;

final class ScaleAnimation implements Runnable {
    final ImageViewTouchBase base;
    final float duration;
    final float focusX;
    final float focusY;
    /**
     * The scale change per millisecond, not the total change: the total is scaleDelta times
     * duration.
     */
    final float scaleDelta;
    final long startTime;
    final float startScale;

    ScaleAnimation(ImageViewTouchBase base, float duration, long startTime, float startScale, float scaleDelta, float focusX, float focusY) {
        this.base = base;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
	public final void run() {
        long now = System.currentTimeMillis();
        float elapsed = Math.min(duration, now - startTime);
        // Example: startScale 1, scaleDelta 0.005, duration 200. At 100 ms the scale is 1.5; at
        // 200 ms, or any later time since elapsed is capped, it is 2.0.
        float scale = elapsed * scaleDelta + startScale;
        base.zoomTo(scale, focusX, focusY);
        // The last frame runs with elapsed equal to the duration, so the final scale is always
        // reached before the animation stops.
        if (elapsed < duration) {
            base.handler.post(this);
        }
    }
}
