package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The photo pager. While the current page's photo is zoomed in, drags go to the photo, which pans,
 * instead of turning the page.
 */
public class PhotoViewPager extends ViewPager
{
    private ImageView activeImage = null;

    public PhotoViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Marks image as the current page's photo, or clears it when it no longer is.
     */
    public void setImageActive(ImageView image, boolean active)
    {
        // The image is cleared only if it is still the active one, so an old page going inactive
        // after the new one was marked leaves the new one set.
        if (active)
            activeImage = image;
        else if (activeImage == image)
            activeImage = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // At scale 1 (fitted) or below, drags turn pages.
        if (activeImage instanceof ImageViewTouchBase && ((ImageViewTouchBase) activeImage).getScale() > 1F)
            return false;
        return super.onInterceptTouchEvent(event);
    }
}
