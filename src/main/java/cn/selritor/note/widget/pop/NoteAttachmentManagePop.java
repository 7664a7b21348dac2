/*
 * Shows a bottom sheet with edit, delete and cancel actions for one attachment, reporting the
 * choice through an OnManageCallback. Every action dismisses the sheet first. Edit calls rename at
 * once, while delete opens a PopConfirm and calls delete only after the user confirms. With no
 * listener set, both actions just close the sheet.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.databinding.PopNoteAttachmentManageBinding;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class NoteAttachmentManagePop extends BottomPopupView {
    private PopNoteAttachmentManageBinding mBinding;

    private OnManageCallback listener;

    public NoteAttachmentManagePop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_note_attachment_manage;
    }

    /**
     * Returns this so the listener can be chained when the popup is built; it must be set before
     * the buttons are tapped.
     */
    public NoteAttachmentManagePop setListener(OnManageCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopNoteAttachmentManageBinding.bind(getPopupImplView());

        mBinding.edit.setOnClickListener(v -> {
            dismiss();
            if (null != listener) {
                listener.rename();
            }
        });
        mBinding.delete.setOnClickListener(v -> {
            dismiss();

            new XPopup.Builder(getContext())
                    .isViewMode(true)
                    .asCustom(new PopConfirm(getContext()).setListener(() -> {
                        if (null != listener) {
                            listener.delete();
                        }
                    }))
                    .show();
        });

        mBinding.cancel.setOnClickListener(v -> {
            dismiss();
        });
    }
}
