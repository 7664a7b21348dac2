/*
 * Adds a checked flag to a ConstraintLayout and feeds it into the drawable state, so state-list
 * backgrounds and children that duplicate parent state redraw when it changes. setChecked stores
 * the flag and asks for a drawable-state refresh. The framework then calls onCreateDrawableState,
 * which appends state_checked while the flag is set.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout with a checked state, so its background and children with
 * duplicateParentState follow state_checked.
 */
public class CheckableConstraintLayout extends ConstraintLayout implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean mChecked;

    public CheckableConstraintLayout(Context context) {
        super(context);
    }

    public CheckableConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Skips the refresh when the value is unchanged, so repeated calls with the same value do
        // no work.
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

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room to append state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
