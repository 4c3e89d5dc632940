package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The zoomable photo: pinch, double tap, drag and fling. A single tap performs a click.
 */
public class ImageViewTouch extends ImageViewTouchBase
{
    GestureDetectorBase scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * The last zoom target, where 1 is fitted. getDoubleTapScale reads it, and PhotoPagerImageView
     * sets it back to 1.
     */
    float scaleFactor = 1F;
    boolean scaled = false;
    int touchState = 0;

    public ImageViewTouch(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // ScaleGestureDetector came with API 8; older platforms use the app's own detector.
        if (Build.VERSION.SDK_INT >= 8)
            scaleDetector = new PlatformGestureDetector(context);
        else
            scaleDetector = new MultiTouchGestureDetector(context);
        scaleDetector.listener = new ImageViewTouchScaleCallback(this, (byte) 0);
        gestureDetector = new GestureDetector(context, new ImageViewTouchGestureListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Each gesture starts unscaled.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            scaled = false;
        scaleDetector.onTouchEvent(event);
        // During a pinch the gesture detector gets no events, so the pinch is not also read as a
        // drag or a tap.
        if (!scaleDetector.isInProgress())
            gestureDetector.onTouchEvent(event);
        // Always consumed, so this view receives the rest of the gesture.
        return true;
    }

    /**
     * The next double-tap zoom: one fitted size further in, and back to fitted from the maximum.
     * The maximum is read from scaleFactor, the last target: an animated zoom can stop a rounding
     * step below it.
     */
    float getDoubleTapScale(float scale, float maxZoom)
    {
        if (scaleFactor >= maxZoom)
            return 1F;
        // Scale 1.4 with a maximum of 3 gives 2.4, and 2.4 gives 3, the cap.
        return Math.min(scale + 1F, maxZoom);
    }

    void zoomToAnimated(float scale, float centerX, float centerY, float durationMs)
    {
        float startScale = getScale();
        // The rate is per millisecond. Going from 1 to 3 over 300 ms gives 2/300 per ms.
        handler.post(new ScaleAnimation(this, durationMs, System.currentTimeMillis(), startScale, (scale - startScale) / durationMs, centerX, centerY));
    }

    void scrollByAnimated(float dx, float dy)
    {
        handler.post(new CenterAnimation(this, System.currentTimeMillis(), dx, dy));
    }

    static void afterLongClick()
    {
        // Nothing follows a long click: the photo context menu stays off.
    }
}
