/*
 * Grid adapter for the Gallery6533 index screen. It reads the list of thumbnail file names from a
 * string-array resource and gives each cell a square ImageView sized to the gallery's item size.
 * Each image is requested from an ImageLoader using an asset path built from the file name. The
 * thumbnail's tag holds the path still being waited for, so an asynchronous result lands only if
 * the cell has not since been reused for another position.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class IndexGridAdapter extends BaseAdapter {
    private ImageLoader imageLoader;
    private final LayoutInflater inflater;
    final Gallery6533 gallery;
    int photoIndexFilesId;
    Resources resources;
    String files[];
    private Context context;

    public IndexGridAdapter(Gallery6533 gallery1, Context context1) {
        super();
        imageLoader = null;
        gallery = gallery1;
        // Files are read once in the constructor, so getCount stays fixed for this adapter's
        // lifetime.
        photoIndexFilesId = R.array.Gallery6533_photo_index_files;
        resources = gallery1.getResources();
        files = resources.getStringArray(photoIndexFilesId);
        context = context1;
        inflater = LayoutInflater.from(context1);
        imageLoader = ImageLoader.create(context1);
    }

   	@Override
	public final int getCount() {
        return files.length;
    }

   	@Override
	public final Object getItem(int i) {
        // Items carry no data object; callers rely on position alone, which getItemId also
        // returns.
        return null;
    }

   	@Override
	public final long getItemId(int i) {
        return i;
    }

    @Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
        String s = null;
        View view1;
        boolean flag = false;
        // A negative position skips all work and returns a null view.
        if (i >= 0)
            flag = true;
        view1 = null;
        if (flag) {
            // Holder creation and square sizing happen only for fresh views; recycled views reuse
            // the ViewHolder stored in their tag.
            if (view == null) {
                if (inflater != null) {
                    view1 = inflater.inflate(R.layout.index_grid_entry, viewgroup, false);
                    if (view1 != null) {
                        ViewHolder viewholder = new ViewHolder();
                        viewholder.thumbnail = (ImageView) view1.findViewById(R.id.thumbnail);
                        ImageView imageview = viewholder.thumbnail;
                        // Thumbnails are square, with gallery.mGalleryItemSize as both sides.
                        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(gallery.mGalleryItemSize, gallery.mGalleryItemSize);
                        imageview.setLayoutParams(layoutparams);
                        view1.setTag(viewholder);
                    }
                } else {
                    view1 = null;
                }
            } else {
                view1 = view;
            }
            if (view1 != null) {
                ViewHolder viewholder1 = (ViewHolder) view1.getTag();
                if (viewholder1 != null && viewholder1.thumbnail != null) {
                    ImageView imageview1 = viewholder1.thumbnail;
                    // Example: a file entry "a.jpg" becomes
                    // "Gallery6533/gallery_145020_149510_6533/a.jpg". The file name is taken from
                    // files[i], so i must be below getCount.
                    String s1 = "Gallery6533/gallery_145020_149510_6533/" + files[i];
                    ViewImageCallback viewimagecallback = new ViewImageCallback(viewholder1.thumbnail, s1);
                    // The tag is set before loading so a ViewImageCallback for an older path sees
                    // a mismatch and does not overwrite this cell.
                    viewholder1.thumbnail.setTag(s1);
                    // A non-null return means the image was available at once, so it is shown
                    // right away.
                    BitmapDrawable drawable = imageLoader.loadImage(s1, viewimagecallback);
                    if (drawable != null) {
                        imageview1.setImageDrawable(drawable);
                        // s is null here, so the tag is cleared, and ViewImageCallback then
                        // ignores any later result for this view because its tag is not a String.
                        imageview1.setTag(s);
                    }
                }
            }
        }
        return view1;
    }
}
