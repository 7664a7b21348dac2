/*
 * Confirmation dialog saying that a group lesson-preparation case with the given title was created
 * and asking whether to create the group preparation now. Confirm closes and then calls the
 * callback; cancel and close only dismiss.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.PopGroupCaseCreateBinding;

import com.lxj.xpopup.core.CenterPopupView;

public class GroupCaseCreatePop extends CenterPopupView {

    private String title;
    private PopGroupCaseCreateBinding mBinding;
    private OnSimpleCallback callback;

    public GroupCaseCreatePop(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_group_case_create;
    }

    public GroupCaseCreatePop setCallback(OnSimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopGroupCaseCreateBinding.bind(getPopupImplView());
        // The title is wrapped in Chinese book-title marks; a title X gives 《X》 followed by the
        // fixed message.
        mBinding.content.setText("《" + title + "》集体备课案例已创建成功\n是否立即创建集体备课");
        mBinding.cancel.setOnClickListener(v ->  dismiss());
        // Close reuses the cancel handler, so both behave the same.
        mBinding.close.setOnClickListener(v -> mBinding.cancel.callOnClick());
        mBinding.sure.setOnClickListener(v -> {
            // Dismissal comes before the callback check, so the dialog closes even when no
            // callback is set.
            dismiss();
            if (callback == null) return;
            callback.onResult();
        });
    }
}
