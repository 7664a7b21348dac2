/*
 * Bottom sheet with a remove option and a cancel option. Remove closes the sheet and opens a
 * confirm dialog. The listener is called only if the user confirms.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.MenuPopUpWorkroomMasterManageBinding;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 名称：MenuWorkroomMasterManagePop
 * <p>
 * 描述：从工作室移出
 */
public class MenuWorkroomMasterManagePop extends BottomPopupView {
    private OnSimpleCallback listener;

    public MenuWorkroomMasterManagePop(@NonNull Context context) {
        super(context);
    }

    public MenuWorkroomMasterManagePop setListener(OnSimpleCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_workroom_master_manage;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        MenuPopUpWorkroomMasterManageBinding mBinding = MenuPopUpWorkroomMasterManageBinding.bind(getPopupImplView());
        mBinding.delete.setOnClickListener(v -> {
            // The sheet closes before the dialog opens, so the two popups are never shown
            // together.
            dismiss();
            new XPopup.Builder(getContext()).isViewMode(true).asConfirm("删除", "确认移除?", () -> {
                if (listener != null) {
                    listener.onResult();
                }
            }).show();
        });
        // Cancel closes the sheet without calling the listener.
        mBinding.cancel.setOnClickListener(v -> dismiss());
    }
}
