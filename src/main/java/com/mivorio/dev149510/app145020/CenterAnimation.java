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

    CenterAnimation(ImageViewTouchBase imageviewtouchbase, long l, float f, float f1) {
        super();
        base = imageviewtouchbase;
        // The duration is fixed at 500 ms.
        duration = 500F;
        startTime = l;
        deltaX = f;
        deltaY = f1;
        lastX = 0.0F;
        lastY = 0.0F;
    }

    @Override
	public final void run() {
        long l = System.currentTimeMillis();
        // startTime must come from System.currentTimeMillis, because elapsed time is measured on
        // that clock.
        float f = Math.min(duration, l - startTime);
        float f1 = duration;
        float f2 = Easing.easeOutCubic(f, deltaX, f1);
        float f3 = duration;
        float f4 = Easing.easeOutCubic(f, deltaY, f3);
        // Pans only by the change since the last frame, so the total equals deltaX and deltaY.
        float f5 = f2 - lastX;
        float f6 = f4 - lastY;
        base.panBy(f5, f6);
        lastX = f2;
        lastY = f4;
        if (f < duration) {
            base.handler.post(this);
        } else {
            // When time is up, any remaining centre offset is applied at once.
            RectF rectf = base.getCenterOffset();
            if (rectf.left != 0.0F || rectf.top != 0.0F)
                base.scrollBy(rectf.left, rectf.top);
        }
    }
}
