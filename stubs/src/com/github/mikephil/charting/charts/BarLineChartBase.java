// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// the base of the charts with an x axis and value (y) axes. It fits all data into the view
// (no zoom or scroll): x runs along the bottom (in a horizontal chart up the left side, first x
// at the bottom), values run up (in a horizontal chart to the right) from the axis minimum to a
// tenth above the largest value. It draws the enabled axes with their lines, grid lines and
// labels, then the data (drawData). No settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    // True for a horizontal bar chart: x runs up the left side, values to the right.
    protected boolean mHorizontal;
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;
    protected boolean mDrawGridBackground;
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Only stores the flag, like the other gesture setters below; this stub never drags, scales or
     * zooms the chart, while in MPAndroidChart these flags let the finger scroll, pinch and
     * double-tap zoom it.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    // The whole chart is always in view, so there is nothing to move.
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
    }

    // Half the room around the first and last x.
    protected float getXPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    // The pixel position of an x and a value.
    public PointF getPixel(float x, float y) {
        RectF c = mViewPortHandler.getContentRect();
        float fx = (x - mXMin) / (mXMax - mXMin);
        float fy = (y - mYMin) / (mYMax - mYMin);
        if (mHorizontal) {
            return new PointF(c.left + fy * c.width(), c.bottom - fx * c.height());
        }
        return new PointF(c.left + fx * c.width(), c.bottom - fy * c.height());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // These charts draw no legend here, whatever its settings; MPAndroidChart draws an enabled
        // legend for line and bar charts as well.
        calcMinMax();
        float[] yLabels = mAxisLeft.computeLabelPositions(mYMin, mYMax);
        float[] xLabels = xLabelPositions();
        calcOffsets(xLabels, yLabels);
        drawYAxis(canvas, mAxisLeft, yLabels);
        drawYAxis(canvas, mAxisRight, yLabels);
        drawXAxis(canvas, xLabels);
        drawData(canvas);
    }

    private void calcMinMax() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0f;
        }
        mXMin = xMin - getXPadding();
        mXMax = xMax + getXPadding();
        if (mXMax <= mXMin) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        // Both value axes get this one range, and the left axis's custom minimum wins unless only
        // the right axis has one; MPAndroidChart computes each axis's range separately from the
        // data sets that depend on it.
        YAxis axis = mAxisLeft.isAxisMinCustom() || !mAxisRight.isAxisMinCustom() ? mAxisLeft : mAxisRight;
        // Without a custom minimum the range starts at zero, going lower only for negative data,
        // and the top gets a tenth of the span: values 20 to 50 give 0 to 55. MPAndroidChart
        // instead adds spaceBottom and spaceTop (each a tenth of the data's own span by default)
        // around the data, which would give 17 to 53.
        mYMin = axis.isAxisMinCustom() ? axis.getAxisMinimum() : Math.min(0f, yMin);
        mYMax = yMax + (yMax - mYMin) * 0.1f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    private float[] xLabelPositions() {
        // Labels sit on every multiple of the granularity (at least 1) inside the range, however
        // many that makes: x from -0.5 to 20.5 gives 21 labels. MPAndroidChart picks a rounded
        // interval for about the axis label count (six by default) and uses the granularity only
        // as a lower bound when it is enabled.
        float step = Math.max(mXAxis.getGranularity(), 1f);
        int first = (int) Math.ceil(mXMin / step);
        int last = (int) Math.floor(mXMax / step);
        float[] out = new float[Math.max(last - first + 1, 0)];
        for (int i = 0; i < out.length; i++) {
            out[i] = (first + i) * step;
        }
        return out;
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float maxLabelWidth(AxisBase axis, float[] positions) {
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float p : positions) {
            width = Math.max(width, mLabelPaint.measureText(axis.getValueFormatter().getFormattedValue(p)));
        }
        return width;
    }

    private float labelHeight(AxisBase axis) {
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        return mLabelPaint.descent() - mLabelPaint.ascent();
    }

    private void calcOffsets(float[] xLabels, float[] yLabels) {
        float pad = dp(5f);
        float left = pad, top = pad, right = pad, bottom = pad;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mHorizontal) {
            if (showsLabels(mXAxis)) {
                float w = maxLabelWidth(mXAxis, xLabels) + pad;
                if (xBottom) {
                    left += w;
                } else {
                    right += w;
                }
            }
            if (showsLabels(mAxisLeft)) {
                top += labelHeight(mAxisLeft) + pad;
            }
            if (showsLabels(mAxisRight)) {
                bottom += labelHeight(mAxisRight) + pad;
            }
        } else {
            if (showsLabels(mXAxis)) {
                float h = labelHeight(mXAxis) + pad;
                if (xBottom) {
                    bottom += h;
                } else {
                    top += h;
                }
            }
            if (showsLabels(mAxisLeft)) {
                left += maxLabelWidth(mAxisLeft, yLabels) + pad;
            }
            if (showsLabels(mAxisRight)) {
                right += maxLabelWidth(mAxisRight, yLabels) + pad;
            }
        }
        left += dp(mExtraLeftOffset);
        right += dp(mExtraRightOffset);
        mViewPortHandler.getContentRect().set(left, top, getWidth() - right, getHeight() - bottom);
    }

    // A value axis: grid lines across the content at the labels, the axis line on its side, and
    // the labels outside it.
    private void drawYAxis(Canvas canvas, YAxis axis, float[] positions) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        boolean first = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float pad = dp(5f);
        if (axis.isDrawGridLinesEnabled()) {
            setLinePaint(axis.getGridColor(), axis.getGridLineWidth());
            mAxisPaint.setPathEffect(axis.getGridDashPathEffect());
            for (float v : positions) {
                PointF p = getPixel(mXMin, v);
                if (mHorizontal) {
                    canvas.drawLine(p.x, c.top, p.x, c.bottom, mAxisPaint);
                } else {
                    canvas.drawLine(c.left, p.y, c.right, p.y, mAxisPaint);
                }
            }
            mAxisPaint.setPathEffect(null);
        }
        if (axis.isDrawAxisLineEnabled()) {
            setLinePaint(axis.getAxisLineColor(), axis.getAxisLineWidth());
            if (mHorizontal) {
                float y = first ? c.top : c.bottom;
                canvas.drawLine(c.left, y, c.right, y, mAxisPaint);
            } else {
                float x = first ? c.left : c.right;
                canvas.drawLine(x, c.top, x, c.bottom, mAxisPaint);
            }
        }
        if (axis.isDrawLabelsEnabled()) {
            setLabelPaint(axis);
            for (float v : positions) {
                String text = axis.getValueFormatter().getFormattedValue(v);
                PointF p = getPixel(mXMin, v);
                if (mHorizontal) {
                    mLabelPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, p.x, first ? c.top - pad - mLabelPaint.descent()
                            : c.bottom + pad - mLabelPaint.ascent(), mLabelPaint);
                } else {
                    mLabelPaint.setTextAlign(first ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(text, first ? c.left - pad : c.right + pad, p.y + centerOffset(), mLabelPaint);
                }
            }
        }
    }

    // The x axis: grid lines across the content at the labels, the axis line on its side, and a
    // label from the axis formatter at each whole x.
    private void drawXAxis(Canvas canvas, float[] positions) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float pad = dp(5f);
        if (mXAxis.isDrawGridLinesEnabled()) {
            setLinePaint(mXAxis.getGridColor(), mXAxis.getGridLineWidth());
            mAxisPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float x : positions) {
                PointF p = getPixel(x, mYMin);
                if (mHorizontal) {
                    canvas.drawLine(c.left, p.y, c.right, p.y, mAxisPaint);
                } else {
                    canvas.drawLine(p.x, c.top, p.x, c.bottom, mAxisPaint);
                }
            }
            mAxisPaint.setPathEffect(null);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            setLinePaint(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth());
            if (mHorizontal) {
                float x = bottom ? c.left : c.right;
                canvas.drawLine(x, c.top, x, c.bottom, mAxisPaint);
            } else {
                float y = bottom ? c.bottom : c.top;
                canvas.drawLine(c.left, y, c.right, y, mAxisPaint);
            }
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            setLabelPaint(mXAxis);
            for (float x : positions) {
                String text = mXAxis.getValueFormatter().getFormattedValue(x);
                PointF p = getPixel(x, mYMin);
                if (mHorizontal) {
                    mLabelPaint.setTextAlign(bottom ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(text, bottom ? c.left - pad : c.right + pad, p.y + centerOffset(), mLabelPaint);
                } else {
                    mLabelPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, p.x, bottom ? c.bottom + pad - mLabelPaint.ascent()
                            : c.top - pad - mLabelPaint.descent(), mLabelPaint);
                }
            }
        }
    }

    private void setLinePaint(int color, float widthDp) {
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setColor(color);
        mAxisPaint.setStrokeWidth(dp(widthDp));
    }

    private void setLabelPaint(AxisBase axis) {
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        mLabelPaint.setColor(axis.getTextColor());
    }

    private float centerOffset() {
        return -(mLabelPaint.ascent() + mLabelPaint.descent()) / 2f;
    }

    // The entry nearest the tap along the x direction (across the sets, the nearer value wins a
    // tie).
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestX = Float.MAX_VALUE, bestY = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                PointF p = getPixel(e.getX(), e.getY());
                float dx = mHorizontal ? Math.abs(p.y - y) : Math.abs(p.x - x);
                float dy = mHorizontal ? Math.abs(p.x - x) : Math.abs(p.y - y);
                if (dx < bestX || (dx == bestX && dy < bestY)) {
                    bestX = dx;
                    bestY = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
