/*
 * Pager adapter that builds one PhotoViewerFragment per entry of the photo file, title and caption
 * string arrays, all read at the same index. It keeps a weak reference to each live fragment by
 * position, so the host can reach the fragment shown at a page through getFragment without keeping
 * pages in memory. instantiateItem records a fragment and destroyItem clears that record.
 */
package com.mivorio.dev149510.app145020;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery6533_Content content;
    /**
     * Keys are autoboxed page positions and values are weak references to fragments.
     */
    private Map fragments;

    public PhotoPagerAdapter(Gallery6533_Content gallery6533_content, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        fragments = new HashMap();
        content = gallery6533_content;
    }

    public final Fragment getFragment(int i) {
        // Returns null for a page never instantiated, one already destroyed, or one whose fragment
        // has been collected.
        WeakReference weakreference = (WeakReference) fragments.get(i);
        Fragment fragment;
        if (weakreference != null) {
            fragment = (Fragment) weakreference.get();
        } else {
            fragment = null;
        }
        return fragment;
    }

    @Override
	public final void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        super.destroyItem(viewgroup, i, obj);
        WeakReference weakreference = (WeakReference) fragments.get(i);
        if (weakreference != null) {
            // The reference is cleared but the map entry is kept; a later instantiateItem for this
            // position replaces it.
            weakreference.clear();
        }
    }

    @Override
	public final int getCount() {
        // The count is re-read from resources on every call and follows only the files array, so
        // the titles and captions arrays must be at least as long.
        return content.getResources().getStringArray(R.array.Gallery6533_photo_files).length;
    }

    @Override
	public final Fragment getItem(int i) {
        Resources resources = content.getResources();
        if (resources != null) {
            String files[] = resources.getStringArray(R.array.Gallery6533_photo_files);
            String titles[] = resources.getStringArray(R.array.Gallery6533_photo_titles);
            String captions[] = resources.getStringArray(R.array.Gallery6533_photo_captions);
            if (files != null && titles != null && captions != null) {
                // The file name gets the same asset folder prefix the grid uses. The fragment
                // receives the activity's current visible flag and its shared imageLoader.
                return PhotoViewerFragment.newInstance("Gallery6533/gallery_145020_149510_6533/" + files[i], titles[i], captions[i], content.visible, content.imageLoader);
            }
        }
        // Returns null only when resources are unavailable or an array is missing.
        return null;
    }

    @Override
	public final Object instantiateItem(ViewGroup viewgroup, int i) {
        Object obj = super.instantiateItem(viewgroup, i);
        if (obj != null) {
            PhotoViewerFragment photoviewerfragment = (PhotoViewerFragment) obj;
            // Any older reference for this position is cleared before being replaced by the
            // fragment the superclass returned or restored.
            WeakReference weakreference = (WeakReference) fragments.get(i);
            if (weakreference != null) {
                weakreference.clear();
            }
            fragments.put(i, new WeakReference(photoviewerfragment));
        }
        return obj;
    }
}
