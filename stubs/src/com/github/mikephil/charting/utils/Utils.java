// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// unit conversion for the stand-in's drawing. No settings.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
