package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.selritor.note.bean.StructuralMapperCommentResult;

import java.util.List;

/**
 * Writing area of a page: its height follows the page's height-to-width ratio, and finger
 * gestures on it are reported (a horizontal fling turns the page, a double tap leaves). Touches
 * still reach the children.
 */
public class FingerRelativeLayout extends RelativeLayout {
    private static final int MIN_FLING_DISTANCE = 100;
    private float ratio;
    private MoveListener moveListener;
    private final GestureDetector detector;

    public interface MoveListener {
        void onLongPressed(List<String> paths);

        void onDoubleClick();

        void onClick();

        void moveLeft();

        void moveRight();

        void onClick(StructuralMapperCommentResult.CellInfo info);
    }

    public FingerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (moveListener != null) moveListener.onClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (moveListener != null) moveListener.onDoubleClick();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (moveListener == null || e1 == null) return false;
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) < MIN_FLING_DISTANCE || Math.abs(dx) < Math.abs(dy)) return false;
                // A fling towards the right shows the page on the left, the previous one.
                if (dx > 0) {
                    moveListener.moveLeft();
                } else {
                    moveListener.moveRight();
                }
                return true;
            }
        });
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * Height-to-width ratio of the page; 0 leaves the height to the layout.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int heightSize = (int) (MeasureSpec.getSize(widthMeasureSpec) * ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
