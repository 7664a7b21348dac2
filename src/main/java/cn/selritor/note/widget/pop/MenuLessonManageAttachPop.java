/*
 * Attached lesson-management menu offering edit and delete through an OnManageCallback. Edit can
 * be hidden by the constructor flag. Delete goes through a confirm dialog before the callback
 * runs.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.databinding.MenuPopUpLessonManageBinding;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 备课管理菜单
 */
public class MenuLessonManageAttachPop extends AttachPopupView {
    private final boolean showEdit;
    private MenuPopUpLessonManageBinding mBinding;
    private OnManageCallback listener;

    public MenuLessonManageAttachPop(@NonNull Context context, boolean showEdit) {
        super(context);
        this.showEdit = showEdit;
    }

    public MenuLessonManageAttachPop setListener(OnManageCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_manage;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonManageBinding.bind(getPopupImplView());
        // When showEdit is false, only delete stays visible.
        mBinding.edit.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        mBinding.edit.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                // Edit calls back at once, with no confirmation step.
                listener.edit();
            }
        });
        mBinding.delete.setOnClickListener(view -> {
            dismiss();
            // The menu closes first. listener.delete runs only when the user accepts the second
            // dialog.
            new XPopup.Builder(getContext())
                    .isViewMode(true)
                    .asConfirm("删除", "确认删除?", () -> {
                        if (listener != null) {
                            listener.delete();
                        }
                    }).show();
        });
    }
}
