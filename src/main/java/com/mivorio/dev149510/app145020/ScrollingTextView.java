/*
 * TextView that behaves as if it always had focus, so focus-driven TextView behaviour such as
 * marquee scrolling of long text keeps running.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScrollingTextView extends TextView {

	
	public ScrollingTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public ScrollingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Reporting focus unconditionally keeps the text scrolling even while another view holds real
	 * focus.
	 */
	public boolean isFocused() { 
	  return true; 
	} 

	/**
	 * Focus loss is never passed to TextView, so it cannot react to losing focus; gains are still
	 * forwarded.
	 */
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) { 
	  if ( focused )
	    super.onFocusChanged(focused, direction, previouslyFocusedRect); 
	} 

	/**
	 * Likewise, losing window focus is hidden from TextView.
	 */
	public void onWindowFocusChanged(boolean hasWindowFocus) { 
	  if (hasWindowFocus)
	      super.onWindowFocusChanged(hasWindowFocus); 
	}
}
