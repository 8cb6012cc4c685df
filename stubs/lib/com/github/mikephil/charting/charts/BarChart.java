/*
 * Stand-in for MPAndroidChart's BarChart (not served; a chart renderer is not rebuilt here): an
 * empty view that takes the chart's place in a layout and draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
