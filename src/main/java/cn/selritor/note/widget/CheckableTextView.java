/*
 * Gives a TextView a checked flag that selectors read as state_checked, plus a helper that swaps
 * only the start compound drawable. The flag changes only through setChecked or toggle. Each real
 * change calls refreshDrawableState, which leads the framework back to onCreateDrawableState to
 * add the extra state.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * TextView with a checked state, so selectors with state_checked style it. Clicking does not
 * toggle it; callers set the state.
 */
public class CheckableTextView extends AppCompatTextView implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean mChecked;

    public CheckableTextView(Context context) {
        super(context);
    }

    public CheckableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        // Equal values return early and trigger no drawable-state refresh.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    /**
     * Puts the drawable res, sized width x height, before the text; res 0 removes it.
     */
    public void setDrawableStart(int res, int width, int height) {
        // Stays null when res is 0 or the resource lookup yields nothing, and a null here clears
        // the start slot.
        Drawable drawable = null;
        if (res != 0) {
            drawable = ContextCompat.getDrawable(getContext(), res);
            if (drawable != null) {
                // Relative compound drawables are drawn at their own bounds, so without setBounds
                // the icon would have no size; for example 24 and 24 give a 24-pixel square.
                drawable.setBounds(0, 0, width, height);
            }
        }
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Slots 1 to 3 are top, end and bottom; passing the current ones back leaves those
        // drawables as they were.
        setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot leaves room to merge state_checked below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
