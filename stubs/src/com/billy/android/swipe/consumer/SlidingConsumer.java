// Stand-in for com.billy.android.swipe.consumer.SlidingConsumer (SmartSwipe, not served): dragging
// the wrapper's content to the left slides the end menu in beside it; on release it settles open
// when more than half the menu shows, else closed. Taps still reach the children. No settings.
package com.billy.android.swipe.consumer;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.billy.android.swipe.SwipeConsumer;

public class SlidingConsumer extends SwipeConsumer {

    private float downX, downY, startOffset;
    private float offset;
    private boolean dragging;

    @Override
    protected boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startOffset = offset;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                int slop = ViewConfiguration.get(wrapper.getContext()).getScaledTouchSlop();
                dragging = Math.abs(dx) > slop && Math.abs(dx) > Math.abs(event.getY() - downY);
                return dragging;
            default:
                return false;
        }
    }

    @Override
    protected boolean onTouchEvent(MotionEvent event) {
        View menu = wrapper.getEndMenuView();
        int menuWidth = menu == null ? 0 : menu.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                setOffset(Math.max(0, Math.min(menuWidth, startOffset - (event.getX() - downX))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setOffset(offset > menuWidth / 2f ? menuWidth : 0);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onLayout() {
        setOffset(offset);
    }

    @Override
    public void close() {
        setOffset(0);
    }

    private void setOffset(float offset) {
        this.offset = offset;
        View content = wrapper.getContentView();
        View menu = wrapper.getEndMenuView();
        if (content != null) {
            content.setTranslationX(-offset);
        }
        if (menu != null) {
            // The menu waits just past the right edge and comes in with the content.
            menu.setTranslationX(menu.getWidth() - offset);
        }
    }
}
