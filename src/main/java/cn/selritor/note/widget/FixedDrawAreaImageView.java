/*
 * Shows an image whose height follows a height-to-width ratio and overlays tappable boxes on it.
 * setRatioAndAreas takes the source image size and a list of areas, derives the ratio and the
 * scale from source pixels to screen width, then requests a new layout. onMeasure fixes the height
 * from the width and the ratio. onDraw outlines, shades and labels each four-corner box and
 * records its bounding rectangle in clickAreas. onTouchEvent hit-tests a press against those
 * rectangles, so boxes can be tapped only after a draw, and it reports the hit box back in
 * source-image units.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import cn.selritor.note.R;
import cn.selritor.note.bean.AssistSearchQuestionBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 固定比例的ImageView（高度由宽度和比例决定）
 */
public class FixedDrawAreaImageView extends AppCompatImageView {

    /**
     * Height divided by width. It starts from the first FixedLayout attribute (default 1) and is
     * replaced by setRatioAndAreas.
     */
    private float ratio;

    private final Paint paint;

    private final Paint bgPaint;

    private final Paint textPaint;

    private OnAreaClickListener listener;

    /**
     * Factors from source-image pixels to drawn pixels. They stay 1 until setRatioAndAreas is
     * called with a non-zero size.
     */
    private float widthScale = 1.0f;
    private float heightScale = 1.0f;

    /**
     * Held by reference. Changes made to the list afterwards show up on the next draw.
     */
    private ArrayList<AssistSearchQuestionBean.DataBean> areas = new ArrayList<>();

    /**
     * Bounding rectangles in view pixels, keyed by cutId. They are rebuilt on every onDraw and
     * read by onTouchEvent.
     */
    private final HashMap<String, RectF> clickAreas = new HashMap<>();

