/*
 * onInterceptTouchEvent watches each gesture and takes it over once a mostly horizontal move
 * passes touch slop toward an end that no child can scroll any further. After that, onTouchEvent
 * shifts every child by half the finger's travel. On up or cancel it animates the children back to
 * zero, and an up whose half distance reaches releaseDistance calls the listener for the end that
 * was pulled. downX and downY are set on each down and shared by both methods.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds a horizontally scrolling list. Pulling the list past its left or right end drags the
 * content a little; letting go far enough out reports which end was pulled, and the content
 * springs back.
 */
public class OverScrollLayout extends LinearLayout {
    private final int touchSlop;
    private final int releaseDistance;
    private float downX;
    private float downY;
    private boolean dragging;
    private OnOverScrollReleaseListener listener;

    public interface OnOverScrollReleaseListener {
        /**
         * The content was pulled past its right end (finger moved left).
         */
        void onReleaseRight();

        /**
         * The content was pulled past its left end (finger moved right).
         */
        void onReleaseLeft();
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This is 60 dp in pixels, compared against the children's shift, which is half the
        // finger's travel. At density 2 it is 120 px, so the finger must move 240 px.
        releaseDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnOverScrollReleaseListener(OnOverScrollReleaseListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A finger moving right (dx > 0) pulls past the left end, so the check asks
                // whether any child can still scroll left (-1). If one can, the child keeps the
                // gesture.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && !canChildScroll(dx > 0 ? -1 : 1)) {
                    dragging = true;
                }
                break;
        }
        // Once this is true, the parent takes the rest of the gesture and the children get a
        // cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps the rest of the event stream coming here when no
                // child took the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Halving the distance gives resistance: 100 px of finger travel moves the content
                // 50 px.
                moveChildren(dx / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveChildren(0);
                // Only an up that ends a real drag reports; a cancel springs back silently. A
                // negative dx means the finger moved left, which pulls the content past its right
                // end.
                if (dragging && listener != null && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dx / 2) >= releaseDistance) {
                    if (dx < 0) {
                        listener.onReleaseRight();
                    } else {
                        listener.onReleaseLeft();
                    }
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canChildScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollHorizontally(direction)) return true;
        }
        return false;
    }

    private void moveChildren(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Zero means release, so the children animate back over 200 ms instead of jumping.
            if (x == 0) {
                child.animate().translationX(0).setDuration(200).start();
            } else {
                child.setTranslationX(x);
            }
        }
    }
}
