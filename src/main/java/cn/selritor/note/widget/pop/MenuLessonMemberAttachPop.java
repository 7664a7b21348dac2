/*
 * Attached member menu with one delete action. The menu dismisses itself and then notifies an
 * OnSimpleCallback.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimpleCallback;
import cn.selritor.note.databinding.MenuPopUpLessonMemberBinding;

import com.lxj.xpopup.core.AttachPopupView;

/**
 * 成员菜单
 */
public class MenuLessonMemberAttachPop extends AttachPopupView {
    private MenuPopUpLessonMemberBinding mBinding;
    private OnSimpleCallback listener;

    public MenuLessonMemberAttachPop(@NonNull Context context) {
        super(context);
    }

    public MenuLessonMemberAttachPop setListener(OnSimpleCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_member;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonMemberBinding.bind(getPopupImplView());
        // dismissWith runs the callback only after dismissal finishes, so the caller acts once the
        // menu is gone.
        mBinding.delete.setOnClickListener(view -> dismissWith(() -> {
            if (listener != null) {
                listener.onResult();
            }
        }));
    }
}
