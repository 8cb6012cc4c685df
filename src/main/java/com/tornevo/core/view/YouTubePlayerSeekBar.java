/*
 * Lays out a seek bar and a white time label in one horizontal row. The bar takes whatever width
 * the label leaves. Both views are public fields, so the player drives them directly.
 */
package com.tornevo.core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** A player's seek bar with the time text beside it. */
public final class YouTubePlayerSeekBar extends LinearLayout {
    public final SeekBar seekBar;
    public final TextView timeText;

    public YouTubePlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        seekBar = new SeekBar(context);
        // Width 0 with weight 1 lets the bar stretch over all the space the wrap-content label
        // does not use.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }
}
