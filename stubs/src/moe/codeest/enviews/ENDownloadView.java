// Stand-in for moe.codeest.enviews.ENDownloadView (ENViews, not served): a round download badge: a
// circle with a downward arrow. Nothing in the app drives its states, so it only draws. No settings.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.8f;
        paint.setStrokeWidth(r / 8);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawLine(cx, cy - r / 2, cx, cy + r / 2, paint);
        canvas.drawLine(cx - r / 3, cy + r / 6, cx, cy + r / 2, paint);
        canvas.drawLine(cx + r / 3, cy + r / 6, cx, cy + r / 2, paint);
    }
}
