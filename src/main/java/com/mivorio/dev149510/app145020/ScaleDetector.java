/*
 * Keeps the state of a two-finger gesture across motion events. setEvent stores a copy of the
 * newest event and, comparing it with prevEvent, derives the finger spans, midpoint focus, time
 * gap and pressure sums; reset recycles both stored events and clears the flags. Span lengths are
 * computed lazily by getSpan and getPrevSpan, using -1 as the "not yet computed" marker that
 * setEvent restores.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class ScaleDetector {
    private float prevSpanX;
    private float prevSpanY;
    private float spanX;
    private float spanY;

    /**
     * -1 means not yet computed for the current event pair; any real span is zero or more.
     */
    private float span;
    private float prevSpan;

    float lastScale;
    float focusX;
    float focusY;
    long timeDelta;
    ScaleDetectorListener listener;
    /**
     * Taken from the system's edge slop for this display density.
     */
    float edgeSlop;
    float rightSlopEdge;
    float bottomSlopEdge;

    float prevPressureSum;
    float pressureSum;
    boolean started;
    Context context;
    /**
     * Must be set by the caller before setEvent, which reads it without a null check.
     */
    MotionEvent prevEvent;
    private MotionEvent curEvent;
    float lastX;
    float lastY;

    boolean inProgress;

    public ScaleDetector(Context context1, ScaleDetectorListener scaledetectorlistener) {
        ViewConfiguration viewconfiguration = ViewConfiguration.get(context1);
        context = context1;
        listener = scaledetectorlistener;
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
     * Both events were obtained copies, so they are recycled here and the references nulled so
     * they are not used or recycled twice.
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
        // Example: spanX 300 and spanY 400 give a span of 500, computed once and reused until the
        // next setEvent.
        if (span == -1F) {
            span = (float) Math.sqrt(spanX * spanX + spanY * spanY);
        }
        return span;
    }

    public final float getPrevSpan() {
        if (prevSpan == -1F) {
            prevSpan = (float) Math.sqrt(prevSpanX * prevSpanX + prevSpanY * prevSpanY);
        }
        return prevSpan;
    }

    /**
     * Both the new event and prevEvent must have at least two pointers, since index 1 is read from
     * each.
     */
    final void setEvent(MotionEvent motionevent) {
        if (curEvent != null) {
            // The previous copy is recycled before being replaced, so each setEvent holds just one
            // current copy.
            curEvent.recycle();
        }
        // A copy is kept because the system may recycle the event passed in after dispatch.
        curEvent = MotionEvent.obtain(motionevent);
        span = -1F;
        prevSpan = -1F;
        lastScale = -1F;
        prevSpanX = prevEvent.getX(1) - prevEvent.getX(0);
        prevSpanY = prevEvent.getY(1) - prevEvent.getY(0);
        spanX = curEvent.getX(1) - curEvent.getX(0);
        spanY = curEvent.getY(1) - curEvent.getY(0);
        // The focus is the midpoint of the two pointers. Pointers at (100,200) and (400,600) give
        // spans (300,400) and focus (250,400).
        focusX = 0.5F * spanX + curEvent.getX(0);
        focusY = spanY * 0.5F + curEvent.getY(0);
        // Milliseconds between the previous and current event, taken from their event times.
        timeDelta = curEvent.getEventTime() - prevEvent.getEventTime();
        pressureSum = curEvent.getPressure(0) + curEvent.getPressure(1);
        prevPressureSum = prevEvent.getPressure(0) + prevEvent.getPressure(1);
    }
}
