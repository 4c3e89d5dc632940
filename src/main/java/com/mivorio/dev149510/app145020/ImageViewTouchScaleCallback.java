/*
 * Applies a pinch step to an ImageViewTouch. It multiplies the stored scaleFactor by the
 * incremental scale, zooms about the focus point, and marks the view as scaled.
 */
package com.mivorio.dev149510.app145020;

final class ImageViewTouchScaleCallback implements ScaleCallback {
    final ImageViewTouch touch;

    private ImageViewTouchScaleCallback(ImageViewTouch imageviewtouch) {
        super();
        touch = imageviewtouch;
    }

    ImageViewTouchScaleCallback(ImageViewTouch imageviewtouch, byte byte0) {
        this(imageviewtouch);
    }

    @Override
	public final boolean onScale(float scale, float focusX, float focusY) {
        touch.scaled = true;
        // The result is clamped to [0.9, maxZoom]. With scaleFactor 2 and step 1.1 the target is
        // 2.2; if maxZoom is 2 it becomes 2.
        float target = Math.min(touch.getMaxZoom(), Math.max(touch.scaleFactor * scale, 0.9F));
        touch.zoomTo(target, focusX, focusY);
        touch.scaleFactor = Math.min(touch.getMaxZoom(), Math.max(target, 0.9F));
        // touchState is set to 1 for every pinch step; setting scaled on the line above is what
        // disables long-press in the gesture listener.
        touch.touchState = 1;
        touch.invalidate();
        return true;
    }
}
