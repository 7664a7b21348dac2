// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// draws the bars of a horizontal bar chart, each bar grown from the value 0 by the y
// animation phase and coloured by its data set, and each set's value labels beside the bar
// ends (outside when the chart draws values above bars, otherwise inside). No settings.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class HorizontalBarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;
    protected final RectF mBarRect = new RectF();

    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(c, data.getDataSetByIndex(i), i);
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            mRenderPaint.setColor(dataSet.getColor(j));
            c.drawRect(getAnimatedBarRect(dataSet.getEntryForIndex(j)), mRenderPaint);
        }
    }

    // The bar's rectangle with its length scaled by the y animation phase, kept in mBarRect.
    protected RectF getAnimatedBarRect(BarEntry e) {
        mChart.getBarBounds(e, mBarRect);
        float phase = mAnimator.getPhaseY();
        if (e.getY() >= 0) {
            mBarRect.right = mBarRect.left + mBarRect.width() * phase;
        } else {
            mBarRect.left = mBarRect.right - mBarRect.width() * phase;
        }
        return mBarRect;
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet dataSet = data.getDataSetByIndex(i);
            if (!dataSet.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setColor(dataSet.getValueTextColor());
            mValuePaint.setTextSize(Utils.convertDpToPixel(dataSet.getValueTextSize()));
            for (int j = 0; j < dataSet.getEntryCount(); j++) {
                BarEntry e = dataSet.getEntryForIndex(j);
                RectF bar = getAnimatedBarRect(e);
                String text = dataSet.getValueFormatter().getFormattedValue(e.getY());
                float width = mValuePaint.measureText(text);
                boolean outside = mChart.isDrawValueAboveBarEnabled();
                boolean positive = e.getY() >= 0;
                float x = positive ? (outside ? bar.right + offset : bar.right - offset - width)
                        : (outside ? bar.left - offset - width : bar.left + offset);
                drawValue(c, text, x, bar.centerY() - (mValuePaint.ascent() + mValuePaint.descent()) / 2f,
                        dataSet.getValueTextColor());
            }
        }
    }

    protected void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        mValuePaint.setTextAlign(Paint.Align.LEFT);
        c.drawText(valueText, x, y, mValuePaint);
    }
}
