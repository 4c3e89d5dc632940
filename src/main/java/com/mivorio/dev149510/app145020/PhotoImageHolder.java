/*
 * Keeps a weak reference to one ImageView and asks the pager to mark that view active or inactive.
 */
package com.mivorio.dev149510.app145020;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class PhotoImageHolder
{
    /**
     * If this is null, both showImage and hideImage do nothing.
     */
    PhotoViewPager pager = null;
    /**
     * Weak, so this holder does not keep the view alive; once it is collected, show and hide do
     * nothing.
     */
    private WeakReference imageRef = null;

    public PhotoImageHolder(PhotoViewPager viewPager)
    {
        pager = viewPager;
        // Wraps null, so getImage returns null until a real view is set.
        setImage(null);
    }

    /**
     * Returns null when no view was set or when the view has been collected.
     */
    private ImageView getImage()
    {
        if(imageRef != null)
            return (ImageView)imageRef.get();
        else
            return null;
    }

    /**
     * The view is set active only when both the view and the pager are present.
     */
    public final void showImage()
    {
        ImageView v = getImage();
        if(v != null && pager != null)
            pager.setImageActive(v, true);
    }

    /**
     * Always creates a new reference, even for null, so imageRef is never null after construction.
     */
    public final void setImage(ImageView imageview)
    {
        imageRef = new WeakReference(imageview);
    }

    public final void hideImage()
    {
        ImageView v = getImage();
        if(v != null && pager != null)
            pager.setImageActive(v, false);
    }
}
