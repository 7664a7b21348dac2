// Stand-in for com.billy.android.swipe.SmartSwipeWrapper (SmartSwipe, not served): a FrameLayout
// whose content child can be swiped by its consumers. The content is the first child without a
// horizontal layout_gravity; a child with layout_gravity end/right is the menu revealed on the
// right (without such a child, the last child is). No settings.
package com.billy.android.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartSwipeWrapper extends FrameLayout {

    private final List<SwipeConsumer> consumers = new ArrayList<>();

    public SmartSwipeWrapper(Context context) {
        this(context, null);
    }

    public SmartSwipeWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns nothing here, unlike SmartSwipe, whose addConsumer returns the consumer it was given
     * so that setup calls can chain on it.
     */
    public void addConsumer(SwipeConsumer consumer) {
        consumer.attach(this);
        consumers.add(consumer);
        if (isLaidOut()) {
            consumer.onLayout();
        }
    }

    public List<SwipeConsumer> getAllConsumers() {
        return new ArrayList<>(consumers);
    }

    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!isEndMenu(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public View getEndMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isEndMenu(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private static boolean isEndMenu(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int horizontal = Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && horizontal == Gravity.RIGHT;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (SwipeConsumer consumer : consumers) {
            consumer.onLayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        for (SwipeConsumer consumer : consumers) {
            intercept |= consumer.onInterceptTouchEvent(event);
        }
        return intercept || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (SwipeConsumer consumer : consumers) {
            handled |= consumer.onTouchEvent(event);
        }
        return handled || super.onTouchEvent(event);
    }
}
