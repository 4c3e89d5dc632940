/*
 * Load callback that shows a bitmap in a given ImageView only if the view is still waiting for
 * that same path. It holds the view softly and compares the view's tag with the requested key, so
 * results arriving after the view was reused or cleared are dropped.
 */
package com.mivorio.dev149510.app145020;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ViewImageCallback implements ImageLoadCallback {
    /**
     * A soft reference, so a pending load does not keep the view alive; if it has been collected
     * the result is dropped.
     */
    private final SoftReference viewRef;
    private final String key;

    public ViewImageCallback(ImageView imageview, String s) {
        viewRef = new SoftReference(imageview);
        key = s;
    }

    @Override
	public final void onImageLoaded(BitmapDrawable bitmapdrawable) {
        ImageView imageview = (ImageView) viewRef.get();
        if (imageview != null) {
            Object obj = imageview.getTag();
            // A null or non-String tag means the view is no longer waiting, for example after the
            // adapter set the image directly.
            if (obj != null && (obj instanceof String)) {
                String s = (String) obj;
                boolean flag;
                // Example: a view reused for "…/b.jpg" gets a late result keyed "…/a.jpg"; the
                // tags differ, so that image is not shown.
                if (s != null)
                    flag = s.equalsIgnoreCase(key);
                else
                    flag = true;
                if (flag) {
                    imageview.setImageDrawable(bitmapdrawable);
                    // The tag is cleared after applying, so a second result for the same key is
                    // ignored.
                    imageview.setTag(null);
                }
            }
        }
    }
}
