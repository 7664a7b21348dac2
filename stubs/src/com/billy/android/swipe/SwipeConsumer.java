// Stand-in for com.billy.android.swipe.SwipeConsumer (SmartSwipe, not served): what a swipe on a
// SmartSwipeWrapper does. The wrapper hands each consumer its touch events. No settings.
package com.billy.android.swipe;

import android.view.MotionEvent;

public abstract class SwipeConsumer {

    protected SmartSwipeWrapper wrapper;

    void attach(SmartSwipeWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /** Whether the wrapper should take the gesture from its children. */
    protected abstract boolean onInterceptTouchEvent(MotionEvent event);

    protected abstract boolean onTouchEvent(MotionEvent event);

    /** The wrapper has laid its children out. */
    protected void onLayout() {
    }

    /** Back to the rest state. */
    public abstract void close();
}
