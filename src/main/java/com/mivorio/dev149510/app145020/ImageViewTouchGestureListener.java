/*
 * Turns GestureDetector callbacks into zoom, pan, click and long-press actions on an
 * ImageViewTouch. Double taps and flings start animated zooms and scrolls; drags pan directly.
 * Each action is suppressed while a multi-pointer or scale gesture is in progress, and long-press
 * is suppressed once a pinch has set touch.scaled. The scaleFactor written here is shared with
 * ImageViewTouchScaleCallback, so pinch zooms continue from a double-tap zoom.
 */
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
        // The view computes the next zoom level from the current scale and the maximum; this
        // method only clamps it and animates toward it.
        float target = touch.getDoubleTapScale(touch.getScale(), touch.getMaxZoom());
        // Clamps to [0.9, maxZoom], 0.9 being the lowest zoom, as in the pinch callback. For
        // example, a target of 5 with a maximum of 3 gives 3.
        touch.scaleFactor = Math.min(touch.getMaxZoom(), Math.max(target, 0.9F));
        // The zoom centers on the tap point, and 200F is passed as the animation duration.
        touch.zoomToAnimated(touch.scaleFactor, motionevent.getX(), motionevent.getY(), 200F);
        touch.invalidate();
        return super.onDoubleTap(motionevent);
    }

    @Override
	public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float velocityX, float velocityY) {
        boolean isAnimating = false;
        // A fling pans only for single-pointer events with no pinch running, so the end of a pinch
        // is not read as a fling.
        if (motionevent.getPointerCount() <= 1 && motionevent1.getPointerCount() <= 1 && !touch.scaleDetector.isInProgress()) {
            // Velocity is divided by 3 to get the scroll distance. For example, a velocityX of
            // 1500 scrolls by 500.
            touch.scrollByAnimated(velocityX / 3F, velocityY / 3F);
            touch.invalidate();
            isAnimating = super.onFling(motionevent, motionevent1, velocityX, velocityY);
        }
        return isAnimating;
    }

    @Override
	public final void onLongPress(MotionEvent motionevent) {
        super.onLongPress(motionevent);
        // touch.scaled is set by the pinch callback, so a long press after any pinch no longer
        // triggers a long click.
        if (!touch.scaled) {
            touch.performLongClick();
            ImageViewTouch.afterLongClick();
        }
    }

    @Override
	public final boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float distanceX, float distanceY) {
        // A scale of exactly 1.0 means the image is not zoomed, so drags there are not consumed,
        // and scrolling is also refused while a pinch or multi-pointer event is in progress.
        if (motionevent == null || motionevent1 == null || motionevent.getPointerCount() > 1 || motionevent1.getPointerCount() > 1 || touch.scaleDetector.isInProgress() || touch.getScale() == 1.0F) {
            return false;
        } else {
            // GestureDetector distances are old position minus new, so they are negated to move
            // the image with the finger.
            touch.scrollBy(-distanceX, -distanceY);
            touch.invalidate();
            return super.onScroll(motionevent, motionevent1, distanceX, distanceY);
        }
    }

    @Override
	public final boolean onSingleTapConfirmed(MotionEvent motionevent) {
        boolean flag;
        // The tap is consumed if the view's click handling took it; otherwise the default result
        // is returned.
        if (touch.performClick()) {
            flag = true;
        } else {
            flag = super.onSingleTapConfirmed(motionevent);
        }
        return flag;
    }
}
