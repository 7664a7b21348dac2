// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// turns a value or axis position into its label. The default writes whole numbers without a
// decimal point. No settings.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }
}
