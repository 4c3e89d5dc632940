package com.mivorio.dev149510.app145020;

public final class Easing {
    // Cubic ease-out: f is the elapsed time, f1 the total change, f2 the duration
    public static float easeOutCubic(float f, float f1, float f2) {
        // Example: f=250 and f2=500 give -0.5, so the result is 0.875*f1. At f=0 it is 0, and at
        // f=f2 it is f1.
        f = f / f2 - 1.0F;
        return ((f * (f * f) + 1.0F) * f1 + 0.0F);
    }
}
