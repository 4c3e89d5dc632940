/*
 * Bottom-anchored LinearLayout that shows or hides itself with a vertical slide, used to reveal
 * and hide caption text. setPanelVisible keeps the open state in isOpen and returns early when
 * nothing would change. Showing always makes the view VISIBLE. Hiding slides and fades it out only
 * when animated and on screen, and otherwise sets GONE at once. The duration comes from an XML
 * attribute and defaults to 300 ms, while SavedState carries one int through a Parcel after the
 * superclass state.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout
{
    private int animationDuration = 300; 
    private boolean isOpen = false;  
    private Animation fadeAnimation = null;
     
    public SlidingPanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.SlidingPanel,0, 0);
        animationDuration = a.getInt(R.styleable.SlidingPanel_duration, 300);
        a.recycle();
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }
     
    Animation.AnimationListener animationListener = new PanelAnimationListener(this);
    
    public final void setPanelVisible(boolean bVisible, boolean bAnimate)
    {
        // isOpen starts false, so hiding a panel that was never opened returns here and leaves
        // whatever visibility the XML gave it.
        if (bVisible == isOpen)
        	return;
        Rect clipRectScr = new Rect();
        // Read before any change: it tells whether part of the panel is currently on screen, which
        // decides whether a hide animation runs.
        boolean bIsVisible = SlidingPanel.this.getLocalVisibleRect(clipRectScr);

        Animation animation = null;
        AnimationSet animationSet = new AnimationSet(true);
        isOpen = bVisible;
        if(isOpen)
        {
            // Replacing the layout params assumes a RelativeLayout parent: full width, content
            // height, pinned to the bottom.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
            		RelativeLayout.LayoutParams.MATCH_PARENT,
            		RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.setLayoutParams(lp);
            this.setVisibility(View.VISIBLE);
            if (bAnimate)
            {
                // Starts one panel height below its final place and slides up; for a 120 px panel,
                // from 120 down to 0.
                animation = new TranslateAnimation( 0.0f, 0.0f, this.getHeight(), 0.0f ); 
            }
        }
        else
        {
            if (bAnimate && bIsVisible)
            {
                animation = new TranslateAnimation( 0.0f, 0.0f, 0.0f, this.getHeight());                 
                animation.setAnimationListener(animationListener);
                
                // The fade loaded from the animation resource plays together with the slide; the
                // view is not set GONE on this path.
                animationSet.addAnimation(fadeAnimation);
            }
            else
            	this.setVisibility(View.GONE);                
        }
        
        if (bAnimate && animation != null)
        {
            animationSet.addAnimation(animation);
            // The set's duration and its shared interpolator apply to both the slide and the fade.
            animationSet.setDuration(animationDuration);
            animationSet.setInterpolator(new AccelerateInterpolator(1.0f));
            this.startAnimation(animationSet);
        }
    }
     
    static class SavedState extends BaseSavedState
    {
        int panelState;
         
        private SavedState(Parcel in)
        {
            super(in);
            // Reads in the same order writeToParcel writes: superclass state first, then
            // panelState.
            this.panelState = in.readInt();
        }

        SavedState(Parcel in, byte ignored)
        {
            this(in);
        }
 
        @Override
        public void writeToParcel(Parcel out, int flags)
        {
            super.writeToParcel(out, flags);
            out.writeInt(panelState);
        }
         
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
    }
}
