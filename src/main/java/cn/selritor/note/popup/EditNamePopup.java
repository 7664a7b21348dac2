/*
 * Shows a focusable, transparent-backed window whose edit field starts with the given name and
 * puts the cursor at its end. A text watcher keeps the separate hint view in step with the text.
 * The sure button decides from that hint view's visibility rather than by checking the text again,
 * so the watcher must run before any tap. setTitle, setHint and setEditNameListener only change
 * labels or the listener field; the click handlers read the listener when tapped, so it may be set
 * after construction.
 */
package cn.selritor.note.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.selritor.note.common.OnSimpleTextWatchCallback;
import cn.selritor.note.databinding.PopupEditNameBinding;

/**
 * Window (PopupWindow) for editing a name. Sure does nothing while the hint shows, that is while
 * the text is empty or only blanks; otherwise it reports the text and closes the window.
 */
public class EditNamePopup extends PopupWindow {
    private final PopupEditNameBinding mBinding;
    private EditNameListener mListener;

    public EditNamePopup(Context context, String name) {
        super(context);
        mBinding = PopupEditNameBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The watcher is added before setText so the starting name sets the hint too: a name of ""
        // or "   " leaves the hint visible, and "Tom" hides it.
        mBinding.content.addTextChangedListener(new OnSimpleTextWatchCallback() {
            @Override
            public void afterTextChanged(Editable s) {
                mBinding.hint.setVisibility(!TextUtils.isEmpty(s) && s.toString().trim().length() > 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        mBinding.content.setText(name);
        mBinding.content.setSelection(mBinding.content.getText().length());
        mBinding.sure.setOnClickListener(v -> {
            if (mBinding.hint.getVisibility() == View.VISIBLE) return;
            // With no listener set, sure returns here and the window stays open; cancel still
            // closes it.
            if (mListener == null) return;
            // The text is sent untrimmed, so " Tom " arrives with its blanks.
            mListener.onClickSure(mBinding.content.getText().toString());
            dismiss();
        });
        mBinding.cancel.setOnClickListener(v -> dismiss());
    }

    public void setTitle(String title) {
        mBinding.title.setText(title);
    }

    public void setHint(String hint) {
        // Sets the same text on the field's own hint and on the separate hint view that the
        // watcher shows and hides.
        mBinding.content.setHint(hint);
        mBinding.hint.setText(hint);
    }

    public void setEditNameListener(EditNameListener listener) {
        this.mListener = listener;
    }

    public interface EditNameListener {
        void onClickSure(String name);
    }
}
