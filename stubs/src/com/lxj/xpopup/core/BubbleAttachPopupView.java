// Stands in for XPopup (com.lxj.xpopup), not served by Maven Central.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.view.View;

/**
 * An AttachPopupView drawn as a speech bubble: a rounded box in the bubble colour with a shadow
 * around it and an arrow pointing at the anchor's centre.
 */
public class BubbleAttachPopupView extends AttachPopupView {
    private int bubbleBgColor = Color.WHITE;
    private int bubbleShadowSize;
    private int bubbleShadowColor = Color.GRAY;
    private int arrowWidth;
    private int arrowHeight;
    private int arrowRadius;
    private int arrowX;

    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        bubbleShadowSize = size;
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        bubbleShadowColor = color;
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        arrowRadius = radius;
        return this;
    }

    @Override
    protected void initPopupContent(LayoutParams lp, int width, int height) {
        View content = getPopupContentView();
        content.setPadding(bubbleShadowSize, bubbleShadowSize + arrowHeight, bubbleShadowSize, bubbleShadowSize);
        super.initPopupContent(lp, width, height);
        if (isShowUp) {
            content.setPadding(bubbleShadowSize, bubbleShadowSize, bubbleShadowSize, bubbleShadowSize + arrowHeight);
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationInWindow(location);
        arrowX = location[0] + popupInfo.atView.getWidth() / 2 - lp.leftMargin;
        content.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        content.setBackground(new BubbleDrawable());
    }

    /** The bubble behind the content. */
    private class BubbleDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            paint.setColor(bubbleBgColor);
            if (bubbleShadowSize > 0) {
                paint.setShadowLayer(bubbleShadowSize, 0, 0, bubbleShadowColor);
            }
            float left = bubbleShadowSize;
            float right = getBounds().width() - bubbleShadowSize;
            float top = bubbleShadowSize + (isShowUp ? 0 : arrowHeight);
            float bottom = getBounds().height() - bubbleShadowSize - (isShowUp ? arrowHeight : 0);
            float x = Math.max(left + arrowWidth / 2f, Math.min(arrowX, right - arrowWidth / 2f));
            Path path = new Path();
            path.addRect(left, top, right, bottom, Path.Direction.CW);
            if (isShowUp) {
                path.moveTo(x - arrowWidth / 2f, bottom);
                path.lineTo(x, bottom + arrowHeight);
                path.lineTo(x + arrowWidth / 2f, bottom);
            } else {
                path.moveTo(x - arrowWidth / 2f, top);
                path.lineTo(x, top - arrowHeight);
                path.lineTo(x + arrowWidth / 2f, top);
            }
            path.close();
            paint.setPathEffect(new CornerPathEffect(arrowRadius));
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
