// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// a bar chart with the bars lying horizontally: each x has a slot of one unit up the left side
// (first x at the bottom), each bar is barWidth units thick and as long as its value. The bars
// and value labels are drawn by the renderer (setRenderer). No settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;

public class HorizontalBarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow;
    private boolean mFitBars;
    private boolean mHighlightFullBarEnabled;

    public HorizontalBarChart(Context context) {
        super(context);
        init();
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mHorizontal = true;
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected float getXPadding() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = mData.getBarWidth() / 2f;
        PointF from = getPixel(e.getX() - half, Math.max(0f, mYMin));
        PointF to = getPixel(e.getX() + half, e.getY());
        outputRect.set(Math.min(from.x, to.x), Math.min(from.y, to.y), Math.max(from.x, to.x), Math.max(from.y, to.y));
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }
}
