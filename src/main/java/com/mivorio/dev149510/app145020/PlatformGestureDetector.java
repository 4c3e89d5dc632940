/*
 * Adapts the platform ScaleGestureDetector to GestureDetectorBase. Touch events go to the platform
 * detector, and ScaleListener forwards each scale step to this object's listener.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

final class PlatformGestureDetector extends GestureDetectorBase
{

    private ScaleGestureDetector detector;

    public PlatformGestureDetector(Context context)
    {
        // ScaleListener holds this object so it can read the current listener at the moment each
        // scale event arrives.
        detector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    @Override
    public final boolean isInProgress()
    {
        return detector.isInProgress();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionevent)
    {
        // Returns whatever the platform detector returns for the event.
        return detector.onTouchEvent(motionevent);
    }
}
