/*
 * Detects pinches by driving a ScaleDetector's fields directly instead of using the platform
 * detector. When a second pointer goes down, it computes screen edge limits, resets the detector,
 * saves a copy of the event and checks each pointer against an edge margin. If both pointers are
 * clear, scaling starts; otherwise started is set, and later moves check again until both pointers
 * are away from the edges. While scaling, moves call the detector's listener, and a pointer going
 * up or a cancel resets the detector.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

/**
 * Pinch detection driven by ScaleDetector instead of the platform ScaleGestureDetector.
 */
final class MultiTouchGestureDetector extends GestureDetectorBase
{

    /**
     * The gesture state lives in public fields of this object, such as inProgress, started,
     * focusX, focusY and prevEvent, and this class reads and writes them.
     */
    private ScaleDetector detector;

    public MultiTouchGestureDetector(Context context)
    {
        // This instance is created and then dropped; only the MultiTouchScaleListener below is
        // kept.
        new SimpleScaleListener();
        // The detector's listener is what receives onScale during moves.
        detector = new ScaleDetector(context, new MultiTouchScaleListener(this));
    }

    @Override
    public final boolean isInProgress()
    {
        // Reads the flag directly; it becomes true only once both pointers are clear of the edges.
        return detector.inProgress;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionevent)
    {
        // Stays 0 unless a pointer at index 0 is the one lifting, in which case the other pointer
        // is read.
        int pointerIndex = 0;
        // The raw action, with the pointer index in its upper byte.
        int action = motionevent.getAction();
        // Waiting for a gesture: either a two-pointer start, or a start deferred because a pointer
        // was near an edge.
        if(!detector.inProgress)
        {
            // The raw action is compared, so only a pointer going down at index 0 (value 5) or
            // index 1 (ACTION_POINTER_2_DOWN) matches; a third pointer at index 2 does not start
            // detection.
            if((action != MotionEvent.ACTION_POINTER_DOWN && action != MotionEvent.ACTION_POINTER_2_DOWN) || motionevent.getPointerCount() < 2)
            {
                // A deferred start is checked again on every move until both pointers are clear.
                if(action == MotionEvent.ACTION_MOVE && detector.started)
                {
                    float edgeSlop = detector.edgeSlop;
                    float rightSlopEdge = detector.rightSlopEdge;
                    float bottomSlopEdge = detector.bottomSlopEdge;
                    float rawX = motionevent.getRawX();
                    float rawY = motionevent.getRawY();
                    float secondRawX = ScaleDetector.getFocusX(motionevent);
                    float secondRawY = ScaleDetector.getFocusY(motionevent);
                    // A pointer is near the edge if it lies within edgeSlop of any side. For
                    // example, with widthPixels 480 and edgeSlop 20, rightSlopEdge is 460, so rawX
                    // 470 counts as near the edge.
                    boolean firstSloppy = rawX < edgeSlop || rawY < edgeSlop || rawX > rightSlopEdge || rawY > bottomSlopEdge;
                    boolean secondSloppy = secondRawX < edgeSlop || secondRawY < edgeSlop || secondRawX > rightSlopEdge || secondRawY > bottomSlopEdge;
                    // A focus of -1 means neither pointer is usable yet.
                    if(firstSloppy && secondSloppy)
                    {
                        detector.focusX = -1F;
                        detector.focusY = -1F;
                    }
                    else if(firstSloppy)
                    {
                        // Only pointer 0 is near the edge, so the focus follows pointer 1.
                        detector.focusX = motionevent.getX(1);
                        detector.focusY = motionevent.getY(1);
                    }
                    else if(secondSloppy)
                    {
                        // Only the second pointer is near the edge, so the focus follows pointer
                        // 0.
                        detector.focusX = motionevent.getX(0);
                        detector.focusY = motionevent.getY(0);
                    }
                    else
                    {
                        // Both pointers are now clear, so the deferred start becomes a running
                        // gesture without calling setEvent on this move.
                        detector.started = false;
                        detector.inProgress = true;
                    }
                }
                else if((action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_2_UP) && detector.started)
                {
                    // use the pointer that stays down
                    if((action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT == 0)
                        pointerIndex = 1;
                    // ACTION_POINTER_UP (6) has index bits 0, so pointer 1 is read;
                    // ACTION_POINTER_2_UP (0x106) has index 1, so pointer 0 is read.
                    detector.focusX = motionevent.getX(pointerIndex);
                    detector.focusY = motionevent.getY(pointerIndex);
                }
            }
            else
            {
                // Edge limits are recomputed from the current display metrics on every new
                // two-pointer start.
                DisplayMetrics displaymetrics = detector.context.getResources().getDisplayMetrics();
                detector.rightSlopEdge = displaymetrics.widthPixels - detector.edgeSlop;
                detector.bottomSlopEdge = displaymetrics.heightPixels - detector.edgeSlop;
                // reset runs before prevEvent is assigned, so this start is not mixed with the
                // state of any earlier gesture.
                detector.reset();
                // obtain makes a copy, so the saved event stays valid after the framework reuses
                // the one that was passed in.
                detector.prevEvent = MotionEvent.obtain(motionevent);
                detector.timeDelta = 0L;
                detector.setEvent(motionevent);
                float edgeSlop = detector.edgeSlop;
                float rightSlopEdge = detector.rightSlopEdge;
                float bottomSlopEdge = detector.bottomSlopEdge;
                float rawX = motionevent.getRawX();
                float rawY = motionevent.getRawY();
                float secondRawX = ScaleDetector.getFocusX(motionevent);
                float secondRawY = ScaleDetector.getFocusY(motionevent);
                boolean firstSloppy = rawX < edgeSlop || rawY < edgeSlop || rawX > rightSlopEdge || rawY > bottomSlopEdge;
                boolean secondSloppy = secondRawX < edgeSlop || secondRawY < edgeSlop || secondRawX > rightSlopEdge || secondRawY > bottomSlopEdge;
                // Same edge test as the move path, except that here a near-edge pointer sets
                // started so the start is retried on later moves.
                if(firstSloppy && secondSloppy)
                {
                    detector.focusX = -1F;
                    detector.focusY = -1F;
                    detector.started = true;
                }
                else if(firstSloppy)
                {
                    detector.focusX = motionevent.getX(1);
                    detector.focusY = motionevent.getY(1);
                    detector.started = true;
                }
                else if(secondSloppy)
                {
                    detector.focusX = motionevent.getX(0);
                    detector.focusY = motionevent.getY(0);
                    detector.started = true;
                }
                else
                {
                    // Neither pointer is near an edge, so scaling begins at once.
                    detector.inProgress = true;
                }
            }
        }
        else
        {
            switch(action)
            {
            case MotionEvent.ACTION_MOVE:
                detector.setEvent(motionevent);
                // The listener runs only if the pressure sum is above 67% of the previous one; a
                // zero previous sum gives Infinity (passes) or NaN (fails). If the listener
                // returns false, prevEvent is kept, so the next move is compared with the older
                // event.
                if(detector.pressureSum / detector.prevPressureSum > 0.67F && detector.listener.onScale(detector))
                {
                    // The old copy is recycled before it is replaced, so copies are not left
                    // unreleased while moves come in.
                    detector.prevEvent.recycle();
                    detector.prevEvent = MotionEvent.obtain(motionevent);
                }
                break;

            // A cancel drops the gesture without any focus update.
            case MotionEvent.ACTION_CANCEL:
                detector.reset();
                break;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
                // The event and focus are updated from the pointer that stays down before reset
                // ends the gesture.
                detector.setEvent(motionevent);
                // use the pointer that stays down
                if((action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT == 0)
                    pointerIndex = 1;
                detector.focusX = motionevent.getX(pointerIndex);
                detector.focusY = motionevent.getY(pointerIndex);
                detector.reset();
                break;

            default:
                break;
            }
        }
        // Returns true for every event, whether or not the event advanced a gesture.
        return true;
    }
}
