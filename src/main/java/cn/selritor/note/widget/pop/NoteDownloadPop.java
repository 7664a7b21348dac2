/*
 * Centred confirm dialog that shows the caller's text and runs OnSimpleCallback.onResult when the
 * confirm button is tapped, while the close button only dismisses. Both buttons dismiss first, so
 * without a callback, confirm behaves like close.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.PopNoteDownloadBinding;

import com.lxj.xpopup.core.CenterPopupView;

public class NoteDownloadPop extends CenterPopupView {
    private OnSimpleCallback callback;
    private PopNoteDownloadBinding mBinding;
    /**
     * Shown as the dialog's body text.
     */
    private String title;

    public NoteDownloadPop(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    /**
     * Chainable; must be set before the user taps confirm to have any effect.
     */
    public NoteDownloadPop setCallback(OnSimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopNoteDownloadBinding.bind(getPopupImplView());
        mBinding.content.setText(title);
        mBinding.close.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.sure.setOnClickListener(v -> {
            dismiss();

            if (callback == null) return;
            callback.onResult();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_note_download;
    }
}
