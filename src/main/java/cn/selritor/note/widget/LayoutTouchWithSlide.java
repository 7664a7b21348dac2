/*
 * Invisible touch layer that reports horizontal swipes and nothing else. A GestureDetector gets
 * every touch. onDown rearms a flag and claims the gesture, and only the first onScroll of each
 * gesture is judged against the device touch slop and a vertical limit. A leftward drag calls
 * moveRight and a rightward one calls moveLeft; taps, flings and long presses are ignored.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class LayoutTouchWithSlide extends View {
    private static final int SWIPE_MAX_OFF_PATH = 250;//手指滑动的最大Y轴范围绝对值
    private final GestureDetector detector;
    private int SWIPE_MIN_DISTANCE = 20;
    private ClickListener mListener;
    /**
     * True once the current gesture's first scroll has been judged; onDown clears it.
     */
    private boolean callBackEvent = false;

    public LayoutTouchWithSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The scaled touch slop is the device-dependent minimum horizontal travel, both overall
        // and in the first scroll step.
        SWIPE_MIN_DISTANCE = configuration.getScaledTouchSlop();
        detector = new GestureDetector(context, gestureListener);
    }

    GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            callBackEvent = false;
            // Returning true claims the gesture so that the scroll events reach onScroll.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!callBackEvent) {
                callBackEvent = true;
                // Vertical travel of more than 250 pixels from the down point rejects the swipe
                // without a callback.
                if (Math.abs((e1.getY() - e2.getY())) > SWIPE_MAX_OFF_PATH) {
                    return false;
                }
                // 移动
                if ((e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE) && (Math.abs(distanceX) > SWIPE_MIN_DISTANCE)) {
                    // A leftward drag calls moveRight. This needs more than the slop from the down
                    // point and also within this first step alone.
                    if (mListener != null) {
                        mListener.moveRight();
                    }
                    return true;
                } else if ((e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE) && (Math.abs(distanceX) > SWIPE_MIN_DISTANCE)) {
                    if (mListener != null) {
                        mListener.moveLeft();
                    }
                    return true;
                }
                return false;
            }
            // Later scroll steps are consumed without callbacks until the next down.
            return true;
        }
    };


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.detector.onTouchEvent(event);
    }

    public void setListener(ClickListener mListener) {
        this.mListener = mListener;
    }

    public interface ClickListener {
        void moveRight();

        void moveLeft();
    }
}
