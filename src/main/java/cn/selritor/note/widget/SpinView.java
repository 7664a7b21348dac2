/*
 * A Runnable posted on attach advances step every 80 ms and reposts itself. It is removed on
 * detach, so the loop stops when the view leaves the window. onDraw draws the spokes 30° apart,
 * each with an alpha set by its distance from step.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading spinner: twelve spokes whose brightness turns round while the view is shown.
 */
public class SpinView extends View {
    private static final int SPOKES = 12;
    private static final long FRAME = 80;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // step wraps within 0 to 11, one value per spoke.
            step = (step + 1) % SPOKES;
            invalidate();
            postDelayed(this, FRAME);
        }
    };

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(turn, FRAME);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setStrokeWidth(radius / 6);
        for (int i = 0; i < SPOKES; i++) {
            // Adding SPOKES keeps the modulo non-negative. With step 3, spoke 3 gets 255 × 1 / 12
            // = 21, the dimmest, and spoke 2 gets (11 + 1) / 12, full 255.
            paint.setAlpha(255 * (((i - step) + SPOKES) % SPOKES + 1) / SPOKES);
            canvas.save();
            canvas.rotate(360f * i / SPOKES, cx, cy);
            // Each spoke runs from half the radius out to the radius minus the stroke width,
            // leaving room for the round cap.
            canvas.drawLine(cx, cy - radius / 2, cx, cy - radius + paint.getStrokeWidth(), paint);
            canvas.restore();
        }
    }
}
