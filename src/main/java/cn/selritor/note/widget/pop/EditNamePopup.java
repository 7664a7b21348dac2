/*
 * Centered dialog for editing a name that starts with the text passed to the constructor. A hint
 * label stays visible while the field is empty or only whitespace, and while it is visible the
 * confirm button does nothing. setTitle and setHint write to the binding, which exists only after
 * onCreate, so they must be called once the popup has been created.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimpleTextWatchCallback;
import cn.selritor.note.databinding.PopupEditNameBinding;

import com.lxj.xpopup.core.CenterPopupView;

public class EditNamePopup extends CenterPopupView {

    private PopupEditNameBinding mBinding;
    private EditNameListener mListener;
    private String name;

    public EditNamePopup(@NonNull Context context, String name) {
        super(context);
        this.name = name;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopupEditNameBinding.bind(getPopupImplView());
        // The watcher is attached before setText, so the prefilled name already drives the hint
        // state; for example, a name of two spaces leaves the hint visible.
        mBinding.content.addTextChangedListener(new OnSimpleTextWatchCallback(){
            @Override
            public void afterTextChanged(Editable s) {
                mBinding.hint.setVisibility(!TextUtils.isEmpty(s) && s.toString().trim().length() > 0 ? INVISIBLE : VISIBLE);
            }
        });
        mBinding.content.setText(name);
        // The cursor is placed at the end of the text.
        mBinding.content.setSelection(mBinding.content.getText().length());
        mBinding.sure.setOnClickListener(v -> {
            // A visible hint means the trimmed text is empty. If no listener is set the tap is
            // ignored and the dialog stays open.
            if (mBinding.hint.getVisibility() == View.VISIBLE) return;
            if (mListener == null) return;
            // The untrimmed text is passed on, so surrounding spaces reach the listener.
            mListener.onClickSure(mBinding.content.getText().toString());
            dismiss();
        });
        mBinding.cancel.setOnClickListener(v -> dismiss());
    }

    public EditNamePopup setTitle(String title) {
        mBinding.title.setText(title);
        return this;
    }

    public EditNamePopup setHint(String hint) {
        mBinding.content.setHint(hint);
        mBinding.hint.setText(hint);
        return this;
    }

    public EditNamePopup setEditNameListener(EditNameListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public interface EditNameListener {
        void onClickSure(String name);
    }
}
