// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// one bar. No settings.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
