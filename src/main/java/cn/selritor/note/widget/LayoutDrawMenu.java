/*
 * Hosts the drawing toolbar and forwards each button press to a single ClickListener. Every button
 * except fold follows its action callback with onEraserDisable. Fold, erase and replay also change
 * local state (the fold toggle and the "more" panel) before the listener is consulted, so those
 * changes happen even when no listener is set. The other handlers do nothing until
 * setClickListener has been called. initMenu chooses between the normal and sealed button sets.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.selritor.note.databinding.LayoutDrawMenuBinding;

public class LayoutDrawMenu extends ConstraintLayout {
    private final LayoutDrawMenuBinding mBinding;
    private ClickListener mListener;

    public LayoutDrawMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutDrawMenuBinding.inflate(LayoutInflater.from(context), this, true);
        // Listener calls always run in this order: the specific action first, then
        // onEraserDisable.
        mBinding.color.setOnClickListener(v -> {
            if (mListener == null) {
                return;
            }
            mListener.onClickColor(v);
            mListener.onEraserDisable();
        });
        mBinding.attachment.setOnClickListener(v -> {
            if (mListener == null) {
                return;
            }
            mListener.onClickAttachment();
            mListener.onEraserDisable();
        });
        mBinding.mark.setOnClickListener(v -> {
            if (mListener == null) {
                return;
            }
            mListener.onClickMark();
            mListener.onEraserDisable();
        });
        mBinding.apply.setOnClickListener(v -> {
            if (mListener == null) {
                return;
            }
            mListener.onClickApply();
            mListener.onEraserDisable();
        });
        mBinding.fold.setOnClickListener(v -> {
            // The checked state is flipped here and then read back, so the panel follows the new
            // value: unchecked becomes checked, and then expand runs.
            mBinding.fold.setChecked(!mBinding.fold.isChecked());
            if (mBinding.fold.isChecked()) {
                mBinding.more.expand();
            } else {
                mBinding.more.collapse();
            }
        });
        mBinding.erase.setOnClickListener(v -> {
            // Erase always sets itself checked rather than toggling. It also clears fold and
            // collapses the panel before the listener is reached. Even this path ends with
            // onEraserDisable.
            mBinding.erase.setChecked(true);
            mBinding.fold.setChecked(false);
            mBinding.more.collapse();
            if (mListener == null) {
                return;
            }
            mListener.onClickEraser();
            mListener.onEraserDisable();
        });
        mBinding.replay.setOnClickListener(v -> {
            mBinding.fold.setChecked(false);
            mBinding.more.collapse();
            if (mListener == null) {
                return;
            }
            mListener.onClickReplay();
            mListener.onEraserDisable();
        });
        // Unlike replay, this handler leaves the fold toggle and the panel untouched.
        mBinding.replay2.setOnClickListener(v -> {
            if (mListener == null) {
                return;
            }
            mListener.onClickReplay();
            mListener.onEraserDisable();
        });
        // mark2 and apply2 reuse the mark and apply handlers through callOnClick, so the listener
        // receives exactly the same calls.
        mBinding.mark2.setOnClickListener(v -> mBinding.mark.callOnClick());
        mBinding.apply2.setOnClickListener(v -> mBinding.apply.callOnClick());
    }

    /**
     * Exactly one of normalMenu and sealedMenu is visible after this call.
     */
    public void initMenu(boolean isSealed) {
        mBinding.normalMenu.setVisibility(isSealed ? GONE : VISIBLE);
        mBinding.sealedMenu.setVisibility(isSealed ? VISIBLE : GONE);
        if (isSealed) {
            return;
        }
        // The Handler uses the calling thread's looper and runs initExpand 50 ms later, after this
        // call has returned. Sealed menus return before this step.
        new Handler().postDelayed(() -> mBinding.more.initExpand(false), 50);
    }

    /**
     * Unchecks erase without touching fold or the panel. isErase reads this same checked state.
     */
    public void resetErase() {
        mBinding.erase.setChecked(false);
        if (mListener == null) {
            return;
        }
        mListener.onEraserDisable();
    }

    public boolean isErase() {
        return mBinding.erase.isChecked();
    }

    public void showHideApply(boolean isShow) {
    }

    /**
     * A single state set of length zero matches every view state, so the given color applies
     * whether the view is pressed, focused or idle.
     */
    public void tint(int color) {
        mBinding.tint.setVisibility(VISIBLE);
        mBinding.tint.setImageTintList(new ColorStateList(
                new int[][]{new int[0]},
                new int[]{color}
        ));
    }

    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    public interface ClickListener {
        void onClickColor(View view);

        void onClickAttachment();

        void onClickMark();

        void onClickApply();

        void onClickEraser();

        void onClickReplay();

        void onEraserDisable();
    }
}
