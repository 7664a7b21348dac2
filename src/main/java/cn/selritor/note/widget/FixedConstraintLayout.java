/*
 * Keeps a ConstraintLayout's height equal to its width times a ratio taken once from the
 * FixedLayout styled attributes, so its children are laid out inside a box of that shape.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.R;

/**
 * 固定比例的ConstraintLayout（高度由宽度和比例决定）
 */
public class FixedConstraintLayout extends ConstraintLayout {

    /**
     * Height-to-width ratio from the styled attribute, 1.0 (square) by default.
     */
    private final float ratio;

    public FixedConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FixedLayout);
        // Reads the first FixedLayout attribute; when the layout sets none the ratio is 1.0, which
        // makes a square.
        ratio = ta.getFloat(0, 1.0f);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Whatever height the parent offered is replaced by an exact one: width 360 at ratio 1.5
        // gives 540, and the int cast drops any fraction.
        int heightSize = (int) (widthSize * ratio);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
