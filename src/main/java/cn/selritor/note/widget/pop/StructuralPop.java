/*
 * Bottom sheet with cancel and rename buttons. Any click closes it, and only rename is forwarded
 * to the callback set through setOnSelectListener.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopupStructuralBinding;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * 文件夹编辑
 */
public class StructuralPop extends BottomPopupView implements View.OnClickListener {

    private OnSelectCallback callback;

    public StructuralPop(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupStructuralBinding binding = PopupStructuralBinding.bind(getPopupImplView());

        binding.cancel.setOnClickListener(this);
        binding.rename.setOnClickListener(this);
    }

    public StructuralPop setOnSelectListener(OnSelectCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Cancel has no case below, so for it closing the sheet is the whole effect; the sheet
        // also closes when no callback is set.
        dismiss();
        if (callback == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rename:
                callback.rename();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_structural;
    }

    public interface OnSelectCallback {
        void rename();
    }
}
