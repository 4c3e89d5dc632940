/*
 * Applies a finished image load to a PhotoPagerImageView only if the view still exists and still
 * carries the tag that was requested.
 */
package com.mivorio.dev149510.app145020;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

public final class BitmapLoadCallback implements ImageLoadCallback
{
    /**
     * Soft, so the callback does not keep the view alive; it may be cleared under memory pressure
     * before the load finishes.
     */
    private final SoftReference viewRef;
    private final String expectedTag;

    public BitmapLoadCallback(PhotoPagerImageView view, String tag)
    {
        viewRef = new SoftReference(view);
        expectedTag = tag;
    }

    @Override
    public final void onImageLoaded(BitmapDrawable drawable)
    {
        // A cleared reference or a missing or non-String tag means the result is dropped silently.
        PhotoPagerImageView view = (PhotoPagerImageView)viewRef.get();
        if(view != null)
        {
            Object tag = view.getTag();
            if(tag != null && (tag instanceof String))
            {
                String s = (String)tag;
                // The match ignores case, so "IMG_1" and "img_1" are treated as the same request.
                if(s == null || s.equalsIgnoreCase(expectedTag))
                {
                    view.setImageBitmapReset(drawable.getBitmap());
                    // Clearing the tag makes any later callback for this view find no tag and do
                    // nothing.
                    view.setTag(null);
                }
            }
        }
    }
}
