// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// a data set drawn as a line. No settings.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {
    LineDataSet.Mode getMode();

    int getColor();

    // In dp.
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    // In dp.
    float getCircleRadius();

    boolean isDrawFilledEnabled();
}
