/*
 * Hides a SlidingPanel once an animation on it finishes; the start and repeat events do nothing.
 */
package com.mivorio.dev149510.app145020;

import android.view.View;
import android.view.animation.Animation;

final class PanelAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    /**
     * The panel that is hidden when the animation ends.
     */
    final SlidingPanel panel;

    PanelAnimationListener(SlidingPanel slidingpanel)
    {
        panel = slidingpanel;
    }

    /**
     * Runs only when the animation completes, so the panel stays visible while the animation
     * plays.
     */
    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // GONE, so the panel stops taking layout space as well as hiding.
        panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
