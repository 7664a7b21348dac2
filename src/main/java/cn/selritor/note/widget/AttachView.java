/*
 * Image view that can be dragged inside its parent and, when released after a drag, slides to the
 * left or right edge, leaving a gap. onMeasure records the parent's size and window position, and
 * these bound both the drag and the snap. reversePartiallyHiddenAndTranslucent tucks the view half
 * past the right edge at half opacity, or brings it back. While tucked, dragging is off and a
 * click only brings the view back; otherwise a click runs the callback. setBackground loads a web
 * URL string through Glide, or an Integer as a drawable resource.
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

import androidx.appcompat.widget.AppCompatImageView;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.util.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;

public class AttachView extends AppCompatImageView implements View.OnClickListener {

    private OnSimpleCallback callback;

    public AttachView(Context context) {
        this(context, null);
    }

    public AttachView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        initAttrs(context, attrs);
    }

    /**
     * True while the view is tucked half out of sight; onTouchEvent and onClick branch on it.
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
            // Touches above this y, which is the parent's window top plus the sw_100dp dimension,
            // are ignored while dragging.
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

        // While tucked, touches get only the default handling, so a tap reaches onClick.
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
                    // A move outside these bounds is dropped without updating the last point, so
                    // the next move inside is measured from the earlier point.
                    if (x < 0 || x > mRootMeasuredWidth || y < mRootTopY || y > location[1] + mRootMeasuredHeight) {
                        break;
                    } else {
                        // With onlyAttachOneSide, horizontal motion is zeroed and the view slides
                        // only vertically.
                        float dx = onlyAttachOneSide ? 0 : x - mLastRawX;
                        float dy = y - mLastRawY;

                        if (!isDrag) {
                            // Each step is tested on its own, not summed: dx 1, dy 1 is about 1.41
                            // and stays a tap, while dx 3 starts a drag. Once set, isDrag stays
                            // true until the next down.
                            isDrag = !(Math.sqrt(dx * dx + dy * dy) < 2);  // 滑动误差范围
                        }
                        float mLastTransX = getX();
                        float mLastTransY = getY();

                        // The position is clamped so the view stays inside the parent; with a
                        // parent 1080 wide and a view 120 wide, x runs from 0 to 960.
                        float maxCurrentTranX = mRootMeasuredWidth - getWidth();
                        float maxCurrentTranY = mRootMeasuredHeight - getHeight();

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
                            // Snaps by the last accepted raw x. With width 1080, view 120 and gap
                            // 20, x 540 goes to 20 and x 541 goes to 940.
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
        // After a drag the event is consumed, so the up event yields no click; an undragged tap
        // reaches super and so onClick.
        return isDrag || super.onTouchEvent(ev);
    }

    /**
     * Marks a tuck or show animation as running, so reversePartiallyHiddenAndTranslucent ignores
     * calls meanwhile.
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
        // Ignored while animating, or when the view is already in the requested state.
        if (animating || direction == reverse) return;
        direction = reverse;
        if (direction) {
            // Starts flush at the right edge at full opacity and slides half its width further
            // right to half opacity. With parent 1080 and view 120, x goes from 960 to 1020.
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
        // Jumps to the half-hidden x from wherever the view was, then fades in to full opacity
        // flush at the right edge.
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

        // A click on the tucked view only brings it back; the callback runs only when the view is
        // fully shown.
        if (direction) {
            direction = false;
            show();
        } else {
            if (callback != null) {
                callback.onResult();
            }
        }
    }


    public AttachView setBackground(Object url) {
        // A String that Utils.isWebUrl rejects, and any other type, leaves the image unchanged.
        if (url instanceof String && Utils.isWebUrl((String) url)) {
            Glide.with(this)
                    .load(url)
                    .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                    .into(this);
        } else if (url instanceof Integer) {
            setImageResource((Integer) url);
        }
        return this;
    }

    public AttachView setOnClickCallback(OnSimpleCallback callback) {
        this.callback = callback;
        return this;
    }
}
