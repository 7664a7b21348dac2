/*
 * Draws a grey full ring, then a white arc from the top, clockwise, covering the progress percent,
 * with the percent as text in the middle. setProgress clamps and stores the value and asks for a
 * redraw. onDraw works only from that stored value and the view's size.
 */
package cn.selritor.note.util.Glide.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round loading indicator: a ring that fills with the progress percent, the percent in its middle.
 */
public class CircleLoadingView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleLoadingView(Context context) {
        this(context, null);
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * density);
    }

    /**
     * Takes the percent from any thread and redraws.
     */
    public void setProgress(int progress) {
        // Clamped to 0 to 100 so the arc never exceeds a full circle; e.g. 130 shows as 100% and
        // -5 shows as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The oval is inset by the stroke width so the ring's thickness stays inside the view's
        // bounds.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.WHITE);
        // -90 degrees is twelve o'clock, and each percent is 3.6 degrees; e.g. 25% sweeps 90
        // degrees, ending at three o'clock.
        canvas.drawArc(oval, -90, progress * 3.6f, false, ringPaint);
        // Font ascent is negative, so subtracting half of descent plus ascent places the text's
        // visual middle on the view's middle.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, y, textPaint);
    }
}
