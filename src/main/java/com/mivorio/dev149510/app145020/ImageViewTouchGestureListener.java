package com.mivorio.dev149510.app145020;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch touch;

    ImageViewTouchGestureListener(ImageViewTouch imageviewtouch) {
        super();
        touch = imageviewtouch;
    }

    @Override
	public final boolean onDoubleTap(MotionEvent motionevent) {
        // 0.9 is the lowest zoom, matching the pinch callback.
        float f = 0.9F;
        float f1 = touch.getScale();
        float f2 = touch.getDoubleTapScale(f1, touch.getMaxZoom());
        // Clamps to [0.9, maxZoom]. For example, a target of 5 with a maximum of 3 gives 3.
        float f3 = Math.min(touch.getMaxZoom(), Math.max(f2, f));
        touch.scaleFactor = f3;
        float f4 = touch.scaleFactor;
        float f5 = motionevent.getX();
        float f6 = motionevent.getY();
        touch.zoomToAnimated(f4, f5, f6, 200F);
        touch.invalidate();
        return super.onDoubleTap(motionevent);
    }

    @Override
	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        boolean isAnimating = false;
        // Flings act only with one pointer and no scale gesture. Velocity is divided by 3 to give
        // the animated scroll.
        if (motionevent.getPointerCount() <= 1 && motionevent1.getPointerCount() <= 1 && !touch.scaleDetector.isInProgress()) {
            float f2 = f / 3F;
            float f3 = f1 / 3F;
            touch.scrollByAnimated(f2, f3);
            touch.invalidate();
            isAnimating = super.onFling(motionevent, motionevent1, f, f1);
        }
        return isAnimating;
    }

    @Override
	public final void onLongPress(MotionEvent motionevent) {
        super.onLongPress(motionevent);
        // A long press counts as a long click only if no pinch has scaled the view.
        if (!touch.scaled) {
            touch.performLongClick();
            ImageViewTouch imageviewtouch = touch;
            ImageViewTouch.afterLongClick();
        }
    }

    @Override
	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        // Scrolling is refused at scale 1, and also during multi-touch or a scale gesture.
        if (motionevent == null || motionevent1 == null || motionevent.getPointerCount() > 1 || motionevent1.getPointerCount() > 1 || touch.scaleDetector.isInProgress() || touch.getScale() == 1.0F) {
            return false;
        } else {
            // Scroll distances are negated because content moves opposite to the reported
            // distance.
            float f2 = -f;
            float f3 = -f1;
            touch.scrollBy(f2, f3);
            touch.invalidate();
            return super.onScroll(motionevent, motionevent1, f, f1);
        }
    }

    @Override
	public final boolean onSingleTapConfirmed(MotionEvent motionevent) {
        boolean flag;
        // The view's click handler gets the tap first, and the superclass only runs if it
        // declines.
        if (touch.performClick()) {
            flag = true;
        } else {
            flag = super.onSingleTapConfirmed(motionevent);
        }
        return flag;
    }
}