    public FixedDrawAreaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //在attrs中取出对应的参数
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FixedLayout);
        //获得宽高比参数 默认为1：1
        ratio = ta.getFloat(0, 1.0f);
        paint = new Paint();
        paint.setColor(Color.parseColor("#668CFF"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true); //去除锯齿
        paint.setDither(true); //防抖动
        paint.setStrokeWidth(1f);

        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#1A121314"));
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true); //去除锯齿
        textPaint.setDither(true); //防抖动

        ta.recycle();
    }

    /**
     * Note the argument order: height first, then width. A zero size is ignored, which avoids
     * dividing by zero and keeps the previous ratio, scales and areas.
     */
    public void setRatioAndAreas(int h, int w, ArrayList<AssistSearchQuestionBean.DataBean> areas) {
        if (w == 0 || h == 0) {
            return;
        }
        ratio = h * 1.0f / w;
        // Both scales map the source width onto the full screen width, not the measured view
        // width. Example: w=1000, h=1500 on a 1080 px screen gives ratio 1.5, widthScale 1.08 and
        // heightScale 1080*1.5/1500 = 1.08. The two factors always work out equal, widthPixels/w.
        widthScale = getResources().getDisplayMetrics().widthPixels * 1.0f / w;
        heightScale = getResources().getDisplayMetrics().widthPixels * ratio / h;
        this.areas = areas;
        // The ratio changed, so the height must be measured again; the layout pass also redraws
        // the boxes.
        requestLayout();
    }

    /**
     * The incoming height spec is discarded, and the height is forced to width*ratio with EXACTLY.
     * For example, 1080 px wide at ratio 1.5 measures 1620 px tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获得宽的size
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        //按照宽度的尺寸确定高度
        int heightSize = (int) (widthSize * ratio);
        int heightMode = MeasureSpec.EXACTLY;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        //回调onMeasure方法
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // HashMap order is unspecified, so where rectangles overlap, whichever key comes
                // first wins. Only ACTION_DOWN is tested, and without a listener every touch falls
                // through to the default handling.
                for (String key : clickAreas.keySet()) {
                    RectF value = clickAreas.get(key);
                    if (listener != null && value != null && event.getX() >= value.left && event.getX() <= value.right && event.getY() >= value.top && event.getY() <= value.bottom) {
                        // Edges are divided back by the scales so the listener gets source-image
                        // coordinates. Returning true consumes the press.
                        listener.onResult(key, value.left / widthScale, value.top / heightScale, value.right / widthScale, value.bottom / heightScale);
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public FixedDrawAreaImageView setOnAreaClickListener(OnAreaClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Targets from the previous draw are dropped so that removed areas stop responding.
        clickAreas.clear();
        for (AssistSearchQuestionBean.DataBean area : areas) {
            String cutId = area.getCutId();
            for (AssistSearchQuestionBean.CutPos pos : area.getPosArray()) {
                // Boxes without exactly four corners are skipped. The corners are expected in the
                // order top-left, top-right, bottom-right, bottom-left.
                if (pos.getPos() != null && pos.getPos().size() == 4) {
                    AssistSearchQuestionBean.Pos topLeft = pos.getPos().get(0);
                    AssistSearchQuestionBean.Pos topRight = pos.getPos().get(1);
                    AssistSearchQuestionBean.Pos bottomRight = pos.getPos().get(2);
                    AssistSearchQuestionBean.Pos bottomLeft = pos.getPos().get(3);
                    // drawLines takes four floats per segment, so these sixteen values are the
                    // four edges of the closed outline.
                    canvas.drawLines(new float[]{
                            topLeft.getX() * widthScale, topLeft.getY() * heightScale, topRight.getX() * widthScale, topRight.getY() * heightScale,
                            topRight.getX() * widthScale, topRight.getY() * heightScale, bottomRight.getX() * widthScale, bottomRight.getY() * heightScale,
                            bottomRight.getX() * widthScale, bottomRight.getY() * heightScale, bottomLeft.getX() * widthScale, bottomLeft.getY() * heightScale,
                            bottomLeft.getX() * widthScale, bottomLeft.getY() * heightScale, topLeft.getX() * widthScale, topLeft.getY() * heightScale,
                    }, paint);

                    //画区域
                    Path path = new Path();
                   //移动到左上角
                    path.moveTo(topLeft.getX() * widthScale, topLeft.getY() * heightScale);
                    //连到右上角
                    path.lineTo(topRight.getX() * widthScale, topRight.getY() * heightScale);
                    //连到右下角
                    path.lineTo(bottomRight.getX() * widthScale, bottomRight.getY() * heightScale);
                    //连到左下角
                    path.lineTo(bottomLeft.getX() * widthScale, bottomLeft.getY() * heightScale);
                    //闭合到左上
                    path.lineTo(topLeft.getX() * widthScale, topLeft.getY() * heightScale);
                    // Fills the same quadrilateral with the translucent bgPaint, under the label
                    // that follows.
                    canvas.drawPath(path, bgPaint);

                    // The axis-aligned box around the corners. Example: corners (10,20), (110,22),
                    // (112,80), (8,78) give left 8, top 20, right 112, bottom 80 before scaling.
                    float left = Math.min(topLeft.getX() * widthScale, bottomLeft.getX() * widthScale);
                    float right = Math.max(topRight.getX() * widthScale, bottomRight.getX() * widthScale);
                    float top = Math.min(topLeft.getY() * heightScale, topRight.getY() * heightScale);
                    float bottom = Math.max(bottomLeft.getY() * heightScale, bottomRight.getY() * heightScale);
                    RectF rectF = new RectF(left, top, right, bottom);
                    // Boxes taller than 50 px use the larger text size and the rest use the
                    // smaller one.
                    textPaint.setTextSize(getResources().getDimensionPixelSize((bottom - top) > 50 ? R.dimen.sw_12sp : R.dimen.sw_8sp));
                    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                    float top1 = fontMetrics.top;
                    float bottom1 = fontMetrics.bottom;
                    // Subtracting the average of the font's top and bottom centres the glyph box
                    // vertically. Example: centerY 100, top -40, bottom 10 gives baseline 100+20-5
                    // = 115.
                    int baseLineY = (int) (rectF.centerY() - top1 / 2 - bottom1 / 2);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText("查看题目", rectF.centerX(), baseLineY, textPaint);
                    // put keeps one rectangle per cutId, so if an area has several boxes, only the
                    // last one drawn answers touches.
                    clickAreas.put(cutId, rectF);
                }
            }
        }
    }

    /**
     * The coordinates are the tapped box's bounds in source-image pixels.
     */
    public interface OnAreaClickListener {
        void onResult(String cutId, float left, float top, float right, float bottom);
    }

}
