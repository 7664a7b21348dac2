/*
 * Centred dialog that edits one count with a stepper capped by limit and, on confirm, passes the
 * final value to an OnValueCallback. Close and cancel only dismiss, and category 2 selects the
 * alternative layout.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.databinding.PopTargetSetupBinding;

import com.lxj.xpopup.core.CenterPopupView;

public class MenuTargetSetupPop extends CenterPopupView  {
    private int category;
    /**
     * Starts as the initial value and is overwritten by each stepper change, so confirm reports
     * the latest value.
     */
    private int count;
    private int limit;
    private OnValueCallback callback;

    @Override
    protected int getImplLayoutId() {
        return category == 2 ? R.layout.pop_target_setup2 : R.layout.pop_target_setup;
    }

    public MenuTargetSetupPop(@NonNull Context context, int category, int count, int limit) {
        super(context);
        this.category = category;
        this.count = count;
        this.limit = limit;
    }

    public MenuTargetSetupPop setOnValueCallback(OnValueCallback callback) {
        this.callback = callback;
        return  this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopTargetSetupBinding mBinding = PopTargetSetupBinding.bind(getPopupImplView());
        mBinding.count.setRemain(limit).setCount(count).setOnAmountChangeListener((view, number) -> count = number);
        mBinding.close.setOnClickListener(view -> dismiss());
        mBinding.cancel.setOnClickListener(view -> dismiss());
        // Dismisses first and then reports; if no callback is set, the value is dropped.
        mBinding.sure.setOnClickListener(view -> {
            dismiss();
            if (callback == null)return;
            callback.onChange(count);
        });
    }
}
