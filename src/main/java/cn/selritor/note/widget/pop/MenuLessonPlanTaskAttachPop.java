/*
 * Attached menu for one lesson-plan task row, with locate and relate actions. Each action can be
 * hidden by a constructor flag. Each reports the row position to an OnPlanTaskCallback after the
 * menu has dismissed.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.plan.OnPlanTaskCallback;
import cn.selritor.note.databinding.MenuPopUpLessonPlanTaskBinding;

import com.lxj.xpopup.core.AttachPopupView;

/**
 * 单教案任务菜单
 */
public class MenuLessonPlanTaskAttachPop extends AttachPopupView {
    /**
     * location and relate each control only whether their own row is shown.
     */
    private final boolean location;
    private final int position;
    private final boolean relate;
    private MenuPopUpLessonPlanTaskBinding mBinding;
    private OnPlanTaskCallback listener;

    public MenuLessonPlanTaskAttachPop(@NonNull Context context, int position, boolean location, boolean relate) {
        super(context);
        this.position = position;
        this.location = location;
        this.relate = relate;
    }

    public MenuLessonPlanTaskAttachPop setListener(OnPlanTaskCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_plan_task;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpLessonPlanTaskBinding.bind(getPopupImplView());
        mBinding.location.setVisibility(location ? View.VISIBLE : View.GONE);
        mBinding.relate.setVisibility(relate ? View.VISIBLE : View.GONE);

        mBinding.location.setOnClickListener(view -> dismissWith(() -> {
            if (listener != null) {
                // The second argument is always true from this menu.
                listener.location(position, true);
            }
        }));
        mBinding.relate.setOnClickListener(view -> dismissWith(() -> {
            if (listener != null) {
                // As with location, relate is always called with true here.
                listener.relate(position, true);
            }
        }));
    }
}
