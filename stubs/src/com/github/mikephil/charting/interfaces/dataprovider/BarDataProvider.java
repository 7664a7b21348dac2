// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// what a bar renderer reads from its chart. No settings.
package com.github.mikephil.charting.interfaces.dataprovider;

import android.graphics.RectF;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

public interface BarDataProvider {
    BarData getBarData();

    boolean isDrawValueAboveBarEnabled();

    boolean isDrawBarShadowEnabled();

    // The bar's rectangle in pixels, at full length (before the animation phase).
    void getBarBounds(BarEntry e, RectF outputRect);
}
