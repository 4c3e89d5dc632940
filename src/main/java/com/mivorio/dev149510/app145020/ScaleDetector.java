package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Compares the current two-pointer event with the previous one. Span lengths are computed lazily
 * and cached until the next setEvent.
 */
public final class ScaleDetector {
    private float prevSpanX;
    private float prevSpanY;
    private float spanX;
    private float spanY;

    private float span;
    private float prevSpan;

    float lastScale;
    float focusX;
    float focusY;
    long timeDelta;
    ScaleDetectorListener listener;
    float edgeSlop;
    float rightSlopEdge;
    float bottomSlopEdge;

    float prevPressureSum;
    float pressureSum;
    boolean started;
    Context context;
    MotionEvent prevEvent;
    private MotionEvent curEvent;
    float lastX;
    float lastY;

    boolean inProgress;

    public ScaleDetector(Context context1, ScaleDetectorListener scaledetectorlistener) {
        ViewConfiguration viewconfiguration = ViewConfiguration.get(context1);
        context = context1;
        listener = scaledetectorlistener;
        // Edge slop is already scaled to the screen density.
        edgeSlop = viewconfiguration.getScaledEdgeSlop();
    }

    // X of the second pointer, shifted by the offset between the view and raw coordinates
    static float getFocusX(MotionEvent motionevent) {
        return (motionevent.getX() - motionevent.getRawX()) + motionevent.getX(1);
    }

    // Y of the second pointer, shifted by the offset between the view and raw coordinates
    static float getFocusY(MotionEvent motionevent) {
        return (motionevent.getY() - motionevent.getRawY()) + motionevent.getY(1);
    }

    /**
     * Recycles both owned event copies and nulls them, so a second reset does not recycle them
     * again.
     */
    final void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        if (curEvent != null) {
            curEvent.recycle();
            curEvent = null;
        }
        started = false;
        inProgress = false;
    }

    public final float getSpan() {
        // -1 means not yet computed. Example: spanX 3 and spanY 4 give 5.
        if (span == -1F) {
            float f = spanX;
            float f1 = spanY;
            span = (float) Math.sqrt(f * f + f1 * f1);
        }
        return span;
    }

    public final float getPrevSpan() {
        if (prevSpan == -1F) {
            float f = prevSpanX;
            float f1 = prevSpanY;
            prevSpan = (float) Math.sqrt(f * f + f1 * f1);
        }
        return prevSpan;
    }

    /**
     * Requires prevEvent to be set, and both events must have at least two pointers.
     */
    final void setEvent(MotionEvent motionevent) {
        // The old copy came from obtain() and is owned here, so it is recycled before being
        // replaced.
        if (curEvent != null) {
            curEvent.recycle();
        }
        // Takes a copy because the caller's event may be recycled after dispatch.
        curEvent = MotionEvent.obtain(motionevent);
        // Resets the lazy values, so getSpan and getPrevSpan recompute from the new event.
        span = -1F;
        prevSpan = -1F;
        lastScale = -1F;
        MotionEvent motionevent1 = prevEvent;
        motionevent = curEvent;
        float f = motionevent1.getX(0);
        float f1 = motionevent1.getY(0);
        float f2 = motionevent1.getX(1);
        float f3 = motionevent1.getY(1);
        float f4 = motionevent.getX(0);
        float f5 = motionevent.getY(0);
        float f6 = motionevent.getX(1);
        float f7 = motionevent.getY(1);
        float f8 = f6 - f4;
        float f9 = f7 - f5;
        prevSpanX = f2 - f;
        prevSpanY = f3 - f1;
        spanX = f8;
        spanY = f9;
        // The focus is the midpoint of the two pointers. For example, x 100 and 300 give 200.
        focusX = 0.5F * f8 + f4;
        focusY = f9 * 0.5F + f5;
        // Milliseconds between the previous and current events.
        timeDelta = motionevent.getEventTime() - motionevent1.getEventTime();
        pressureSum = motionevent.getPressure(0) + motionevent.getPressure(1);
        prevPressureSum = motionevent1.getPressure(0) + motionevent1.getPressure(1);
    }
}
