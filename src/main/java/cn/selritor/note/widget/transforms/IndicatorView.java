/*
 * onMeasure and onDraw lay the marks out left to right with the same arithmetic. Each mark is
 * twice the radius wide, the selected one selectedRatio times that, and the marks are spacing
 * apart. The height is twice the radius. The setters return this for chaining; those that change
 * the size request a layout, and the others only redraw. The radius stays at 3 dp.
 */
package cn.selritor.note.widget.transforms;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Row of page marks for a carousel. The mark of the current page is drawn in the selector color
 * and selectedRatio times as wide as the others. Style 2 draws square marks, the other styles
 * round ones.
 */
public class IndicatorView extends View {
    /**
     * The square style draws with a corner radius of 0.
     */
    private static final int STYLE_RECT = 2;
    private final float density;
    private int style;
    private float spacing;
    private float radius;
    /**
     * At 1 the selected mark is as wide as the others.
     */
    private float selectedRatio = 1;
    private int pageCount;
    private int currentPosition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = 0x88FFFFFF;
    private int selectorColor = 0xFFFFFFFF;
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 6 * density;
        strokePaint.setStyle(Paint.Style.STROKE);
        // Half a dp wide; a stroke color of 0 means no outline is drawn.
        strokePaint.setStrokeWidth(density / 2);
        strokePaint.setColor(0);
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
        return this;
    }

    /**
     * Gap between two marks, in dp.
     */
    public IndicatorView setIndicatorSpacing(float spacing) {
        // Converted to pixels with the screen density.
        this.spacing = spacing * density;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorStroke(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        this.selectorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        this.selectedRatio = ratio;
        requestLayout();
        return this;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 pages, radius 3, ratio 2 and spacing 6 this gives 6 × 4 + 6 × 2 = 36. The measure
        // specs are ignored, and with no pages the width is 0.
        float width = pageCount <= 0 ? 0
                : radius * 2 * (pageCount - 1 + selectedRatio) + spacing * (pageCount - 1);
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(radius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        float corner = style == STYLE_RECT ? 0 : radius;
        for (int i = 0; i < pageCount; i++) {
            // A currentPosition outside 0..pageCount-1 leaves every mark at normal width and
            // color.
            float width = radius * 2 * (i == currentPosition ? selectedRatio : 1);
            rect.set(left, 0, left + width, radius * 2);
            paint.setColor(i == currentPosition ? selectorColor : color);
            canvas.drawRoundRect(rect, corner, corner, paint);
            if (strokePaint.getColor() != 0) {
                canvas.drawRoundRect(rect, corner, corner, strokePaint);
            }
            // Advances by the mark's own width, so marks after the selected one shift by its extra
            // width.
            left += width + spacing;
        }
    }
}
