/*
 * Each onDraw builds a circular clip and a closed wave path: a sine line across the circle's
 * diameter at the height set by progress, then down to the circle's bottom. The wave is filled
 * inside the clip, the ring is stroked on top, and bottomTitle, when set, is centred halfway
 * between the centre and the bottom. The two setters only store the value and redraw.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round gauge filled with water up to a percentage (0 to 100), the water's surface drawn as a
 * wave, with a title written below its middle.
 */
public class ProgressWaveView extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private int progress;
    private String bottomTitle;

    public ProgressWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        circlePaint.setColor(0xFF3388FF);
        wavePaint.setColor(0x993388FF);
        textPaint.setColor(0xFF222222);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setProgressValue(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setBottomTitle(String title) {
        this.bottomTitle = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the stroke width keeps the whole ring inside the view.
        float radius = Math.min(cx, cy) - circlePaint.getStrokeWidth();
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        // The level runs from the circle's bottom at 0 to its top at 100. With cy 100, radius 90
        // and progress 25, it is 190 - 45 = 145.
        float level = cy + radius - 2 * radius * progress / 100f;
        float amplitude = radius / 12;
        wave.reset();
        wave.moveTo(cx - radius, level);
        // Points are placed every 4 px. x / radius × 2π gives two full sine periods across the
        // diameter, with an amplitude of radius / 12.
        for (float x = 0; x <= 2 * radius; x += 4) {
            wave.lineTo(cx - radius + x, level + amplitude * (float) Math.sin(x / radius * 2 * Math.PI));
        }
        // The shape is closed along the bottom of the circle's bounding box; the clip trims it to
        // the circle.
        wave.lineTo(cx + radius, cy + radius);
        wave.lineTo(cx - radius, cy + radius);
        wave.close();
        // save and restore limit the clip to the wave, so the ring and title are drawn unclipped.
        canvas.save();
        canvas.clipPath(clip);
        // At zero the path is skipped, so the wave's crests never show at the bottom of an empty
        // gauge.
        if (progress > 0) {
            canvas.drawPath(wave, wavePaint);
        }
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, circlePaint);
        if (bottomTitle != null) {
            canvas.drawText(bottomTitle, cx, cy + radius / 2, textPaint);
        }
    }
}
