// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// a pie (donut) chart: the slices start at the top and run clockwise, each as wide as its share
// of the total (opened by the y animation phase), with a hole of holeRadius percent of the
// radius, an optional half-transparent ring out to transparentCircleRadius percent, the centre
// text in the middle, optional value and entry labels, and the legend (one coloured form and
// label per slice) where its alignments put it. No settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    /**
     * The pie always starts at the top and never turns; MPAndroidChart also starts at 270 degrees
     * by default, but its start can be changed with setRotationAngle and by default a drag spins
     * the pie.
     */
    private static final float ROTATION_ANGLE = 270f;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mHoleColor = Color.WHITE;
    private CharSequence mCenterText = "";
    private boolean mDrawEntryLabels = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // A selected slice is drawn like the others here; MPAndroidChart moves it outward by the
        // selection shift.
        PieDataSet set = mData.getDataSetByIndex(0);
        float pad = dp(5f);
        RectF area = new RectF(pad + dp(mExtraLeftOffset), pad, getWidth() - pad - dp(mExtraRightOffset),
                getHeight() - pad);
        if (mLegend.isEnabled()) {
            drawLegend(canvas, set, area);
        }
        float radius = Math.max(0f, Math.min(area.width(), area.height()) / 2f);
        mCircleBox.set(area.centerX() - radius, area.centerY() - radius, area.centerX() + radius,
                area.centerY() + radius);
        float hole = radius * mHoleRadiusPercent / 100f;
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        float angle = ROTATION_ANGLE;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * mAnimator.getPhaseY();
            mPaint.setColor(set.getColor(i));
            canvas.drawPath(ring(radius, hole, angle, sweep), mPaint);
            angle += sweep;
        }
        float transparent = radius * mTransparentCircleRadiusPercent / 100f;
        if (transparent > hole) {
            mPaint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawPath(ring(transparent, hole, 0f, 360f), mPaint);
        }
        if (hole > 0) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), hole, mPaint);
        }
        drawSliceLabels(canvas, set, total, radius, hole);
        if (mCenterText.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(12f));
            int width = (int) Math.max(1f, (hole > 0 ? hole : radius) * 2f * 0.9f);
            StaticLayout layout = StaticLayout.Builder.obtain(mCenterText, 0, mCenterText.length(), mTextPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(mCircleBox.centerX() - width / 2f, mCircleBox.centerY() - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    // The slice between the inner and outer radius from startAngle over sweepAngle degrees.
    private Path ring(float outer, float inner, float startAngle, float sweepAngle) {
        float cx = mCircleBox.centerX(), cy = mCircleBox.centerY();
        Path path = new Path();
        if (sweepAngle >= 360f) {
            path.addCircle(cx, cy, outer, Path.Direction.CW);
            if (inner > 0) {
                path.addCircle(cx, cy, inner, Path.Direction.CCW);
            }
            return path;
        }
        path.arcTo(new RectF(cx - outer, cy - outer, cx + outer, cy + outer), startAngle, sweepAngle, true);
        if (inner > 0) {
            path.arcTo(new RectF(cx - inner, cy - inner, cx + inner, cy + inner), startAngle + sweepAngle, -sweepAngle);
        } else {
            path.lineTo(cx, cy);
        }
        path.close();
        return path;
    }

    private void drawSliceLabels(Canvas canvas, PieDataSet set, float total, float radius, float hole) {
        if ((!set.isDrawValuesEnabled() && !mDrawEntryLabels) || total <= 0) {
            return;
        }
        float angle = ROTATION_ANGLE;
        float labelRadius = (radius + hole) / 2f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * mAnimator.getPhaseY();
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = mCircleBox.centerX() + (float) Math.cos(mid) * labelRadius;
            float y = mCircleBox.centerY() + (float) Math.sin(mid) * labelRadius;
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setColor(set.getValueTextColor());
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getValue()), x, y, mTextPaint);
                y += mTextPaint.descent() - mTextPaint.ascent();
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTextSize(dp(10f));
                canvas.drawText(e.getLabel(), x, y, mTextPaint);
            }
            angle += sweep;
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    // Draws the legend at its alignment inside area, and takes the room it needs from area.
    private void drawLegend(Canvas canvas, PieDataSet set, RectF area) {
        int n = set.getEntryCount();
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        float form = dp(mLegend.getFormSize());
        float formSpace = dp(mLegend.getFormToTextSpace());
        float lineHeight = Math.max(form, mTextPaint.descent() - mTextPaint.ascent());
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float[] widths = new float[n];
        float width = 0f, height = 0f;
        for (int i = 0; i < n; i++) {
            String label = set.getEntryForIndex(i).getLabel();
            widths[i] = form + formSpace + (label == null ? 0f : mTextPaint.measureText(label));
            if (vertical) {
                width = Math.max(width, widths[i]);
                height += lineHeight + (i > 0 ? dp(mLegend.getYEntrySpace()) : 0f);
            } else {
                width += widths[i] + (i > 0 ? dp(mLegend.getXEntrySpace()) : 0f);
                height = lineHeight;
            }
        }
        Legend.LegendHorizontalAlignment h = mLegend.getHorizontalAlignment();
        Legend.LegendVerticalAlignment v = mLegend.getVerticalAlignment();
        float left = h == Legend.LegendHorizontalAlignment.LEFT ? area.left
                : h == Legend.LegendHorizontalAlignment.RIGHT ? area.right - width : area.centerX() - width / 2f;
        float top = v == Legend.LegendVerticalAlignment.TOP ? area.top
                : v == Legend.LegendVerticalAlignment.BOTTOM ? area.bottom - height : area.centerY() - height / 2f;
        float x = left, y = top;
        for (int i = 0; i < n; i++) {
            PieEntry e = set.getEntryForIndex(i);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            float cy = y + lineHeight / 2f;
            canvas.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mPaint);
            if (e.getLabel() != null) {
                mTextPaint.setColor(mLegend.getTextColor());
                canvas.drawText(e.getLabel(), x + form + formSpace,
                        cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            }
            if (vertical) {
                y += lineHeight + dp(mLegend.getYEntrySpace());
            } else {
                x += widths[i] + dp(mLegend.getXEntrySpace());
            }
        }
        if (vertical && h == Legend.LegendHorizontalAlignment.RIGHT) {
            area.right -= width + dp(5f);
        } else if (vertical && h == Legend.LegendHorizontalAlignment.LEFT) {
            area.left += width + dp(5f);
        } else if (!vertical && v == Legend.LegendVerticalAlignment.BOTTOM) {
            area.bottom -= height + dp(5f);
        } else if (!vertical && v == Legend.LegendVerticalAlignment.TOP) {
            area.top += height + dp(5f);
        }
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        return mData.getDataSetByIndex(0).getEntryForIndex((int) h.getX());
    }

    // The slice under the tap (x of the highlight is the slice index), or null outside the pie.
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCircleBox.centerX(), dy = y - mCircleBox.centerY();
        if (Math.hypot(dx, dy) > mCircleBox.width() / 2f) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - ROTATION_ANGLE) % 360f + 360f) % 360f;
        PieDataSet set = mData.getDataSetByIndex(0);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        float start = 0f;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (angle < start + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
            start += sweep;
        }
        return null;
    }
}
