/*
 * Clips an image to a circle centred in the view and can stroke a ring along its edge. The border
 * setters only change the paint or width and invalidate. onDraw rebuilds the circular clip from
 * the current size on every frame, so a resize needs no extra call.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside the largest circle that fits its bounds, with an optional border ring.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the shorter side: a 200 x 120 view gets a 60-pixel circle centred at
        // (100, 60).
        float radius = Math.min(cx, cy);
        // The path is a reused field and addCircle appends, so it is reset first or circles from
        // earlier frames would pile up.
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restores before drawing the border so the ring itself is not clipped.
        canvas.restore();
        if (borderWidth > 0) {
            // A stroke is centred on its path, so moving it in by half the width keeps the ring
            // inside the circle: width 4 on radius 60 strokes at 58 and covers 56 to 60.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
