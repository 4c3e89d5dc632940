/*
 * Adds two reset paths to the zoomable photo. Each sets scaleFactor back to 1, so the next double
 * tap zooms in from the fitted size instead of returning to it.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The pager's photo view.
 */
public class PhotoPagerImageView extends ImageViewTouch
{
    public PhotoPagerImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Back to the fitted, unzoomed photo.
     */
    public void reset()
    {
        scaleFactor = 1F;
        // Zooms about the view's centre; zoomTo then re-centres the photo.
        zoomTo(1F, getWidth() / 2F, getHeight() / 2F);
    }

    public void setImageBitmapReset(Bitmap bitmap)
    {
        scaleFactor = 1F;
        // Rotation is 0, and reset true also clears the earlier pan.
        setRotatedBitmap(bitmap, 0, true);
    }
}
