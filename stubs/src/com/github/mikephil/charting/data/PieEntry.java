// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// one pie slice: its value (kept as y), label and data. No settings.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
