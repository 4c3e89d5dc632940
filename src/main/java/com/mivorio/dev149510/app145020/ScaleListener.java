/*
 * Forwards each platform scale step to the ScaleCallback stored on the owning
 * PlatformGestureDetector.
 */
package com.mivorio.dev149510.app145020;

import android.view.ScaleGestureDetector;

final class ScaleListener extends android.view.ScaleGestureDetector.SimpleOnScaleGestureListener
{

    final PlatformGestureDetector owner;

    ScaleListener(PlatformGestureDetector detector)
    {
        owner = detector;
    }

    /**
     * Reads owner.listener on every call, so the listener must be set before a pinch or this call
     * fails with a NullPointerException.
     */
    @Override
    public final boolean onScale(ScaleGestureDetector scalegesturedetector)
    {
        ScaleCallback callback = owner.listener;
        scalegesturedetector.getCurrentSpan();
        scalegesturedetector.getPreviousSpan();
        // The callback's result is returned to the platform detector; false makes it keep
        // accumulating the scale until a step is accepted.
        return callback.onScale(scalegesturedetector.getScaleFactor(), scalegesturedetector.getFocusX(), scalegesturedetector.getFocusY());
    }
}
