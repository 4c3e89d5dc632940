/*
 * Forwards each scale step from a ScaleDetector to the ScaleCallback held in the owning
 * MultiTouchGestureDetector's listener field, passing the ratio of the current span to the
 * previous one and the focus point.
 */
package com.mivorio.dev149510.app145020;

/**
 * Changes ScaleDetector scale updates into calls to the owner's ScaleCallback.
 */
final class MultiTouchScaleListener extends SimpleScaleListener
{

    final MultiTouchGestureDetector owner;

    MultiTouchScaleListener(MultiTouchGestureDetector multitouchgesturedetector)
    {
        owner = multitouchgesturedetector;
    }

    @Override
    public final boolean onScale(ScaleDetector detector)
    {
        ScaleCallback callback = owner.listener;
        detector.getSpan();
        detector.getPrevSpan();
        // -1 means the ratio has not been computed; it is computed once and then cached in the
        // detector. For example, a span of 200 with a previous span of 100 gives 2.
        if(detector.lastScale == -1F)
            detector.lastScale = detector.getSpan() / detector.getPrevSpan();
        return callback.onScale(detector.lastScale, detector.focusX, detector.focusY);
    }
}
