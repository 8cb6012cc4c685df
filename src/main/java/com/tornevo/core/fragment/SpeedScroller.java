/*
 * Smooth scroller that runs at a fixed, slower pace; the ticker's layout manager uses it for
 * programmatic scrolls.
 */
package com.tornevo.core.fragment;

import android.app.Activity;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SpeedScroller extends LinearSmoothScroller {
    // milliseconds per inch; a larger value scrolls more slowly
    public final float speed = 3500f;

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Spreads the per-inch time over the screen density: at 420 dpi, 3500 / 420 ≈ 8.33 ms per
        // pixel.
        return speed / (float) displayMetrics.densityDpi;
    }

    public SpeedScroller(Activity activity) {
        super(activity);
    }
}
