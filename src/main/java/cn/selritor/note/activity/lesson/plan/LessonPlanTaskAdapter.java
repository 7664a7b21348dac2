/*
 * Binds plan tasks into rows with a numbered badge, a name, location and record buttons, and an
 * overflow menu. Clicks are forwarded to the OnPlanTaskCallback set by setListener. The buttons
 * call it with clean set to false, while the menu popup receives the listener, the row position
 * and which parts of the task are filled. Colours and icons switch between highlighted and grey
 * depending on whether the task has a location, a linked record, or both.
 */
package cn.selritor.note.activity.lesson.plan;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.widget.pop.MenuLessonPlanTaskPop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class LessonPlanTaskAdapter extends BaseQuickAdapter<LessonPlanTask, BaseViewHolder> {

    public LessonPlanTaskAdapter(List<LessonPlanTask> data) {
        super(R.layout.item_lesson_plan_task, data);
    }

    /**
     * May be null; the button handlers check for it before calling.
     */
    private OnPlanTaskCallback listener;

    public void setListener(OnPlanTaskCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonPlanTask item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Integer payload : (List<Integer>) (List<?>) payloads) {
            switch (payload) {
                case 0:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonPlanTask item) {
        // getLayoutPosition is read at click time rather than bind time, so the position passed on
        // matches the row's current place in the list.
        helper.getView(R.id.menu).setOnClickListener(v -> {
            new XPopup.Builder(mContext)
                    .isViewMode(true)
                    .asCustom(new MenuLessonPlanTaskPop(mContext, helper.getLayoutPosition(), item.isLocation(),
                            item.isRelate()).setListener(listener))
                    .show();
        });
        helper.getView(R.id.location).setOnClickListener(v -> {
            if (listener != null) {
                listener.location(helper.getLayoutPosition(), false);
            }
        });
        helper.getView(R.id.record).setOnClickListener(v -> {
            if (listener != null) {
                listener.relate(helper.getLayoutPosition(), false);
            }
        });
        // Untitled tasks use a generic label that changes once the task is done, and titled tasks
        // get a done suffix. The menu is shown only when the location or the record is set.
        helper.setText(R.id.name, TextUtils.isEmpty(item.getTitle()) ?
                mContext.getString(item.isDone() ? R.string.task_listen_done : R.string.task_listen) :
                item.getTitle() + (item.isDone() ? "（完成）" : ""))
                .setVisible(R.id.menu, item.isDoneAny());
        TextView position = helper.getView(R.id.position);
        // The badge number is 1-based, so the first row shows 1.
        position.setText(String.valueOf(helper.getLayoutPosition() + 1));
        position.setTextColor(mContext.getResources().getColor(item.isDone() ? R.color.white : R.color.color_3388ff));
        position.setBackgroundTintList(
                new ColorStateList(new int[][]{new int[]{}},
                        new int[]{mContext.getResources().getColor(item.isDone() ? R.color.color_3388ff : R.color.color_F0F4FF)}
                )
        );
        TextView location = helper.getView(R.id.location);
        location.setTextColor(mContext.getResources()
                .getColor(item.isLocation() ? R.color.color_3388ff : R.color.color_b3b3b3));
        location.setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.isLocation() ? R.mipmap.icon_plan_task_location : R.mipmap.icon_plan_task_location_gray, 0,
                0, 0);
        TextView record = helper.getView(R.id.record);
        record.setTextColor(
                mContext.getResources().getColor(item.isRelate() ? R.color.color_3388ff : R.color.color_b3b3b3));
        record.setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.isRelate() ? R.mipmap.icon_plan_task_record : R.mipmap.icon_plan_task_record_gray, 0, 0, 0);
    }
}
