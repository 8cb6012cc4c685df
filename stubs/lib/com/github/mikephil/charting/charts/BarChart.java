/*
 * Stand-in for MPAndroidChart's BarChart (not served; a chart renderer is not rebuilt here): an
 * empty view group, as the chart is one, that takes the chart's place in a layout and draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class BarChart extends ViewGroup {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
