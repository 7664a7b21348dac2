// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// the chart's content area (inside the axis labels and offsets) and its touch matrix. The
// stand-in charts neither zoom nor scroll, so the matrix is kept but the whole chart is always
// in view. No settings.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected final Matrix mMatrixTouch = new Matrix();

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return mMatrixTouch;
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
