/*
 * Stand-in for MPAndroidChart's PieChart (not served; a chart renderer is not rebuilt here): an
 * empty view that takes the chart's place in a layout and draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
