/*
 * Default listener that accepts every scale event by returning true and doing nothing else.
 */
package com.mivorio.dev149510.app145020;

public class SimpleScaleListener implements ScaleDetectorListener {
    @Override
    public boolean onScale(ScaleDetector scaledetector) {
        return true;
    }
}
