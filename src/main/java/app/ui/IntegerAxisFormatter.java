/*
 * Labels chart axis values as integers by truncating toward zero, so 3.9 shows "3".
 */
package app.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class IntegerAxisFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {

        String string = (int) value + "";

        return string;
    }
}
