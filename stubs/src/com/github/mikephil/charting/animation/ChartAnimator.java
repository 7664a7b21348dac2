// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served on Maven Central):
// the animation phases (0 to 1) along x and y that the charts scale their drawing by.
// No settings.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    private ValueAnimator mAnimatorX;
    private ValueAnimator mAnimatorY;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, null);
    }

    public void animateX(int durationMillis, TimeInterpolator easing) {
        if (mAnimatorX != null) {
            mAnimatorX.cancel();
        }
        mPhaseX = 0f;
        mAnimatorX = start(durationMillis, easing, animation -> mPhaseX = (float) animation.getAnimatedValue());
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, null);
    }

    public void animateY(int durationMillis, TimeInterpolator easing) {
        if (mAnimatorY != null) {
            mAnimatorY.cancel();
        }
        mPhaseY = 0f;
        mAnimatorY = start(durationMillis, easing, animation -> mPhaseY = (float) animation.getAnimatedValue());
    }

    /**
     * Both animators get mListener in this stub, so it is notified from each of them while they
     * run together; MPAndroidChart attaches it only to the longer of the two animations.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animateX(durationMillisX);
        animateY(durationMillisY);
    }

    private ValueAnimator start(int durationMillis, TimeInterpolator easing, ValueAnimator.AnimatorUpdateListener phase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing != null ? easing : new LinearInterpolator());
        animator.addUpdateListener(phase);
        animator.addUpdateListener(mListener);
        animator.start();
        return animator;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
