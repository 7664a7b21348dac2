/*
 * Text view with the same drag, edge snap and half-hidden tuck as the image variant, but with no
 * image loading; it reads the AttachView styleable attributes. onMeasure records the parent's size
 * and window top, onTouchEvent moves the view within those bounds and snaps it to the nearer side
 * on release, and a click either brings a tucked view back or runs the callback.
 */
package cn.selritor.note.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimpleCallback;

public class AttachView2 extends CheckableTextView implements View.OnClickListener {

    private OnSimpleCallback callback;

    public AttachView2(Context context) {
        this(context, null);
    }

    public AttachView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        setClickable(true);
        initAttrs(context, attrs);
    }

    /**
     * True while tucked half past the right edge; it disables dragging and changes what a click
     * does.
     */
    private boolean direction;

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AttachView);

        // indices: 0 canAttach, 1 canDrag, 2 gap, 3 onlyAttachOneSide
        canAttach = array.getBoolean(0, false);
        canDrag = array.getBoolean(1, false);
        onlyAttachOneSide = array.getBoolean(3, false);

        gap = array.getDimensionPixelSize(2, 0);
        setOnClickListener(this);
        array.recycle();
    }


    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;
    private int mRootTopY = 0;
    private final int[] location = new int[2];

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup root = (ViewGroup) getParent();
        if (root != null) {
            root.getLocationInWindow(location);
            mRootMeasuredHeight = root.getMeasuredHeight();
            mRootMeasuredWidth = root.getMeasuredWidth();
            int statusHeight = getResources().getDimensionPixelSize(R.dimen.sw_100dp);
            // Vertical drag bound: the parent's window top plus the sw_100dp dimension.
            mRootTopY = location[1] + statusHeight;
        }
    }

    private float mLastRawX;
    private float mLastRawY;
    private boolean isDrag;
    private boolean canAttach;
    private boolean canDrag, onlyAttachOneSide;
    private int gap;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // A tucked view takes only default touch handling, so a tap still reaches onClick.
        if (direction) return super.onTouchEvent(ev);

        if (canDrag) {  // suppose container anchor point is in top-left
            final float x = ev.getRawX();
            final float y = ev.getRawY();

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrag = false;
                    mLastRawX = x;
                    mLastRawY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // An out-of-bounds move keeps the previous last point, so the next accepted
                    // move is measured from it.
                    if (x < 0 || x > mRootMeasuredWidth || y < mRootTopY || y > location[1] + mRootMeasuredHeight) {
                        break;
                    } else {
                        // onlyAttachOneSide zeroes horizontal motion, so the view slides only
                        // vertically.
                        float dx = onlyAttachOneSide ? 0 : x - mLastRawX;
                        float dy = y - mLastRawY;

                        if (!isDrag) {
                            // Each step is tested alone: a step of length 2 or more, such as dx 2,
                            // dy 0, marks a drag; once set, it holds until the next down.
                            isDrag = !(Math.sqrt(dx * dx + dy * dy) < 2);  // 滑动误差范围
                        }
                        float mLastTransX = getX();
                        float mLastTransY = getY();

                        float maxCurrentTranX = mRootMeasuredWidth - getWidth();
                        float maxCurrentTranY = mRootMeasuredHeight - getHeight();

                        // Clamped to 0..parent width minus view width, so with parent 1080 and
                        // view 120 the x stays within 0..960; y is clamped the same way.
                        float realPosX = mLastTransX + dx;
                        if (realPosX < 0) {
                            realPosX = 0;
                        } else if (realPosX > maxCurrentTranX) {
                            realPosX = maxCurrentTranX;
                        }

                        float realPosY = mLastTransY + dy;
                        if (realPosY < 0) {
                            realPosY = 0;
                        } else if (realPosY > maxCurrentTranY) {
                            realPosY = maxCurrentTranY;
                        }

                        setX(realPosX);
                        setY(realPosY);

                        mLastRawX = x;
                        mLastRawY = y;
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    if (canAttach) {
                        if (isDrag) { // decide attach left or right
                            // Midpoint test on the last accepted raw x: with width 1080, view 120
                            // and gap 20, x 500 goes to 20 and x 600 goes to 940.
                            if (mLastRawX <= mRootMeasuredWidth / 2f) { // left
                                animate().setInterpolator(new AccelerateDecelerateInterpolator())
                                        .setDuration(500)
                                        .x(gap)
                                        .start();
                            } else {  // right
                                animate().setInterpolator(new AccelerateDecelerateInterpolator())
                                        .setDuration(500)
                                        .x(mRootMeasuredWidth - getWidth() - gap)
                                        .start();
                            }
                        }
                    }
                    break;
            }
        }
        // Consuming the up event after a drag keeps it from becoming a click.
        return isDrag || super.onTouchEvent(ev);
    }

    /**
     * Sets animating while a tuck or show runs, so reversePartiallyHiddenAndTranslucent ignores
     * calls made in that time.
     */
    private final Animator.AnimatorListener listener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            animating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    private boolean animating;

    public void reversePartiallyHiddenAndTranslucent(boolean reverse) {
        // Does nothing during an animation or when already in the requested state.
        if (animating || direction == reverse) return;
        direction = reverse;
        if (direction) {
            // With parent 1080 and view 120, x moves from 960 to 1020 as alpha falls from 1 to
            // 0.5.
            setX(mRootMeasuredWidth - getWidth());
            setAlpha(1.0f);
            animate().setInterpolator(new AccelerateDecelerateInterpolator())
                    .alpha(0.5f)
                    .setDuration(350)
                    .setListener(listener)
                    .x(mRootMeasuredWidth - getWidth() / 2f)
                    .start();
        } else {
            show();
        }
    }

    private void show() {
        // Always starts from the half-hidden x at half opacity, whatever the current position.
        setX(mRootMeasuredWidth - getWidth() / 2f);
        setAlpha(0.5f);
        animate().setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(1f)
                .setDuration(350)
                .setListener(listener)
                .x(mRootMeasuredWidth - getWidth())
                .start();
    }

    @Override
    public void onClick(View v) {

        // Only a fully shown view runs the callback.
        if (direction) {
            direction = false;
            show();
        } else {
            if (callback != null) {
                callback.onResult();
            }
        }
    }

    public AttachView2 setOnClickCallback(OnSimpleCallback callback) {
        this.callback = callback;
        return this;
    }
}
