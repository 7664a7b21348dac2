/*
 * Centered dialog that shows a request text with confirm and close buttons. Confirm dismisses the
 * dialog and then calls the OnSimpleCallback; close only dismisses.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.PopPrepareLessonApplyBinding;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 接收申请
 */
public class PrepareLessonApplyPop extends CenterPopupView {
    private final String content;
    private OnSimpleCallback callback;

    public PrepareLessonApplyPop(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    /**
     * Optional; without it, confirm only closes the dialog. It returns this for chaining.
     */
    public PrepareLessonApplyPop setOnResultCallback(OnSimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopPrepareLessonApplyBinding binding = PopPrepareLessonApplyBinding.bind(getPopupImplView());
        binding.content.setText(content);
        binding.sure.setOnClickListener(view -> {
            dismiss();
            // Called after dismiss, so the callback runs while the dialog is already closing.
            if (callback != null) callback.onResult();
        });
        binding.close.setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_prepare_lesson_apply;
    }
}
