/*
 * Fragment that shows one photo with an optional title and HTML caption in a sliding panel.
 * newInstance packs the file name, title, caption and initial caption visibility into arguments,
 * and stores the ImageLoader in a static field shared by all instances. onCreate unpacks the
 * arguments and saved state. onCreateView shows a cached bitmap at once or hands a
 * BitmapLoadCallback to the loader for later delivery. Caption visibility is saved under the same
 * key as the argument, so recreation keeps the user's choice.
 */
package com.mivorio.dev149510.app145020;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PhotoViewerFragment extends Fragment {
	
	private PhotoPagerImageView photoView = null;
	/**
	 * Static: each newInstance call replaces the loader for every instance, and no image is
	 * requested while it is null.
	 */
	private static ImageLoader imageLoader = null;
	private boolean contextMenuEnabled = false;	
	private boolean contextMenuRequested = false;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	
	String fileName;
	private String title = "";
	private String caption = "";
	private boolean captionVisible=true;
	private boolean hasCaption;
	private boolean captionToggled = false;
	
	public final PhotoPagerImageView getPhotoView()
	{
		return photoView;
	}
	
	/**
	 * The panel appears only when both the requested flag and hasCaption are true. Without a view
	 * only the flag is stored for onCreateView, and a call made before onCreate is overwritten by
	 * the argument value there.
	 */
	public final void setCaptionVisible(boolean bVisible, boolean bAnimate)
	{
		captionVisible = bVisible;
		View v = getView();
		if (v != null)
		{
			captionToggled = false;
			SlidingPanel sp = (SlidingPanel) v.findViewById(R.id.textHolder);
			if (sp != null)
			{
				sp.setPanelVisible(captionVisible && hasCaption, bAnimate);
			}
		}		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the file is missing.png, title and caption are empty, and the caption
		// is shown.
		fileName  = getArguments() != null ? getArguments().getString("filename") : "missing.png";
		title  = getArguments() != null ? getArguments().getString("title") : "";
		caption  = getArguments() != null ? getArguments().getString("caption") : "";
		captionVisible = getArguments() != null ? getArguments().getBoolean("initial_caption_visibiliity") : true;
		if (savedInstanceState != null)
		{
			captionVisible = savedInstanceState.getBoolean("initial_caption_visibiliity", captionVisible);
		}
		// A caption panel is wanted when either the title or the caption is non-empty.
		hasCaption = (title.equals("") == false || caption.equals("") == false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		if (inflater != null)
			view = inflater.inflate(R.layout.fragment_photo_viewer, container, false);
		if (view != null)
		{
			photoView = (PhotoPagerImageView) view.findViewById(R.id.photo);
			photoView.reset();
			photoView.setImageDrawable(null);
			photoView.setBackgroundDrawable(null);
			BitmapLoadCallback callback = new BitmapLoadCallback(photoView, fileName);			
			// The tag holds the file name while a load may still be pending, and is cleared below
			// when the bitmap is applied straight away.
			photoView.setTag(fileName);
			// A cache hit returns a drawable now; otherwise null comes back and the callback
			// receives the image later.
			BitmapDrawable bmp = imageLoader != null ? imageLoader.loadImage(fileName, callback) : null;
			
			if (bmp != null)
			{
				photoView.setImageBitmapReset(bmp.getBitmap());
				photoView.setTag(null);				
			}
			if (contextMenuEnabled || contextMenuRequested)
				registerForContextMenu(view);
			TextView tv = (TextView) view.findViewById(R.id.title);
			if (tv != null)
			{
				tv.setText(title);
			}
			tv = (TextView) view.findViewById(R.id.caption);
			if (tv != null)
			{
				// The caption is parsed as HTML, so tags in it render as formatting.
				tv.setText(Html.fromHtml(caption));				
			}
			if (savedInstanceState != null)
			{
				captionVisible = savedInstanceState.getBoolean("initial_caption_visibiliity", captionVisible);
			}
			// The initial panel state is applied without animation.
			SlidingPanel sp = (SlidingPanel) view.findViewById(R.id.textHolder);
			if (sp != null)
				sp.setPanelVisible(captionVisible && hasCaption, false);
		}

		return view;
	}

	@Override
	public void onDestroyView()
	{
		if (photoView != null)
		{
			// Clearing the drawables and dropping the field lets the bitmap and view be released
			// along with the view hierarchy.
			photoView.setImageDrawable(null);
			photoView.setBackgroundDrawable(null);
			photoView = null;
		}
		super.onDestroyView();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
        super.onSaveInstanceState(outState);
        if (outState != null)
        {
        	// Same key as the argument, read back in onCreate and onCreateView.
        	outState.putBoolean("initial_caption_visibiliity", captionVisible);
        }
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
	}

	static PhotoViewerFragment newInstance(String fileName, String title, String caption, boolean bCaptionVisible, ImageLoader loader) {
		PhotoViewerFragment f = new PhotoViewerFragment();
		Bundle args = new Bundle();
		args.putString("filename", fileName);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("initial_caption_visibiliity", bCaptionVisible);
		f.setArguments(args);
		imageLoader = loader;
		return f;
	}

}
