package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

/**
 * Pinch detection driven by ScaleDetector instead of the platform ScaleGestureDetector.
 */
final class MultiTouchGestureDetector extends GestureDetectorBase
{

    private ScaleDetector detector;

    public MultiTouchGestureDetector(Context context)
    {
        // This instance is created and then dropped; only the DragListener below is kept.
        new SimpleScaleListener();
        detector = new ScaleDetector(context, new DragListener(this));
    }

    @Override
    public final boolean isInProgress()
    {
        return detector.inProgress;
    }

    /**
     * Always returns true, so the caller treats every event as used.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionevent)
    {
        int pointerIndex = 0;
        ScaleDetector numbersdragalgorithm = detector;
        // The raw action, pointer index included: a second pointer down is POINTER_DOWN or POINTER_2_DOWN.
        int i = motionevent.getAction();
        if(!numbersdragalgorithm.inProgress)
        {
            // Outside a gesture, only a second pointer going down with two pointers present begins
            // one.
            if((i != MotionEvent.ACTION_POINTER_DOWN && i != MotionEvent.ACTION_POINTER_2_DOWN) || motionevent.getPointerCount() < 2)
            {
                // A move while the gesture is sloppy checks again whether both pointers are clear
                // of the screen edges.
                if(i == MotionEvent.ACTION_MOVE && numbersdragalgorithm.started)
                {
                    float edgeSlop = numbersdragalgorithm.edgeSlop;
                    float rightSlopEdge = numbersdragalgorithm.rightSlopEdge;
                    float bottomSlopEdge = numbersdragalgorithm.bottomSlopEdge;
                    float rawX = motionevent.getRawX();
                    float rawY = motionevent.getRawY();
                    float secondRawX = ScaleDetector.getFocusX(motionevent);
                    float secondRawY = ScaleDetector.getFocusY(motionevent);
                    // A pointer is sloppy when its raw position lies within edgeSlop of any screen
                    // edge.
                    boolean firstSloppy = rawX < edgeSlop || rawY < edgeSlop || rawX > rightSlopEdge || rawY > bottomSlopEdge;
                    boolean secondSloppy = secondRawX < edgeSlop || secondRawY < edgeSlop || secondRawX > rightSlopEdge || secondRawY > bottomSlopEdge;
                    // With both pointers at the edges the focus becomes -1, -1 and the gesture
                    // stays sloppy.
                    if(firstSloppy && secondSloppy)
                    {
                        numbersdragalgorithm.focusX = -1F;
                        numbersdragalgorithm.focusY = -1F;
                    }
                    else if(firstSloppy)
                    {
                        numbersdragalgorithm.focusX = motionevent.getX(1);
                        numbersdragalgorithm.focusY = motionevent.getY(1);
                    }
                    else if(secondSloppy)
                    {
                        numbersdragalgorithm.focusX = motionevent.getX(0);
                        numbersdragalgorithm.focusY = motionevent.getY(0);
                    }
                    else
                    {
                        // Both pointers are clear of the edges, so the gesture starts.
                        numbersdragalgorithm.started = false;
                        // the listener is read but not notified here
                        ScaleDetectorListener listener = numbersdragalgorithm.listener;
                        numbersdragalgorithm.inProgress = true;
                    }
                }
                else if((i == MotionEvent.ACTION_POINTER_UP || i == MotionEvent.ACTION_POINTER_2_UP) && numbersdragalgorithm.started)
                {
                    // use the pointer that stays down
                    if((i & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT == 0)
                        pointerIndex = 1;
                    numbersdragalgorithm.focusX = motionevent.getX(pointerIndex);
                    numbersdragalgorithm.focusY = motionevent.getY(pointerIndex);
                }
            }
            else
            {
                // Edge limits are recomputed from the current display size, so rotation is taken
                // into account.
                DisplayMetrics displaymetrics = numbersdragalgorithm.context.getResources().getDisplayMetrics();
                numbersdragalgorithm.rightSlopEdge = displaymetrics.widthPixels - numbersdragalgorithm.edgeSlop;
                numbersdragalgorithm.bottomSlopEdge = displaymetrics.heightPixels - numbersdragalgorithm.edgeSlop;
                // State is reset before the first event is stored, so nothing from an older
                // gesture remains.
                numbersdragalgorithm.reset();
                // The event is copied because the framework reuses the one passed in; the copy is
                // recycled later.
                numbersdragalgorithm.prevEvent = MotionEvent.obtain(motionevent);
                numbersdragalgorithm.timeDelta = 0L;
                numbersdragalgorithm.setEvent(motionevent);
                float edgeSlop = numbersdragalgorithm.edgeSlop;
                float rightSlopEdge = numbersdragalgorithm.rightSlopEdge;
                float bottomSlopEdge = numbersdragalgorithm.bottomSlopEdge;
                float rawX = motionevent.getRawX();
                float rawY = motionevent.getRawY();
                float secondRawX = ScaleDetector.getFocusX(motionevent);
                float secondRawY = ScaleDetector.getFocusY(motionevent);
                boolean firstSloppy = rawX < edgeSlop || rawY < edgeSlop || rawX > rightSlopEdge || rawY > bottomSlopEdge;
                boolean secondSloppy = secondRawX < edgeSlop || secondRawY < edgeSlop || secondRawX > rightSlopEdge || secondRawY > bottomSlopEdge;
                // Any edge pointer marks the gesture sloppy and delays the start until both are
                // clear.
                if(firstSloppy && secondSloppy)
                {
                    numbersdragalgorithm.focusX = -1F;
                    numbersdragalgorithm.focusY = -1F;
                    numbersdragalgorithm.started = true;
                }
                else if(firstSloppy)
                {
                    numbersdragalgorithm.focusX = motionevent.getX(1);
                    numbersdragalgorithm.focusY = motionevent.getY(1);
                    numbersdragalgorithm.started = true;
                }
                else if(secondSloppy)
                {
                    numbersdragalgorithm.focusX = motionevent.getX(0);
                    numbersdragalgorithm.focusY = motionevent.getY(0);
                    numbersdragalgorithm.started = true;
                }
                else
                {
                    // the listener is read but not notified here
                    ScaleDetectorListener listener = numbersdragalgorithm.listener;
                    // No pointer is at an edge, so the gesture starts at once.
                    numbersdragalgorithm.inProgress = true;
                }
            }
        }
        else
        {
            switch(i)
            {
            case MotionEvent.ACTION_MOVE:
                numbersdragalgorithm.setEvent(motionevent);
                // Only moves where pressure is above 67 percent of before are used, which skips
                // noisy frames. Only a handled move replaces the stored event, so spans compare
                // against the last used frame.
                if(numbersdragalgorithm.pressureSum / numbersdragalgorithm.prevPressureSum > 0.67F && numbersdragalgorithm.listener.onScale(numbersdragalgorithm))
                {
                    // The old copy is recycled before it is replaced, returning it to the pool.
                    numbersdragalgorithm.prevEvent.recycle();
                    numbersdragalgorithm.prevEvent = MotionEvent.obtain(motionevent);
                }
                break;

            // Cancel ends the gesture through reset.
            case MotionEvent.ACTION_CANCEL:
                if(!numbersdragalgorithm.started)
                {
                    // the listener is read but not notified here
                    ScaleDetectorListener listener = numbersdragalgorithm.listener;
                }
                numbersdragalgorithm.reset();
                break;

            // Pointer up sets the focus to the remaining pointer, then ends the gesture.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_2_UP:
                numbersdragalgorithm.setEvent(motionevent);
                // use the pointer that stays down
                if((i & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT == 0)
                    pointerIndex = 1;
                numbersdragalgorithm.focusX = motionevent.getX(pointerIndex);
                numbersdragalgorithm.focusY = motionevent.getY(pointerIndex);
                if(!numbersdragalgorithm.started)
                {
                    // the listener is read but not notified here
                    ScaleDetectorListener listener = numbersdragalgorithm.listener;
                }
                numbersdragalgorithm.reset();
                break;

            default:
                break;
            }
        }
        return true;
    }
}
