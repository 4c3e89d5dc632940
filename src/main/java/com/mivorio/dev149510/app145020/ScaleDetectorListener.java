/*
 * Callback a ScaleDetector listener implements; it receives the detector so it can read the
 * current span and focus.
 */
package com.mivorio.dev149510.app145020;

public interface ScaleDetectorListener {
    boolean onScale(ScaleDetector scaledetector);
}
