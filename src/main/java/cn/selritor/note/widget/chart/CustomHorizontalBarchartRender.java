/*
 * Replaces MPAndroidChart's horizontal bar drawing with a loop that draws each entry of the data
 * set as a round rect, in the colour the set gives for that entry's index.
 */
package cn.selritor.note.widget.chart;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Horizontal bar renderer of the dashboards: bars are drawn with fully rounded ends.
 */
public class CustomHorizontalBarchartRender extends HorizontalBarChartRenderer {

    public CustomHorizontalBarchartRender(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        for (int j = 0; j < dataSet.getEntryCount(); j++) {
            // The colour is taken per entry index, so the bars within one set can differ in
            // colour.
            mRenderPaint.setColor(dataSet.getColor(j));
            RectF bar = getAnimatedBarRect(dataSet.getEntryForIndex(j));
            // In a horizontal chart the rect's height is the bar's thickness, so half of it rounds
            // both ends fully; a 20 px bar gets 10 px corners.
            float radius = bar.height() / 2f;
            c.drawRoundRect(bar, radius, radius, mRenderPaint);
        }
    }
}
