/*
 * Attached menu for one lesson-plan row. It reports edit or delete along with the row position it
 * was built with. Each callback runs after the menu has finished dismissing.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.pm.OnPlanManageCallback;
import cn.selritor.note.databinding.MenuPopUpLessonPlanManageBinding;

import com.lxj.xpopup.core.AttachPopupView;

/**
 * 备课管理菜单
 */
public class MenuLessonPlanManageAttachPop extends AttachPopupView {
    private final boolean edit;
    /**
     * Row index given by the creator. It is passed back unchanged in every callback so the caller
     * knows which item was acted on.
     */
    private final int position;
    private MenuPopUpLessonPlanManageBinding mBinding;
    private OnPlanManageCallback listener;

    public MenuLessonPlanManageAttachPop(@NonNull Context context, int position, boolean edit) {
        super(context);
        this.position = position;
        this.edit = edit;
    }

    public MenuLessonPlanManageAttachPop setListener(OnPlanManageCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_plan_manage;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonPlanManageBinding.bind(getPopupImplView());
        // When edit is false, delete is the only visible action.
        mBinding.edit.setVisibility(edit ? View.VISIBLE : View.GONE);
        mBinding.edit.setOnClickListener(view -> dismissWith(() -> {
            if (listener != null) {
                listener.edit(position);
            }
        }));
        // Delete has no confirmation step here; the callback is the only step.
        mBinding.delete.setOnClickListener(view -> dismissWith(() -> {
            if (listener != null) {
                listener.delete(position);
            }
        }));
    }
}
