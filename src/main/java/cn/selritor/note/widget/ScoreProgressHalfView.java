/*
 * Draws a half-ring score gauge: a thin outer arc, a thick track filled in proportion to score
 * over total, and the score with a 分 suffix at the bottom center. setDataScore stores the score
 * text, clamps the numbers and asks for a redraw. onDraw recomputes all geometry from the current
 * size on every draw, and onMeasure makes the view half as tall as it is wide.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.selritor.note.R;

public class ScoreProgressHalfView extends View {
    /**
     * Angles run clockwise from 3 o'clock, so 170 through 370 degrees covers the top half plus 10
     * degrees below the horizontal on each side.
     */
    private static final int START_ANGLE = 170;
    private static final int SWEEP_ANGLE = 200;

    /**
     * Pixel sizes read from dimension resources in init.
     */
    private int SPACE;
    private int DIVIDER;
    private Paint arcPaint;
    private Paint textPaint;
    private Paint progressBgPaint;
    private Paint progressPaint;

    private String progressValue = "";
    private int progress;
    private int total;

    public ScoreProgressHalfView(Context context) {
        super(context);
        init();
    }

    public ScoreProgressHalfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreProgressHalfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        DIVIDER = getResources().getDimensionPixelSize(R.dimen.sw_4dp);
        SPACE = getResources().getDimensionPixelSize(R.dimen.sw_10dp);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(Color.parseColor("#3388FF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.sw_1dp));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#3388FF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // This size is overwritten in onDraw, which sets the size before each text is drawn.
        textPaint.setTextSize(100);

        progressBgPaint = new Paint();
        progressBgPaint.setAntiAlias(true);
        progressBgPaint.setStyle(Paint.Style.STROKE);
        progressBgPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.sw_20dp));
        progressBgPaint.setColor(Color.parseColor("#F6F5F9"));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#3388FF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.sw_20dp));


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int innerWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored and the height is half the width: a 400 px width measures 400
        // by 200.
        int innerHeight = MeasureSpec.getSize(widthMeasureSpec) / 2;
        setMeasuredDimension(innerWidth, innerHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        //外层圆
        int outerEdge = Math.min(width, height * 2) / 2 - SPACE * 2;
        RectF arcRect = new RectF(width / 2 - outerEdge + SPACE * 2, SPACE * 2, width / 2 + outerEdge - SPACE * 2, outerEdge * 2 - SPACE * 2);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        //中心文字
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sw_36sp));
        // The glyph width of the number, used to place 分 beside it.
        float valueWidth = measureTextWithoutPadding(textPaint, progressValue);
        canvas.drawText(progressValue, width / 2f, height - DIVIDER, textPaint);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sw_16sp));
        // The number is centred, so it extends half its width right of the middle; 分 is centred a
        // full number-width right of the middle, which moves it clear.
        canvas.drawText("分", width / 2f + valueWidth, height - DIVIDER, textPaint);

        //分数
        RectF progressRect = new RectF(width / 2 - outerEdge + SPACE * 3 + DIVIDER,
                SPACE * 3 + DIVIDER,
                width / 2 + outerEdge - SPACE * 3 - DIVIDER,
                outerEdge * 2 - SPACE * 3 - DIVIDER);
        canvas.drawArc(progressRect, START_ANGLE, SWEEP_ANGLE, false, progressBgPaint);//背景
        // The background track is drawn first so the progress arc paints over it.
        canvas.drawArc(progressRect, START_ANGLE, getSweepAngle(), false, progressPaint);//进度


    }


    /**
     * Adds up the tight glyph bounds of each character without advance spacing, so the result can
     * be narrower than measureText.
     */
    private float measureTextWithoutPadding(Paint textPaint, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        float totalWidth = 0;
        Rect rect = new Rect();
        for (int i = 0; i < text.length(); i++) {
            String word = String.valueOf(text.charAt(i));
            textPaint.getTextBounds(word, 0, word.length(), rect);
            totalWidth += rect.width();
        }
        return totalWidth;
    }


    private float getSweepAngle() {
        //当前进度/总分数 对应的扫描角度
        return (progress * SWEEP_ANGLE * 1.0f / total);
    }


    public void setDataScore(int score, int total) {
        this.progressValue = String.valueOf(score);
        // The shown text keeps the raw score, while progress is clamped into 0..total and total is
        // kept at least 1 for the division. Score 120 of total 100 shows "120" with the full 200
        // degree arc.
        this.progress = Math.max(0, score > total ? total : score);
        this.total = Math.max(1, total);
        invalidate();
    }
}
