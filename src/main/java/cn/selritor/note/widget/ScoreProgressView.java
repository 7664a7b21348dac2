/*
 * Draws a segmented half-ring gauge for a score against ordered levels. setDataScore sorts the
 * levels by minimum score and keeps up to eight; with none given, it makes a single level from 0
 * and total. It then stores the score and redraws. onDraw splits the 200 degree arc into equal
 * segments, one per level, each in its own color with the level name along it. Over a thick track
 * it draws a fill whose length comes from getSweepAngle, and colors that fill and the score text
 * by getIndex. Nothing is drawn while data is empty.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.workroom.MasterTutorialBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class ScoreProgressView extends View {
    private static final int START_ANGLE = 170;
    private static final int SWEEP_ANGLE = 200;

    private int SPACE;
    private int DIVIDER;
    private Paint arcPaint;
    private Paint labelPaint;
    private Paint textPaint;
    private Paint progressBgPaint;
    private Paint progressPaint;

    /**
     * The raw score, only floored at 0. Scores above the last level are handled by the draw
     * helpers.
     */
    private int progress;

    public ScoreProgressView(Context context) {
        super(context);
        init();
    }

    public ScoreProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        DIVIDER = getResources().getDimensionPixelSize(R.dimen.sw_2dp);
        SPACE = getResources().getDimensionPixelSize(R.dimen.sw_10dp);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.sw_1dp));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(100);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sw_12sp));

        progressBgPaint = new Paint();
        progressBgPaint.setAntiAlias(true);
        progressBgPaint.setStyle(Paint.Style.STROKE);
        progressBgPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.sw_20dp));
        progressBgPaint.setColor(Color.parseColor("#F6F5F9"));

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.sw_20dp));


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int innerWidth = MeasureSpec.getSize(widthMeasureSpec);
        int innerHeight = MeasureSpec.getSize(widthMeasureSpec) / 2;
        setMeasuredDimension(innerWidth, innerHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // data is empty only before the first setDataScore call, because that method always adds
        // at least one level.
        if (data.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        //外层圆
        int outerEdge = Math.min(width, height * 2) / 2 - SPACE * 2;
        RectF arcRect = new RectF(width / 2 - outerEdge + SPACE * 2, SPACE * 2, width / 2 + outerEdge - SPACE * 2, outerEdge * 2 - SPACE * 2);

        // Each level gets an equal share whatever its score range: 4 levels get 50 degrees each.
        float size = SWEEP_ANGLE * 1.0f / data.size();
        float startAngle = START_ANGLE;
        //每段元素  起始角度为 START_ANGLE，各段等分扫描角度
        Path path = new Path();

        for (int index = 0; index < data.size(); index++) {
            //定义弧线颜色
            arcPaint.setColor(getColor(index));
            canvas.drawArc(arcRect, startAngle, size, false, arcPaint);

            // The Path is reused, and reset clears the previous segment so each label follows only
            // its own arc.
            path.reset();
            path.addArc(arcRect, startAngle, size);
            // The negative vertical offset moves each label SPACE pixels off the arc line so it
            // does not sit on the stroke.
            canvas.drawTextOnPath(data.get(index).getName(), path, 0, -SPACE, labelPaint);

            startAngle += size;
        }
        //中心文字
        textPaint.setColor(getColor(getIndex()));
        // Both texts share textPaint, so the size is set fresh on each draw: 48sp for the number,
        // 20sp for the suffix.
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sw_48sp));
        float valueWidth = measureTextWithoutPadding(textPaint, String.valueOf(progress));

        canvas.drawText(String.valueOf(progress), width / 2f, height - DIVIDER, textPaint);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sw_20sp));
        canvas.drawText("分", width / 2f + valueWidth, height - DIVIDER, textPaint);

        //分数
        RectF progressRect = new RectF(width / 2 - outerEdge + SPACE * 3 + DIVIDER,
                SPACE * 3 + DIVIDER,
                width / 2 + outerEdge - SPACE * 3 - DIVIDER,
                outerEdge * 2 - SPACE * 3 - DIVIDER);
        // The full-length background track goes first, then the fill in the current level's color
        // is drawn over it.
        canvas.drawArc(progressRect, START_ANGLE, SWEEP_ANGLE, false, progressBgPaint);

        progressPaint.setColor(getColor(getIndex()));
        canvas.drawArc(progressRect, START_ANGLE, getSweepAngle(), false, progressPaint);


    }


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

    /**
     * Returns the first level, in sorted order, whose inclusive min..max holds progress. A score
     * below the first min gives 0, above the last max gives the last index, and a score in a gap
     * between levels falls through to 0.
     */
    private int getIndex() {
        int size = data.size();
        if (size == 0 || progress < data.get(0).getMinScore()) {
            return 0;
        }
        if (progress > data.get(size - 1).getMaxScore()) {
            return size - 1;
        }
        for (int index = 0; index < size; index++) {
            if (progress >= data.get(index).getMinScore() && progress <= data.get(index).getMaxScore()) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Maps the score to an angle piece by piece: each level already passed adds one equal share,
     * and the level holding the score adds a fraction of its share. Levels 0-60, 60-80 and 80-100
     * get 66.67 degrees each. Score 70 passes level 0 (66.67) and is halfway through 60-80, giving
     * 66.67 + 33.33 = 100 degrees.
     */
    private float getSweepAngle() {

        int size = data.size();
        if (size == 0 || progress < data.get(0).getMinScore()) {
            return 0;
        }
        // Above the last max the arc is full, which caps scores that the setter leaves uncapped.
        if (progress > data.get(size - 1).getMaxScore()) {
            return SWEEP_ANGLE;
        }


        float rangeSize;

        //每段的角度单位为 SWEEP_ANGLE/data.size
        float rangeAngle = 0;

        for (int index = 0; index < size; index++) {
            if (progress >= data.get(index).getMinScore() && progress <= data.get(index).getMaxScore()) {
                rangeSize = Math.abs(progress - data.get(index).getMinScore());
                float total = Math.abs(data.get(index).getMaxScore() - data.get(index).getMinScore());
                return rangeAngle + SWEEP_ANGLE * 1.0f / size * (rangeSize / total);

            } else if (progress > data.get(index).getMaxScore()) {
                //往后 取当前角度单位大小
                rangeAngle += SWEEP_ANGLE * 1.0f / size;
            }
        }
        // Reached only when the score falls in a gap between levels, so the angle stops at the end
        // of the last level passed. Levels 0-50 and 60-100 with score 55 give 100 degrees.
        return rangeAngle;
    }

    /**
     * Index 7 and above share the default color. setDataScore keeps at most eight levels, so each
     * level gets a different color.
     */
    private int getColor(int index) {
        //#0052D9  蓝色
        //#2BA471  绿
        //#FF8929  橙
        //#F73228  红
        //#029CD4  靛蓝
        //#F5BA18  黄色
        //#E851B3  粉色
        //#8E56DD  紫色

        switch (index) {
            case 0:
                return Color.parseColor("#0052D9");
            case 1:
                return Color.parseColor("#2BA471");
            case 2:
                return Color.parseColor("#FF8929");
            case 3:
                return Color.parseColor("#F73228");
            case 4:
                return Color.parseColor("#029CD4");
            case 5:
                return Color.parseColor("#F5BA18");
            case 6:
                return Color.parseColor("#E851B3");
            default:
                return Color.parseColor("#8E56DD");
        }
    }

    /**
     * Created at construction, before any drawing, and cleared and refilled only by setDataScore.
     */
    private final List<MasterTutorialBean.Level> data = new ArrayList<>();


    public void setDataScore(List<MasterTutorialBean.Level> levelList, int score, int total) {
        // A null list is treated as empty. Sorting collects into a new list, so the caller's list
        // keeps its order.
        List<MasterTutorialBean.Level> collect = (levelList == null ? new ArrayList<MasterTutorialBean.Level>() : levelList).stream()
                .sorted(Comparator.comparing(MasterTutorialBean.Level::getMinScore))
                .collect(Collectors.toList());
        data.clear();
        if (collect.isEmpty()) {
            // total is used only here, to build the fallback level.
            data.add(new MasterTutorialBean.Level(0, total));
        } else {
            //最多取8个段位
            data.addAll(collect.subList(0, Math.min(collect.size(), 8)));
        }
        // The score is floored at 0 but not capped, so the centre text can exceed the last level's
        // maximum.
        this.progress = Math.max(0, score);
        invalidate();
    }
}
