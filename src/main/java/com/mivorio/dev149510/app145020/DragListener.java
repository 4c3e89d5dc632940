package com.mivorio.dev149510.app145020;

/**
 * Changes DragDetector drag updates into calls to the owner's ScaleCallback.
 */
final class DragListener extends SimpleDragDetectorListener
{

    final MultiTouchGestureDetector owner;

    DragListener(MultiTouchGestureDetector multitouchgesturedetector)
    {
        owner = multitouchgesturedetector;
    }

    @Override
    public final boolean onDrag(DragDetector numberdragalgorithm)
    {
        ScaleCallback callback = owner.listener;
        // These two calls' results are not used.
        numberdragalgorithm.getCurrentSpan();
        numberdragalgorithm.getPreviousSpan();
        // -1 means the factor is not yet set, so it is found as the current span over the previous
        // one. Spans of 150 and 100 give 1.5.
        if(numberdragalgorithm.scaleFactor == -1F)
            numberdragalgorithm.scaleFactor = numberdragalgorithm.getCurrentSpan() / numberdragalgorithm.getPreviousSpan();
        return callback.onScale(numberdragalgorithm.scaleFactor, numberdragalgorithm.focusX, numberdragalgorithm.focusY);
    }
}
