package com.mivorio.dev149510.app145020;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn through a matrix: the base matrix fits the rotated photo to the view, the
 * user's zoom and pan go on top of it. The photo is kept within the view's centre bounds.
 */
public class ImageViewTouchBase extends ImageView
{
    /**
     * The largest zoom over the fitted size; zoomTo caps the target at it.
     */
    static final float MAX_ZOOM = 3F;

    final Handler handler = new Handler();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private ImageState imageState = new ImageState(null, 0);
    /**
     * A bitmap set before the view had a size; the next layout applies it.
     */
    private Runnable onLayoutRunnable = null;

    public ImageViewTouchBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Cleared before running, so a run that still finds no size can queue itself again.
        Runnable r = onLayoutRunnable;
        if (r != null)
        {
            onLayoutRunnable = null;
            r.run();
        }
        else if (changed && imageState.bitmap != null)
        {
            fitToView();
            center();
        }
    }

    /**
     * Shows the bitmap fitted to the view; reset also drops the zoom and pan. Before the view has
     * its size this waits for the layout.
     */
    public void setRotatedBitmap(Bitmap bitmap, int rotation, boolean reset)
    {
        // Before the first layout the width is 0. Only the last bitmap set then is kept.
        if (getWidth() <= 0)
        {
            onLayoutRunnable = new ImageStateUpdater(this, new ImageState(bitmap, rotation), reset);
            return;
        }
        imageState = new ImageState(bitmap, rotation);
        super.setImageBitmap(bitmap);
        if (reset)
            suppMatrix.reset();
        fitToView();
        center();
    }

    private void fitToView()
    {
        baseMatrix.reset();
        if (imageState.bitmap != null)
        {
            // For a view 1080 wide and 1920 high, a scaledWidth of 2160 and scaledHeight of 1440
            // give min(0.5, 1.33) = 0.5.
            float scale = Math.min((float) getWidth() / imageState.scaledWidth, (float) getHeight() / imageState.scaledHeight);
            // The order matters: centre the photo on the origin, rotate it about its centre, scale
            // it, then move it to the view's centre.
            baseMatrix.postTranslate(-imageState.width / 2F, -imageState.height / 2F);
            baseMatrix.postRotate(imageState.getRotation());
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate(getWidth() / 2F, getHeight() / 2F);
        }
    }

    private void updateMatrix()
    {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        setImageMatrix(displayMatrix);
    }

    /**
     * The zoom on top of the fitted photo: 1 is fitted.
     */
    public float getScale()
    {
        // Holds because suppMatrix only ever gets scales and translations, never a rotation.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public float getMaxZoom()
    {
        return MAX_ZOOM;
    }

    public void zoomTo(float scale, float centerX, float centerY)
    {
        // At scale 2, zoomTo(4) gives min(4, 3) / 2 = 1.5, which ends at 3. There is no lower
        // bound.
        float delta = Math.min(scale, MAX_ZOOM) / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        // Re-centred, so zooming out near an edge leaves no gap.
        center();
    }

    /**
     * Pans by as much of dx, dy as keeps the photo within the view's centre bounds, so a fling's
     * frames never pull it off an edge.
     */
    public void panBy(float dx, float dy)
    {
        // Only left and top carry the x and y shifts; right and bottom are 0.
        RectF offset = getOffset(dx, dy);
        suppMatrix.postTranslate(offset.left, offset.top);
        updateMatrix();
    }

    public void scrollBy(float dx, float dy)
    {
        panBy(dx, dy);
    }

    /**
     * The shift that centres a photo smaller than the view and closes a gap at an edge of a
     * larger one, in left and top.
     */
    public RectF getCenterOffset()
    {
        return getOffset(0F, 0F);
    }

    private void center()
    {
        panBy(0F, 0F);
    }

    private RectF getOffset(float dx, float dy)
    {
        RectF rect = new RectF(0F, 0F, imageState.width, imageState.height);
        // Built from the current base and zoom matrices, not from the matrix last set on the view.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        displayMatrix.mapRect(rect);
        return new RectF(limit(dx, rect.left, rect.right, getWidth()), limit(dy, rect.top, rect.bottom, getHeight()), 0F, 0F);
    }

    private static float limit(float delta, float start, float end, int size)
    {
        // A photo 600 wide at left 100 in a view 1000 wide is centred: (1000 - 600) / 2 - 100 =
        // 100, and the delta is ignored.
        if (end - start < size)
            return (size - (end - start)) / 2F - start;
        // With left -200 and right 1300 in a view 1000 wide, the delta is kept between -300 and
        // 200.
        return Math.min(Math.max(delta, size - end), -start);
    }
}
