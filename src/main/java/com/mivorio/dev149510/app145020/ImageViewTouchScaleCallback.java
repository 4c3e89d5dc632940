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
	public final boolean onScale(float f, float f1, float f2) {
        float f3 = 0.9F;
        touch.scaled = true;
        // The new factor is the current one times the step, clamped to [0.9, maxZoom]. For
        // example, 2 × 1.1 gives 2.2.
        float f4 = touch.scaleFactor * f;
        float f5 = Math.min(touch.getMaxZoom(), Math.max(f4, f3));
        touch.zoomTo(f5, f1, f2);
        float f6 = touch.getMaxZoom();
        touch.scaleFactor = Math.min(f6, Math.max(f5, f3));
        touch.touchState = 1;
        touch.invalidate();
        return true;
    }
}
