/*
 * An ImageView whose measured size follows its drawable's aspect ratio. The constructor reads the
 * adjust flags, an optional ancestor id and width and height ratios from XML attributes. onMeasure
 * first caps the available content size at a fraction of that ancestor's size. It then derives the
 * missing dimension, or both dimensions scaled to fit, from the drawable's intrinsic size and
 * hands exact specs to ImageView's own measuring. With no drawable, a non-positive intrinsic size
 * or no adjust flag, ImageView measures with the incoming specs unchanged.
 */
package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {
	/**
	 * Bit 1 of the adjust attribute: the width is taken as given and the height is derived from
	 * the drawable.
	 */
	private final boolean adjustByWidth;
	/**
	 * Bit 2 of the adjust attribute: the height is taken as given and the width is derived from
	 * the drawable.
	 */
	private final boolean adjustByHeight;
	/**
	 * -1 means no ancestor; otherwise this is the id of an ancestor whose size, times the ratios,
	 * caps the available space.
	 */
	private final int relativeToId;
	private final double widthRatio;
	private final double heightRatio;

    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView, defStyle, 0);
		// The adjust attribute is a bit mask: 1 adjusts by width, 2 by height, and 3 fits the
		// drawable inside the available box.
		adjustByWidth = (a.getInt(R.styleable.AspectRatioImageView_adjust, 0) & 1) == 1;
		adjustByHeight = (a.getInt(R.styleable.AspectRatioImageView_adjust, 0) & 2) == 2;
		relativeToId = a.getResourceId(R.styleable.AspectRatioImageView_relativeTo, -1);
		widthRatio = a.getFloat(R.styleable.AspectRatioImageView_widthRatio, 1.0f);
		heightRatio = a.getFloat(R.styleable.AspectRatioImageView_heightRatio, 1.0f);
		a.recycle();
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		int widthPadding;
		int heightPadding;
		double widthSize;
		double heightSize;

		widthPadding = getPaddingLeft() + getPaddingRight();
		heightPadding = getPaddingTop() + getPaddingBottom();
		// Sizes here exclude padding; padding is added back before the exact specs are built.
		widthSize = MeasureSpec.getSize(widthMeasureSpec) - widthPadding;
		heightSize = MeasureSpec.getSize(heightMeasureSpec) - heightPadding;

		if(relativeToId != -1) {
			// With both ratios left at 1, the ancestor lookup is skipped, so relativeTo only has
			// an effect together with a non-default ratio.
			if(widthRatio != 1.0f || heightRatio != 1.0f) {
				double relWidth = -1;
				double relHeight = -1;

				// Walk up the view hierarchy to find the ancestor we are sized relative to
				View relView = getParent() instanceof View ? (View)getParent() : null;
				// Only ancestors are searched. If none has the id, relWidth and relHeight stay -1
				// and no cap applies.
				while(relView != null) {
					if(relView.getId() == relativeToId) {
						ViewGroup.LayoutParams lp = relView.getLayoutParams();
						if(lp != null) {
							// A fixed layout size is preferred over the measured size, which may
							// not be current in this pass; e.g. a width of 400 with ratio 0.5 and
							// padding 20 gives 180.
							if(lp.width > 0) {
								relWidth = (double) lp.width * widthRatio - widthPadding;
							} else {
								relWidth = (double)relView.getMeasuredWidth() * widthRatio - widthPadding;
							}
							if(lp.height > 0) {
								relHeight = (double) lp.height * heightRatio - heightPadding;
							} else {
								relHeight = (double)relView.getMeasuredHeight() * heightRatio - heightPadding;
							}
						}
						break;
					}
					relView = relView.getParent() instanceof View ? (View)relView.getParent() : null;
				}

				// The cap can only shrink the size; a smaller spec size is kept as it is.
				if(relHeight > 0 && heightSize > relHeight) {
					heightSize = relHeight;
				}
				if(relWidth > 0 && widthSize > relWidth) {
					widthSize = relWidth;
				}
			}
		}

		Drawable drawable = getDrawable();
		if(drawable != null) {
			if(adjustByWidth && adjustByHeight) {
				double dw = drawable.getIntrinsicWidth();
				double dh = drawable.getIntrinsicHeight();

				if(dw <= 0 || dh <= 0) {
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				} else {
					// Fit inside: the smaller scale wins. E.g. 300x300 available and a 200x100
					// drawable give scales 1.5 and 3, so 1.5 yields 300x150 before padding. These
					// locals shadow the ratio fields.
					double widthRatio = Math.abs(widthSize / dw);
					double heightRatio = Math.abs(heightSize / dh);
					double scaleRatio = Math.min(widthRatio, heightRatio);
					// Adding 0.5 before the int cast rounds to the nearest pixel.
					widthSize = (int)(dw * scaleRatio + 0.5);
					heightSize = (int)(dh * scaleRatio + 0.5);

					widthSize += widthPadding;
					heightSize += heightPadding;

					super.onMeasure(MeasureSpec.makeMeasureSpec((int) widthSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) heightSize, MeasureSpec.EXACTLY));
				}
			} else if(adjustByWidth) {
				double dw = drawable.getIntrinsicWidth();

				if(dw > 0) {
					double dh = drawable.getIntrinsicHeight();

					// Height is the intrinsic height scaled by width over intrinsic width; e.g.
					// width 300 with a 200x100 drawable gives 150. The width spec passes through
					// unchanged.
					heightSize = (int)((dh * widthSize / dw) + 0.5);
					heightSize += heightPadding;

					super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) heightSize, MeasureSpec.EXACTLY));
				} else {
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				}
			} else if(adjustByHeight) {
				double dh = drawable.getIntrinsicHeight();

				if(dh > 0) {
					double dw = drawable.getIntrinsicWidth();

					// Width is the intrinsic width scaled by height over intrinsic height; e.g.
					// height 150 with a 200x100 drawable gives 300.
					widthSize = (int) ((dw * heightSize / dh) + 0.5);
					widthSize += widthPadding;

					super.onMeasure(MeasureSpec.makeMeasureSpec((int) widthSize, MeasureSpec.EXACTLY), heightMeasureSpec);
				} else {
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				}
			} else {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		}
		else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
