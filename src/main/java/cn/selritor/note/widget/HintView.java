/*
 * Builds an overlay over the whole window that dims the screen, cuts a clear hole over a target
 * view and can place a guide view beside it. Builder writes straight into one instance. show()
 * then works out the target's position relative to the window's decor view, places the guide by
 * direction and offsets, and adds the overlay to the decor. onDraw paints the dim layer, erases
 * the hole with a CLEAR transfer mode and can outline a larger shape around it. A tap goes to the
 * callback and, when cancelable is set, removes the overlay.
 */
package cn.selritor.note.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * First-use guide laid over the whole window: the screen is dimmed except for a clear hole over
 * the target view, and a guide view is placed beside the hole. Built with {@link Builder}.
 */
@SuppressLint("ViewConstructor")
public class HintView extends FrameLayout {

    /**
     * Side of the hole where the guide view goes; BOTTOM is the default and takes the default
     * branch in show().
     */
    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * Shape used for the hole and, separately, for the optional outline.
     */
    public enum MyShape {
        CIRCULAR, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private View targetView;
    private View customGuideView;
    /**
     * Pixel offsets added to the guide position after the direction has been applied.
     */
    private int offsetX;
    private int offsetY;
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.RECTANGULAR;
    private MyShape outsideShape = MyShape.RECTANGULAR;
    private boolean dotted;
    /**
     * Pixels by which the outline rectangle grows past the hole on every side.
     */
    private int outsideSpace;
    private boolean cancelable;
    /**
     * Corner radius for RECTANGULAR shapes, used for both the hole and the outline; 0 gives square
     * corners.
     */
    private int radius;
    private OnClickCallback onClickCallback;

    /**
     * Hole rectangle in decor-view coordinates; show() writes it and onDraw reads it.
     */
    private final RectF hole = new RectF();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private HintView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; without this line the dim layer would never be
        // drawn.
        setWillNotDraw(false);
        // Draws into its own offscreen software layer, so the CLEAR paint erases only this view's
        // dim colour and the app shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The outline stroke is one density unit wide.
        borderPaint.setStrokeWidth(density);
    }

    public void show() {
        // Needs a target and an Activity context because the overlay is attached to the activity
        // window's decor view; otherwise show() does nothing.
        if (targetView == null || !(getContext() instanceof Activity)) return;
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        int[] target = new int[2];
        int[] origin = new int[2];
        targetView.getLocationInWindow(target);
        // Subtracting the decor's own window position turns the target's position into decor
        // coordinates: a target at (40, 300) with the decor at (0, 20) gives a hole starting at
        // (40, 280).
        decor.getLocationInWindow(origin);
        float left = target[0] - origin[0];
        float top = target[1] - origin[1];
        hole.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
        if (customGuideView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Measured before it is attached so that its size is known for placement; AT_MOST lets
            // it wrap its content but never exceed the decor.
            customGuideView.measure(MeasureSpec.makeMeasureSpec(decor.getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(decor.getHeight(), MeasureSpec.AT_MOST));
            int w = customGuideView.getMeasuredWidth();
            int h = customGuideView.getMeasuredHeight();
            // The starting placement is below the hole with left edges aligned, which is what
            // BOTTOM keeps.
            float x = hole.left;
            float y = hole.bottom;
            switch (direction) {
                case LEFT:
                    // LEFT puts the guide's right edge on the hole's left edge with tops aligned:
                    // a 120-wide guide beside a hole at x 200 starts at x 80.
                    x = hole.left - w;
                    y = hole.top;
                    break;
                case TOP:
                    // TOP keeps the left alignment and puts the guide's bottom on the hole's top.
                    y = hole.top - h;
                    break;
                case RIGHT:
                    x = hole.right;
                    y = hole.top;
                    break;
                default:
                    break;
            }
            // FrameLayout places children at top-left plus margins, so the margins act as the
            // position. Offsets are added after the cast: x 80.7 plus offset 10 gives 90.
            params.leftMargin = (int) x + offsetX;
            params.topMargin = (int) y + offsetY;
            addView(customGuideView, params);
        }
        // Runs the callback before any removal, then hides the overlay only when cancelable is
        // set.
        setOnClickListener(v -> {
            if (onClickCallback != null) onClickCallback.onClickedGuideView();
            if (cancelable) hide();
        });
        // Added after the decor's existing children, so it draws on top of them and covers the
        // whole window.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        // Skips removal when the overlay has no parent, such as when hide() comes before show() or
        // is called twice.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The guide takes every touch, so the screen below cannot be used while it shows.
        super.onTouchEvent(event);
        // Calling super first keeps click handling working, so the listener set in show() still
        // fires.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Translucent black dims the whole overlay; the hole is erased from it next.
        canvas.drawColor(0xB3000000);
        // The order matters: the clear must come after the dim fill, or the fill would paint over
        // the hole.
        drawShape(canvas, hole, shape, clearPaint);
        if (dotted) {
            RectF outside = new RectF(hole);
            // A negative inset grows the rectangle: outsideSpace 8 turns a 100 x 40 hole into 116
            // x 56.
            outside.inset(-outsideSpace, -outsideSpace);
            // Uses the stroke paint, so only the outline is drawn and the hole stays clear.
            drawShape(canvas, outside, outsideShape, borderPaint);
        }
    }

    private void drawShape(Canvas canvas, RectF rect, MyShape myShape, Paint paint) {
        if (myShape == MyShape.CIRCULAR) {
            // The radius is half the longer side: a 100 x 40 rectangle gives a 50-pixel circle,
            // which spills past the shorter sides.
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, paint);
        } else {
            // The same radius field serves the hole and the outline.
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    /**
     * Each setter writes into the HintView at once, and build() returns that same instance, so one
     * Builder yields one overlay.
     */
    public static class Builder {
        private final HintView hintView;

        private Builder(Context context) {
            hintView = new HintView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            hintView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            hintView.customGuideView = view;
            return this;
        }

        public Builder setOffset(int x, int y) {
            hintView.offsetX = x;
            hintView.offsetY = y;
            return this;
        }

        public Builder setDirection(Direction direction) {
            hintView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            hintView.shape = shape;
            return this;
        }

        /**
         * Draws a dashed border around the hole, outsideSpace away from it.
         */
        public Builder setDotted(boolean dotted) {
            hintView.dotted = dotted;
            if (dotted) {
                float density = hintView.getResources().getDisplayMetrics().density;
                // Outline dashes are 4 density units long with 3-unit gaps, set on the outline
                // paint.
                hintView.borderPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
            }
            return this;
        }

        public Builder setOutsideShape(MyShape shape) {
            hintView.outsideShape = shape;
            return this;
        }

        public Builder setOutsideSpace(int space) {
            hintView.outsideSpace = space;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            hintView.cancelable = cancelable;
            return this;
        }

        public Builder setRadius(int radius) {
            hintView.radius = radius;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            hintView.onClickCallback = callback;
            return this;
        }

        /**
         * build() does not show the overlay. Call show() only after the target view has been laid
         * out, because show() reads the target's size and position.
         */
        public HintView build() {
            return hintView;
        }
    }
}
