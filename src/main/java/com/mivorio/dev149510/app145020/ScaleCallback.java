/*
 * Receives a scale factor along with the focus point of the pinch.
 */
package com.mivorio.dev149510.app145020;

public interface ScaleCallback
{
    public abstract boolean onScale(float scale, float x, float y);
}
