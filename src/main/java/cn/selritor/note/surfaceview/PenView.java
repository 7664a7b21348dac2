package cn.selritor.note.surfaceview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.selritor.note.bean.FloatPoint;
import cn.selritor.note.room.DrawDot;
import cn.selritor.note.util.ColorUtil;
import cn.selritor.note.util.DotUtils;

import java.util.ArrayList;

/**
 * Drawing surface of a note page: the page picture with the pen's strokes over it. Dots may be
 * given from any thread; each one continues the stroke (type 0 pen down, 1 move, 2 pen up). A dot
 * with alpha 0 (erased) is not drawn and breaks the line. In eraser mode finger moves rub out the
 * strokes under a band mEraserPaintWidth wide and are reported to the eraser listener.
 */
public class PenView extends View {
    public static float mEraserPaintWidth = 40f;

    private final Object lock = new Object();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect bgRect = new Rect();
    private Bitmap backgroundBitmap;
    private Bitmap strokeBitmap;
    private Canvas strokeCanvas;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private int penColor = Color.BLACK;
    private int bookId;
    private int pageId;
    private boolean hasLast;
    private float lastX;
    private float lastY;
    private boolean isEraser;
    private MoveListener eraserListener;
    private final ArrayList<FloatPoint> movePoints = new ArrayList<>();
    private float eraserLastX;
    private float eraserLastY;

    public interface MoveListener {
        void onScreen(boolean isOnScreen);

        void onMove(ArrayList<FloatPoint> motionPointList);
    }

    public PenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(1.5f * density);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        eraserPaint.setStrokeWidth(mEraserPaintWidth);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public int getBG_WIDTH() {
        return getWidth();
    }

    public int getBG_HEIGHT() {
        return getHeight();
    }

    /**
     * Page scale from pen units to the view's size.
     */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        synchronized (lock) {
            backgroundBitmap = bitmap;
        }
        postInvalidate();
    }

    /**
     * Color of dots that carry none.
     */
    public void setPenColor(int color) {
        penColor = color;
    }

    /**
     * The page the next dots belong to; a new page starts a new stroke.
     */
    public void setNoteParameter(int bookId, int pageId) {
        if (this.bookId != bookId || this.pageId != pageId) {
            this.bookId = bookId;
            this.pageId = pageId;
            hasLast = false;
        }
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }

    public void setEraserTouchEventListener(MoveListener listener) {
        this.eraserListener = listener;
    }

    /**
     * Removes every stroke; the page picture stays.
     */
    public void reset() {
        synchronized (lock) {
            if (strokeBitmap != null) {
                strokeBitmap.eraseColor(Color.TRANSPARENT);
            }
            hasLast = false;
        }
        postInvalidate();
    }

    public void drawDestroy() {
        synchronized (lock) {
            if (strokeBitmap != null) {
                strokeBitmap.recycle();
            }
            strokeBitmap = null;
            strokeCanvas = null;
            backgroundBitmap = null;
        }
    }

    /**
     * A dot in pen units (whole and fractional parts), placed with the view's size and the page
     * scale. Negative force is skipped; positive force draws pen down and move, zero force pen up.
     */
    public void processDot(DrawDot dot) {
        drawDot(dot, 1);
    }

    public void processDotWithAlpha(DrawDot dot) {
        drawDot(dot, dot.alpha);
    }

    private void drawDot(DrawDot dot, int alpha) {
        if (dot.force < 0) return;
        float x = getBG_WIDTH() * DotUtils.joiningTogether(dot.x, dot.fx) * scaleX;
        float y = getBG_HEIGHT() * DotUtils.joiningTogether(dot.y, dot.fy) * scaleY;
        if ((dot.force > 0 && (dot.type == 0 || dot.type == 1)) || (dot.force == 0 && dot.type == 2)) {
            processDotWithAlpha(x, y, dot.force, dot.type, alpha, dot.color);
        }
    }

    /**
     * A dot at view position x, y of the given type, in color (a color string; the pen color when
     * empty).
     */
    public void processDot(float x, float y, int force, int type, String color) {
        processDotWithAlpha(x, y, force, type, 1, color);
    }

    public void processDotWithAlpha(float x, float y, int force, int type, int alpha, String color) {
        synchronized (lock) {
            if (!ensureCanvas()) return;
            boolean visible = alpha > 0;
            if (type != 0 && hasLast && visible) {
                strokePaint.setColor(TextUtils.isEmpty(color) ? penColor : ColorUtil.hex2Int(color));
                strokeCanvas.drawLine(lastX, lastY, x, y, strokePaint);
            }
            lastX = x;
            lastY = y;
            // A hidden dot or pen up ends the line, so the next dot does not join it.
            hasLast = visible && type != 2;
        }
        postInvalidate();
    }

    private boolean ensureCanvas() {
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) return false;
        if (strokeBitmap == null || strokeBitmap.getWidth() != width || strokeBitmap.getHeight() != height) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (strokeBitmap != null) {
                canvas.drawBitmap(strokeBitmap, 0, 0, null);
                strokeBitmap.recycle();
            }
            strokeBitmap = bitmap;
            strokeCanvas = canvas;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                bgRect.set(0, 0, getWidth(), getHeight());
                canvas.drawBitmap(backgroundBitmap, null, bgRect, bitmapPaint);
            }
            if (strokeBitmap != null) {
                canvas.drawBitmap(strokeBitmap, 0, 0, bitmapPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEraser) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                eraserLastX = x;
                eraserLastY = y;
                movePoints.clear();
                movePoints.add(new FloatPoint(x, y));
                if (eraserListener != null) eraserListener.onScreen(true);
                break;
            case MotionEvent.ACTION_MOVE:
                synchronized (lock) {
                    if (ensureCanvas()) {
                        eraserPaint.setStrokeWidth(mEraserPaintWidth);
                        strokeCanvas.drawLine(eraserLastX, eraserLastY, x, y, eraserPaint);
                    }
                }
                invalidate();
                movePoints.add(new FloatPoint(x, y));
                if (eraserListener != null) {
                    eraserListener.onMove(new ArrayList<>(movePoints));
                }
                // Each report starts at the last point, so the rubbed band has no gaps.
                movePoints.clear();
                movePoints.add(new FloatPoint(x, y));
                eraserLastX = x;
                eraserLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (eraserListener != null) eraserListener.onScreen(false);
                break;
        }
        return true;
    }
}
