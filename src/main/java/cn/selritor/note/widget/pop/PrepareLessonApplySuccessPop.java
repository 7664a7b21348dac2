/*
 * Shows a centered success dialog whose only wired control, the sure button, closes it; the layout
 * is bound in onCreate after super.onCreate has made the popup's view available.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import cn.selritor.note.R;
import cn.selritor.note.databinding.PopPrepareLessonApplySuccessBinding;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 申请备课成功
 */
public class PrepareLessonApplySuccessPop extends CenterPopupView {

    public PrepareLessonApplySuccessPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopPrepareLessonApplySuccessBinding binding = PopPrepareLessonApplySuccessBinding.bind(getPopupImplView());

        // Closing is the whole effect, since nothing is reported back to the caller.
        binding.sure.setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_prepare_lesson_apply_success;
    }
}
