/*
 * Each onDraw clips the canvas to an oval inset by half the stroke width, lets AppCompatImageView
 * draw the image inside it, then strokes the same oval on top. The stroke starts transparent;
 * setStrokeColor makes it visible and redraws.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to the oval of its bounds, with a stroke around it; a transparent stroke
 * color hides the stroke.
 */
public class ShapedImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        strokePaint.setColor(Color.TRANSPARENT);
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokePaint.getStrokeWidth() / 2f;
        // A stroke is centred on its path, so a half-stroke inset keeps all of it within the
        // bounds. At density 3 the 2 dp stroke is 6 px, giving a 3 px inset.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        clipPath.reset();
        clipPath.addOval(rect, Path.Direction.CW);
        // The canvas is restored before the stroke is drawn; otherwise the clip would cut off the
        // stroke's outer half.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        canvas.drawOval(rect, strokePaint);
    }
}
