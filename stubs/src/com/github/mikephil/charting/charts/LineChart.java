// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// a line chart: each data set is a line through its entries (straight, or curved for the bezier
// modes), revealed from the left by the x animation phase and raised by the y phase, with
// optional fill below, circles and value labels. No settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // The selected value gets no mark here; MPAndroidChart draws highlight lines through it.
        RectF content = mViewPortHandler.getContentRect();
        float phaseY = mAnimator.getPhaseY();
        for (ILineDataSet set : mData.getDataSets()) {
            int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
            if (count == 0) {
                continue;
            }
            PointF[] points = new PointF[count];
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                points[i] = getPixel(e.getX(), e.getY() * phaseY);
                if (i == 0) {
                    path.moveTo(points[i].x, points[i].y);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(points[i].x, points[i].y);
                } else {
                    float midX = (points[i - 1].x + points[i].x) / 2f;
                    path.cubicTo(midX, points[i - 1].y, midX, points[i].y, points[i].x, points[i].y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(points[count - 1].x, content.bottom);
                fill.lineTo(points[0].x, content.bottom);
                fill.close();
                mLinePaint.setStyle(Paint.Style.FILL);
                // The fill takes the line colour here; MPAndroidChart fills with the set's own
                // fill colour.
                mLinePaint.setColor(set.getColor());
                mLinePaint.setAlpha(85);
                canvas.drawPath(fill, mLinePaint);
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mLinePaint);
            if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0) {
                mLinePaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < count; i++) {
                    mLinePaint.setColor(set.getColor(i));
                    canvas.drawCircle(points[i].x, points[i].y, dp(set.getCircleRadius()), mLinePaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(set.getValueTextColor());
                mLinePaint.setTextSize(dp(set.getValueTextSize()));
                mLinePaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < count; i++) {
                    String text = set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY());
                    canvas.drawText(text, points[i].x, points[i].y - dp(5f), mLinePaint);
                }
            }
        }
    }
}
