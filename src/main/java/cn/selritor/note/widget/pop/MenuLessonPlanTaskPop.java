/*
 * Bottom sheet offering location and relate actions for a plan task at a given position. Each
 * action is shown only when its constructor flag is set. A tap reports to an OnPlanTaskCallback,
 * with true as the second argument, once the sheet has closed.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.plan.OnPlanTaskCallback;
import cn.selritor.note.databinding.MenuPopUpLessonPlanTaskBinding;

import com.lxj.xpopup.core.BottomPopupView;

public class MenuLessonPlanTaskPop extends BottomPopupView {
    private MenuPopUpLessonPlanTaskBinding mBinding;
    private final int position;
    private final boolean location, relate;
    private OnPlanTaskCallback listener;

    public MenuLessonPlanTaskPop(Context context, int position, boolean location, boolean relate) {
        super(context);
        this.position = position;
        this.location = location;
        this.relate = relate;
    }

    public MenuLessonPlanTaskPop setListener(OnPlanTaskCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mBinding = MenuPopUpLessonPlanTaskBinding.bind(getPopupImplView());
        mBinding.location.setVisibility(this.location ? View.VISIBLE : View.GONE);
        mBinding.relate.setVisibility(this.relate ? View.VISIBLE : View.GONE);
        // The divider is shown only when both actions are visible.
        mBinding.divider.setVisibility((location & relate) ? View.VISIBLE : View.GONE);
        // dismissWith delays the listener call until the dismissal finishes; a null listener just
        // closes the sheet.
        mBinding.location.setOnClickListener(v -> dismissWith(()->{
            if (listener != null) {
                listener.location(position, true);
            }
        }));
        mBinding.relate.setOnClickListener(v -> dismissWith(()->{
            if (listener != null) {
                listener.relate(position, true);
            }
        }));
        // Cancel closes the sheet without notifying the listener.
        mBinding.cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_lesson_plan_task;
    }
}
