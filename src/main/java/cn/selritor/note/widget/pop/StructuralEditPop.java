/*
 * Edits a single text value in a full-width positioned popup. The given content is put in the
 * field with the cursor at its end. The sure button hands the edited text to the callback and
 * closes the popup.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopupStructuralEditBinding;

import com.lxj.xpopup.core.PositionPopupView;

/**
 * 结构编辑
 */
public class StructuralEditPop extends PositionPopupView {
    private OnResultCallback callback;
    private PopupStructuralEditBinding mBinding;
    private final String content;

    public StructuralEditPop(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int getPopupWidth() {
        // Full screen width in pixels, e.g. 1080 on a 1080 px wide display.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopupStructuralEditBinding.bind(getPopupImplView());

        mBinding.content.setText(content);
        // Puts the cursor after the last character; null or empty content gets position 0, so
        // content.length() is never called on null.
        mBinding.content.setSelection(TextUtils.isEmpty(content) ? 0 : content.length());
        mBinding.sure.setOnClickListener(view -> {
            if (callback != null) {
                // The text is read at click time, so it includes the user's edits; it may be
                // empty.
                callback.onResult(mBinding.content.getText().toString());
            }
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_structural_edit;
    }

    public StructuralEditPop setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnResultCallback {
        void onResult(String content);
    }
}
