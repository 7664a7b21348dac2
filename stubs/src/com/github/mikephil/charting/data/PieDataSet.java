// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// a data set of pie slices. No settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }
}
