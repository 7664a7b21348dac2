// Stands in for XPopup (com.lxj.xpopup), not served by Maven Central.
package com.lxj.xpopup.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup: a full-screen view added to the activity window's decor view, over everything else.
 * It holds the content view (getPopupContentView), which holds the popup's own layout
 * (getImplLayoutId, inflated once, before onCreate). Outside the content it draws the shadow;
 * a tap there dismisses it, as does the back key while it has focus. The subclasses place the
 * content: centred, at the bottom, as a drawer, or next to an anchor view.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int ANIMATION_DURATION = 250;
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    /** The shadow is drawn from this y down. */
    protected int shadowTop;

    private final ContentLayout contentView;
    private View implView;
    private boolean created;
    private boolean dismissing;
    private boolean touchOutside;
    private float shadowFraction;
    private final Paint shadowPaint = new Paint();
    private ValueAnimator animator;
    private Runnable animationEnd;
    private Runnable dismissWithRunnable;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = this::dismiss;
    private Lifecycle lifecycle;
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        contentView = new ContentLayout(context);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setWillNotDraw(false);
    }

    /** The popup's own layout, inflated into the content view. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The content of a popup without a layout of its own (0 from getImplLayoutId). */
    protected View createImplView() {
        return null;
    }

    /** Called once, the first time the popup shows, after its layout is inflated. */
    protected void onCreate() {
    }

    /** Called at the end of each show animation. */
    protected void onShow() {
    }

    /** Called at the end of each dismiss animation, once the popup is off the screen. */
    protected void onDismiss() {
    }

    /** Called when the popup is destroyed: on dismiss with isDestroyOnDismiss, or with its activity. */
    public void onDestroy() {
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    public View getPopupContentView() {
        return contentView;
    }

    public View getPopupImplView() {
        return implView;
    }

    /** True while the popup is off the screen (not shown, or its dismiss has ended). */
    public boolean isDismiss() {
        return getParent() == null;
    }

    /** Focuses the view and opens the soft keyboard for it once the popup is on the screen. */
    protected void showSoftInput(View focusView) {
        post(() -> KeyboardUtils.showSoftInput(focusView));
    }

    /** True from show() until a dismiss starts. */
    public boolean isShow() {
        return getParent() != null && !dismissing;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            if (!dismissing) {
                return this;
            }
            // A dismiss under way is finished at once so the popup can show again.
            finishAnimation();
        }
        handler.removeCallbacks(dismissTask);
        Activity activity = XPopupUtils.context2Activity(this);
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            implView = layoutId != 0 ? LayoutInflater.from(getContext()).inflate(layoutId, contentView, false) : createImplView();
            contentView.addView(implView);
            if (activity instanceof LifecycleOwner) {
                lifecycle = ((LifecycleOwner) activity).getLifecycle();
                lifecycle.addObserver(lifecycleObserver);
            }
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestApplyInsets();
        int width = decor.getWidth() > 0 ? decor.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = decor.getHeight() > 0 ? decor.getHeight() : getResources().getDisplayMetrics().heightPixels;
        shadowTop = 0;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentView.maxWidth = getMaxWidth();
        contentView.maxHeight = getMaxHeight();
        initPopupContent(lp, width, height);
        contentView.setLayoutParams(lp);
        measureContent(lp, width, height);
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        runAnimation(true, () -> {
            onShow();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onShow(this);
            }
            if (popupInfo.autoFocusEditText && popupInfo.autoOpenSoftInput) {
                EditText editText = findEditText(contentView);
                if (editText != null) {
                    showSoftInput(editText);
                }
            }
        });
        return this;
    }

    /**
     * Places the content: sets its layout params (gravity, size, margins) for a decor view of
     * this size. Centred by default.
     */
    protected void initPopupContent(LayoutParams lp, int width, int height) {
        lp.gravity = Gravity.CENTER;
        if (getPopupWidth() > 0) {
            lp.width = getPopupWidth();
        }
        if (getPopupHeight() > 0) {
            lp.height = getPopupHeight();
        }
    }

    /** Measures the content with these params, so placing and animating can use its size. */
    protected void measureContent(LayoutParams lp, int width, int height) {
        contentView.measure(childSpec(lp.width, width - lp.leftMargin - lp.rightMargin),
                childSpec(lp.height, height - lp.topMargin - lp.bottomMargin));
    }

    private static int childSpec(int size, int available) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(Math.max(available, 0), size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /**
     * The content's state when hidden, animated from on show and to on dismiss: alpha, scaleX,
     * scaleY, translationX, translationY.
     */
    protected float[] getHiddenState() {
        PopupAnimation animation = popupInfo.popupAnimation;
        if (animation == PopupAnimation.ScaleAlphaFromCenter) {
            contentView.setPivotX(contentView.getMeasuredWidth() / 2f);
            contentView.setPivotY(contentView.getMeasuredHeight() / 2f);
            return new float[]{0, 0.85f, 0.85f, 0, 0};
        }
        if (animation == PopupAnimation.ScrollAlphaFromTop) {
            contentView.setPivotY(0);
            return new float[]{0, 1, 0, 0, 0};
        }
        if (animation == PopupAnimation.TranslateFromTop) {
            return new float[]{1, 1, 1, 0, -getResources().getDisplayMetrics().heightPixels};
        }
        return new float[]{0, 1, 1, 0, 0};
    }

    private void runAnimation(boolean in, Runnable end) {
        if (animator != null) {
            finishAnimation();
        }
        final float[] hidden = getHiddenState();
        applyState(hidden, in ? 0 : 1);
        animationEnd = end;
        animator = ValueAnimator.ofFloat(in ? 0 : 1, in ? 1 : 0);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(a -> applyState(hidden, (float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishAnimation();
            }
        });
        animator.start();
    }

    /** Ends the running animation now and runs what was to follow it. */
    private void finishAnimation() {
        ValueAnimator running = animator;
        Runnable end = animationEnd;
        animator = null;
        animationEnd = null;
        if (running != null) {
            running.removeAllListeners();
            running.end();
        }
        if (end != null) {
            end.run();
        }
    }

    private void applyState(float[] hidden, float fraction) {
        contentView.setAlpha(hidden[0] + (1 - hidden[0]) * fraction);
        contentView.setScaleX(hidden[1] + (1 - hidden[1]) * fraction);
        contentView.setScaleY(hidden[2] + (1 - hidden[2]) * fraction);
        contentView.setTranslationX(hidden[3] * (1 - fraction));
        contentView.setTranslationY(hidden[4] * (1 - fraction));
        shadowFraction = fraction;
        invalidate();
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (getParent() == null || dismissing) {
            return;
        }
        dismissing = true;
        if (findFocus() != null) {
            KeyboardUtils.hideSoftInput(this);
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        runAnimation(false, () -> {
            ((ViewGroup) getParent()).removeView(this);
            dismissing = false;
            onDismiss();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onDismiss(this);
            }
            Runnable runnable = dismissWithRunnable;
            dismissWithRunnable = null;
            if (runnable != null) {
                runnable.run();
            }
            if (popupInfo.isDestroyOnDismiss) {
                destroy();
            }
        });
    }

    /** Dismisses, then runs the runnable once the popup is off the screen. */
    public void dismissWith(Runnable runnable) {
        dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, delay);
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        dismissWithRunnable = runnable;
        delayDismiss(delay);
    }

    private void destroy() {
        handler.removeCallbacks(dismissTask);
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
            lifecycle = null;
        }
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
            animationEnd = null;
        }
        dismissing = false;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDestroy();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText editText = findEditText(group.getChildAt(i));
                if (editText != null) {
                    return editText;
                }
            }
        }
        return null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The content stays above the navigation bar, and above the keyboard with moveUpToKeyboard.
        setPadding(0, 0, 0, popupInfo.moveUpToKeyboard ? insets.getSystemWindowInsetBottom() : insets.getStableInsetBottom());
        return insets;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.hasShadowBg) {
            shadowPaint.setColor(SHADOW_COLOR);
            shadowPaint.setAlpha((int) (Color.alpha(SHADOW_COLOR) * shadowFraction));
            canvas.drawRect(0, shadowTop, getWidth(), getHeight(), shadowPaint);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Touches the content does not take end here. One that starts outside the content is a tap
     * outside: it dismisses the popup (dismissOnTouchOutside) and goes on to the views below
     * with isTouchThrough.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            touchOutside = x < contentView.getLeft() || x > contentView.getRight()
                    || y < contentView.getTop() || y > contentView.getBottom();
            if (touchOutside) {
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onClickOutside(this);
                }
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
                return !popupInfo.isTouchThrough;
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShow()) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
                    return true;
                }
                if (popupInfo.dismissOnBackPressed) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The content view: a FrameLayout kept within the popup's max width and height. */
    private static class ContentLayout extends FrameLayout {
        int maxWidth;
        int maxHeight;

        ContentLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            if (max <= 0 || MeasureSpec.getSize(spec) <= max && MeasureSpec.getMode(spec) != MeasureSpec.UNSPECIFIED) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
            return MeasureSpec.makeMeasureSpec(max, mode);
        }
    }
}
