/*
 * Draws a full-width rounded track, then a rounded bar over it whose right edge sits at width ×
 * progress / 100. setProgress clamps the value and asks for a redraw.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flat horizontal bar showing a percentage (0 to 100) as a filled share of its width.
 */
public class ProgressBarView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE8EEF6);
        progressPaint.setColor(0xFF3388FF);
    }

    public void setProgress(int progress) {
        // Values out of range are pinned: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height turns both ends into semicircles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // At zero no bar is drawn at all. A width of 300 with progress 40 puts the right edge at
        // 120.
        if (progress > 0) {
            rect.right = getWidth() * progress / 100f;
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
