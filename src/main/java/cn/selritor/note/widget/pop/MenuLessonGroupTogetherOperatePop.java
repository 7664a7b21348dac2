/*
 * Bottom sheet with two operations, original and init case, forwarded to OnOperateListener; each
 * button closes the sheet and then calls its listener method, and close only dismisses.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.MenuPopUpLessonGroupTogetherOperateBinding;

import com.lxj.xpopup.core.BottomPopupView;

public class MenuLessonGroupTogetherOperatePop extends BottomPopupView {

    private MenuPopUpLessonGroupTogetherOperateBinding mBinding;
    private OnOperateListener listener;

    public MenuLessonGroupTogetherOperatePop(@NonNull Context context, OnOperateListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_group_together_operate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonGroupTogetherOperateBinding.bind(getPopupImplView());

        mBinding.close.setOnClickListener(v -> dismiss());

        // The listener is invoked straight after dismiss() is started, not after the close
        // finishes; with a null listener the button only closes the sheet.
        mBinding.original.setOnClickListener(v -> {
            dismiss();
            if (listener != null)
                listener.original();
        });

        mBinding.copyInitCase.setOnClickListener(v -> {
            dismiss();
            if (listener != null)
                listener.initCase();
        });

    }

    public interface OnOperateListener {
        void original();

        void initCase();
    }
}
