/*
 * Bottom sheet with an edit action and a cancel action: edit closes the sheet and then fires the
 * callback given to setListener, while cancel only closes it. setListener returns the popup, so it
 * can be chained before the popup is shown.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.PopUpAvatarManageBinding;

import com.lxj.xpopup.core.BottomPopupView;

public class AvatarManagePop extends BottomPopupView {

    private PopUpAvatarManageBinding mBinding;
    private OnSimpleCallback listener;

    public AvatarManagePop(Context context) {
        super(context);
    }

    public AvatarManagePop setListener(OnSimpleCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding wraps the layout from getImplLayoutId, which exists only from onCreate on,
        // so the click handlers are wired here and not in the constructor.
        mBinding = PopUpAvatarManageBinding.bind(getPopupImplView());
        mBinding.edit.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onResult();
            }
        });
        mBinding.cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_up_avatar_manage;
    }
}
