/*
 * Holds a bitmap together with a rotation angle and caches the width and height of the box the
 * bitmap occupies once rotated. The constructor reduces the angle modulo 360 and then calls
 * setBitmap, which reads the bitmap size and calls updateBounds.
 */
package com.mivorio.dev149510.app145020;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ImageState
{
    Bitmap bitmap;
    int height;
    int width;
    /**
     * Java's % keeps the sign, so -90 stays -90 and 450 becomes 90.
     */
    int rotation;
    int scaledHeight;
    int scaledWidth;

    public ImageState(Bitmap bitmap, int rotation)
    {
        this.rotation = rotation % 360;
        setBitmap(bitmap);
    }

    /**
     * The value is already reduced, so applying % 360 again returns the same number.
     */
    public final int getRotation()
    {
        return rotation % 360;
    }

    /**
     * A null bitmap is stored, but width, height and the scaled size keep their previous values.
     */
    public final void setBitmap(Bitmap b)
    {
        bitmap = b;
        if(bitmap != null)
        {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            updateBounds();
        }
    }

    /**
     * Rotates the bitmap rectangle about its centre and keeps the size of the axis-aligned box
     * around the result. For example, 200x100 at 90 degrees gives 100x200, and 100x100 at 45
     * degrees gives about 141x141.
     */
    final void updateBounds()
    {
        Matrix matrix = new Matrix();
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        matrix.preTranslate(-halfWidth, -halfHeight);
        matrix.postRotate(rotation);
        matrix.postTranslate(halfWidth, halfWidth);
        RectF rectf = new RectF(0.0F, 0.0F, width, height);
        // Only the width and height of the mapped box are kept, so the final translation has no
        // effect on the result.
        matrix.mapRect(rectf);
        // The cast truncates, so 141.42 becomes 141.
        scaledWidth = (int)rectf.width();
        scaledHeight = (int)rectf.height();
    }
}
