package com.mivorio.dev149510.app145020;

public final class Easing {
    // Cubic ease-out of the total change over the duration, at the elapsed time
    public static float easeOutCubic(float elapsed, float change, float duration) {
        // Example: elapsed 250 of duration 500 gives -0.5, so the result is 0.875*change. At 0 it
        // is 0, and at the duration it is change.
        float t = elapsed / duration - 1.0F;
        return ((t * (t * t) + 1.0F) * change + 0.0F);
    }
}
