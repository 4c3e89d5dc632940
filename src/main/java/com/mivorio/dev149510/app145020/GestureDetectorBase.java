/*
 * The common type for pinch detectors, implemented by PlatformGestureDetector and
 * MultiTouchGestureDetector.
 */
package com.mivorio.dev149510.app145020;

import android.view.MotionEvent;

public abstract class GestureDetectorBase
{
    /**
     * ScaleListener reads this when forwarding a scale, so it must be set before a pinch arrives.
     */
    ScaleCallback listener;

    public GestureDetectorBase()
    {
    }

    public abstract boolean isInProgress();

    public abstract boolean onTouchEvent(MotionEvent motionevent);
}
