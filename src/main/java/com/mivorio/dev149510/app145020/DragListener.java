package com.mivorio.dev149510.app145020;

/**
 * Changes ScaleDetector scale updates into calls to the owner's ScaleCallback.
 */
final class DragListener extends SimpleScaleListener
{

    final MultiTouchGestureDetector owner;

    DragListener(MultiTouchGestureDetector multitouchgesturedetector)
    {
        owner = multitouchgesturedetector;
    }

    @Override
    public final boolean onScale(ScaleDetector numberdragalgorithm)
    {
        ScaleCallback callback = owner.listener;
        // These two calls' results are not used.
        numberdragalgorithm.getSpan();
        numberdragalgorithm.getPrevSpan();
        // -1 means the factor is not yet set, so it is found as the current span over the previous
        // one. Spans of 150 and 100 give 1.5.
        if(numberdragalgorithm.lastScale == -1F)
            numberdragalgorithm.lastScale = numberdragalgorithm.getSpan() / numberdragalgorithm.getPrevSpan();
        return callback.onScale(numberdragalgorithm.lastScale, numberdragalgorithm.focusX, numberdragalgorithm.focusY);
    }
}
