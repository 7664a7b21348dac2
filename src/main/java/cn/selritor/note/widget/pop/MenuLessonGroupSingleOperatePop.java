/*
 * Bottom sheet offering up to three operations on a single lesson group, forwarded to
 * OnOperateListener. The together option is shown only when the constructor flag is true. Each
 * option closes the sheet and then calls its matching listener method, while close only dismisses.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.databinding.MenuPopUpLessonGroupSingleOperateBinding;

import com.lxj.xpopup.core.BottomPopupView;

public class MenuLessonGroupSingleOperatePop extends BottomPopupView {

    private MenuPopUpLessonGroupSingleOperateBinding mBinding;
    private boolean haveTogether;
    private OnOperateListener listener;

    public MenuLessonGroupSingleOperatePop(@NonNull Context context, boolean haveTogether, OnOperateListener listener) {
        super(context);
        this.haveTogether = haveTogether;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_group_single_operate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonGroupSingleOperateBinding.bind(getPopupImplView());

        mBinding.close.setOnClickListener(v -> dismiss());

        // Visibility is set once in onCreate, so the flag has to be given at construction;
        // changing the field later has no effect on the shown sheet.
        mBinding.copyTogether.setVisibility(haveTogether ? VISIBLE : GONE);

        // dismiss() only starts the close, so the listener runs at once rather than after the
        // sheet is gone; with a null listener the option just closes the sheet.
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

        mBinding.copyTogether.setOnClickListener(v -> {
            dismiss();
            if (listener != null)
                listener.togetherCase();
        });
    }

    public interface OnOperateListener {
        void original();

        void initCase();

        void togetherCase();
    }
}
