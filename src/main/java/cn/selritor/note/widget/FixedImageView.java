/*
 * Sizes an ImageView so its height is its width times a ratio. The ratio comes from the
 * FixedLayout styled attributes and can be changed later through setRatio.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.selritor.note.R;

/**
 * 固定比例的ImageView（高度由宽度和比例决定）
 */
public class FixedImageView extends AppCompatImageView {

    /**
     * Height-to-width ratio; 1.0 (square) unless the styled attribute or setRatio sets it.
     */
    private float ratio;

    public FixedImageView(Context context) {
        // Delegates to the two-argument constructor so both constructors read the ratio the same
        // way.
        this(context, null);
    }

    public FixedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FixedLayout);
        ratio = ta.getFloat(0, 1.0f);
        ta.recycle();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // The ratio is only used in onMeasure, so a new layout pass is needed before the height
        // changes.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Width 300 at ratio 0.75 measures 225 pixels high; a ratio of 0 measures zero height.
        int heightSize = (int) (widthSize * ratio);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
