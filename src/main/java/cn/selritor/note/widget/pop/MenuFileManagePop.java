/*
 * Bottom sheet for a single material with download, delete and cancel actions. Delete and its
 * divider are shown only when the constructor flag allows it. Each action closes the sheet first.
 * Delete then asks for confirmation, and the listener's delete runs only after the user confirms.
 * The listener is optional and is set through a chained setter.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.common.OnManageCallback;
import cn.selritor.note.databinding.MenuPopUpFileManageBinding;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class MenuFileManagePop extends BottomPopupView {
    private MenuPopUpFileManageBinding mBinding;
    private OnManageCallback listener;
    private final boolean canOperate;

    public MenuFileManagePop(Context context, boolean canOperate) {
        super(context);
        this.canOperate = canOperate;
    }

    /**
     * Returns this so the listener can be set in the same builder chain that shows the popup.
     */
    public MenuFileManagePop setListener(OnManageCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpFileManageBinding.bind(getPopupImplView());
        mBinding.delete.setVisibility(canOperate ? View.VISIBLE : View.GONE);
        mBinding.divider.setVisibility(canOperate ? View.VISIBLE : View.GONE);
        mBinding.download.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.download();
        });
        mBinding.delete.setOnClickListener(v -> {
            dismiss();
            // The confirm dialog is a separate popup, so the listener runs only from its confirm
            // action and never on cancel.
            new XPopup.Builder(getContext())
                    .isViewMode(true)
                    .asConfirm("提示", "确认删除当前素材?", () -> {
                        if (listener != null) listener.delete();
                    }).show();
        });
        mBinding.cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_file_manage;
    }
}
