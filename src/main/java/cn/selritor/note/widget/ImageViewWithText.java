/*
 * Draws up to the last two non-blank characters of a string as white text, centred in a square in
 * the top-left corner of an image view. setText trims the input, sets up the paint and its
 * baseline, and then requests a redraw; onDraw paints the text whenever both are present.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.selritor.note.R;
import cn.selritor.note.util.StringUtil;

public class ImageViewWithText extends AppCompatImageView {

    String text;
    Paint textPaint;

    float baseLineY;

    float centerX;

    Context context;

    public ImageViewWithText(Context context) {
        super(context);
        this.context = context;
    }

    public ImageViewWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ImageViewWithText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    /**
     * Reuses the paint across calls. The text position is computed for a sw_40dp square at the
     * origin, not for the view's own size.
     */
    private void initPaint() {
        if (textPaint == null) {
            textPaint = new Paint();
        }
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sw_16sp));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        RectF rectF = new RectF(0, 0, context.getResources().getDimension(R.dimen.sw_40dp), context.getResources().getDimension(R.dimen.sw_40dp));
        // Centres the glyph box vertically on the square's middle: half the square's side minus
        // the average of the font's top and bottom.
        baseLineY = (int) (rectF.centerY() - top / 2 - bottom / 2);
        centerX = rectF.centerX();
    }

    public void setText(String text) {
        text = StringUtil.replaceBlank(text);
        // Empty input after replaceBlank is ignored, so the previous text stays.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (text.length() <= 2) {
            this.text = text;
        } else {
            // Keeps the last two characters. For example, "abcd" becomes "cd".
            this.text = text.substring(text.length() - 2);
        }
        initPaint();
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Exceptions from drawing the text are swallowed, so the image is still drawn.
        try {
            if (!TextUtils.isEmpty(text) && textPaint != null) {
                canvas.drawText(text, centerX, baseLineY, textPaint);
            }
        } catch (Exception e) {
        }
        // Runs after the text, so the image drawable paints over the text where the two overlap.
        super.onDraw(canvas);
    }
}
