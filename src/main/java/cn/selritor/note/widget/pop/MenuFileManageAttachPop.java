/*
 * Attached file-management menu with download and delete actions, reported through an
 * OnManageCallback. Delete can be hidden by the constructor flag. Delete asks for confirmation in
 * a second popup before calling back.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.databinding.MenuPopUpFileManageBinding;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 文件管理菜单
 */
public class MenuFileManageAttachPop extends AttachPopupView {
    private final boolean showDelete;
    private MenuPopUpFileManageBinding mBinding;
    private OnManageCallback listener;

    public MenuFileManageAttachPop(@NonNull Context context, boolean showDelete) {
        super(context);
        this.showDelete = showDelete;
    }

    public MenuFileManageAttachPop setListener(OnManageCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_file_manage;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpFileManageBinding.bind(getPopupImplView());
        mBinding.delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        // Download calls back right after dismissing, with no confirmation.
        mBinding.download.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.download();
            }
        });
        mBinding.delete.setOnClickListener(view -> {
            dismiss();
            // This menu is dismissed first. A separate confirm dialog then calls listener.delete
            // only when the user accepts; cancelling does nothing.
            new XPopup.Builder(getContext())
                    .isViewMode(true)
                    .asConfirm("提示", "确认删除当前素材?", () -> {
                        // listener is read when the user confirms, so a listener set after the tap
                        // is still used.
                        if (listener != null) {
                            listener.delete();
                        }
                    })
                    .show();
        });
    }
}
