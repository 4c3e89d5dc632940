/*
 * Pans an ImageViewTouchBase by a fixed total offset with a cubic ease-out over 500 ms. It
 * re-posts itself on the view's handler until the time is up, then scrolls away any remaining
 * center offset.
 */
package com.mivorio.dev149510.app145020;

import android.graphics.RectF;

final class CenterAnimation implements Runnable {
    final ImageViewTouchBase base;
    final float deltaX;
    final float deltaY;
    final float duration;
    float lastX;
    float lastY;
    final long startTime;

    CenterAnimation(ImageViewTouchBase base, long startTime, float deltaX, float deltaY) {
        super();
        this.base = base;
        // Compared against System.currentTimeMillis differences, so this is 500 milliseconds.
        duration = 500F;
        this.startTime = startTime;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        lastX = 0.0F;
        lastY = 0.0F;
    }

    @Override
	public final void run() {
        long now = System.currentTimeMillis();
        // Elapsed time is capped at the duration, so a late final frame still lands exactly on the
        // full delta.
        float elapsed = Math.min(duration, now - startTime);
        float x = Easing.easeOutCubic(elapsed, deltaX, duration);
        float y = Easing.easeOutCubic(elapsed, deltaY, duration);
        // lastX/lastY hold the offset already applied, so each frame pans only the increment.
        // Example with deltaX 100: at 250 ms x is 87.5, so the pan is 87.5 minus the previous
        // frame's x.
        base.panBy(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        if (elapsed < duration) {
            base.handler.post(this);
        } else {
            // Once the animation ends, any offset still reported by getCenterOffset is scrolled
            // away in one step.
            RectF offset = base.getCenterOffset();
            if (offset.left != 0.0F || offset.top != 0.0F)
                base.scrollBy(offset.left, offset.top);
        }
    }
}
