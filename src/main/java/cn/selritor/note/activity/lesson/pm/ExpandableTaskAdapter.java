/*
 * Renders a two-level expandable task list. Level-0 rows are lesson tasks showing an avatar, a
 * name, grade and subject, and a listened count. Level-1 rows are the plan tasks beneath them,
 * with done, check-in and record states. The constructor registers each row type against its
 * layout, and convert picks the binding by view type. Tapping a level-0 row expands or collapses
 * its children through the base adapter, optionally keeping only one group open. Taps on a level-1
 * row's location or record view go to the OnOperateCallback if one is set.
 */
package cn.selritor.note.activity.lesson.pm;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.plan.LessonPlanTask;
import cn.selritor.note.bean.LevelTaskItem;
import cn.selritor.note.bean.LevelTaskNodeItem;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.pop.MenuMultiGradeSubjectAttachPop;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class ExpandableTaskAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type keys passed to addItemType. Level-0 items must be LevelTaskNodeItem and level-1
     * items must be LevelTaskItem, because convert casts by these types.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private OnOperateCallback callback;
    /**
     * When true, expanding a group first collapses every other expanded group. It defaults to
     * false, so groups expand independently.
     */
    private boolean isOnlyExpandOne = false;


    public ExpandableTaskAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_lesson_manage_task_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_lesson_manage_task_expandable_lv1);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, final MultiItemEntity item, List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        if (payloads.isEmpty()) {
            return;

        }

        for (Integer integer : (List<Integer>) (List) payloads) {
            if (integer == 0) {
                holder.getItemViewType();
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Captured as final so the click listeners below read this row's expanded state at
                // tap time, not at bind time.
                final LevelTaskNodeItem lv0 = (LevelTaskNodeItem) item;
                LessonTask task = lv0.getTask();
                ImageLoader.loadImage(mContext, task.getAvatar(), helper.getView(R.id.img));
                // The menu's visibility depends on whether the task spans several grades or
                // several subjects. The count reads as done over total, so 3 of 10 gives
                // 听课数量：3/10.
                helper.setText(R.id.text, task.getName())
                        .setGone(R.id.menu, task.isMultiGrade() || task.isMultiSubject())
                        .setText(R.id.gradeSubject, task.getGradeSubject1())
                        .setGone(R.id.gradeSubject, !TextUtils.isEmpty(task.getGrade()) && !TextUtils.isEmpty(task.getSubject()))
                        .setText(R.id.count, "听课数量：" + task.getCount() + "/" + task.getTotalCount());
                // Rows are recycled, so the arrow is reset on every bind from the item's expanded
                // state instead of keeping a previous row's icon.
                helper.setImageResource(R.id.flag, lv0.isExpanded() ? R.mipmap.arrow_down : R.mipmap.arrow_right);
                helper.getView(R.id.menu).setOnClickListener(v -> {
                    // The popup anchors to the tapped menu view, shifted down by the sw_4dp
                    // dimension, and lists the task's grade and subject entries.
                    new XPopup.Builder(mContext)
                            .hasShadowBg(false)
                            .isViewMode(true)
                            .atView(v)
                            .offsetY(mContext.getResources().getDimensionPixelSize(R.dimen.sw_4dp))
                            .asCustom(new MenuMultiGradeSubjectAttachPop(mContext, task.getGradeSubject()))
                            .show();
                });
                helper.itemView.setOnClickListener(v -> {
                    // Read when clicked rather than when bound, because expanding or collapsing
                    // other groups shifts positions. This value counts header views.
                    int pos = helper.getAdapterPosition();
                    if (lv0.isExpanded()) {// 收起
                        collapse(pos, false);
                        helper.setImageResource(R.id.flag, R.mipmap.arrow_right);
                    } else {// 展开
                        // The clicked item is fetched by data index (adapter position minus
                        // headers) before anything collapses, because collapsing a group above it
                        // removes that group's children and moves this row up. Its index is then
                        // looked up again with indexOf, so the expand targets where the row now
                        // sits.
                        if (isOnlyExpandOne) {
                            // 只展开一个
                            final IExpandable is = (IExpandable) getData().get(pos - getHeaderLayoutCount());
                            // 收起上一个
                            for (int i = 0; i < getData().size(); i++) {
                                MultiItemEntity entity = getData().get(i);
                                if (entity instanceof IExpandable && ((IExpandable) entity).isExpanded()) {
                                    // collapse takes an adapter position, so the header count is
                                    // added back to the data index i.
                                    collapse(i + getHeaderLayoutCount(), false);
                                    helper.setImageResource(R.id.flag, R.mipmap.arrow_right);
                                }
                            }
                            // 当前展开
                            int index = getData().indexOf(is) + getHeaderLayoutCount();
                            // Example with no headers: data is A, a1, a2, B, C with A open.
                            // Tapping C at 4 collapses A, which moves C to index 2, and 2 is what
                            // expand receives.
                            expand(index, false);
                            helper.setImageResource(R.id.flag, R.mipmap.arrow_down);
                        } else {
                            // 全部展开
                            expand(pos, false);
                            helper.setImageResource(R.id.flag, R.mipmap.arrow_down);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final LevelTaskItem lv1 = (LevelTaskItem) item;
                final LessonPlanTask task1 = lv1.getTask();
                // One layout serves both states. The label text and the colours below switch on
                // isDone.
                helper.setText(R.id.name, mContext.getString(task1.isDone() ? R.string.task_listen_done : R.string.task_listen));
                TextView position = helper.getView(R.id.position);
                // The badge shows the task's index. Done tasks get white text on a blue tint, and
                // open ones get blue text on a pale tint.
                position.setText(String.valueOf(task1.getIndex()));
                position.setTextColor(mContext.getResources().getColor(task1.isDone() ? R.color.white : R.color.color_3388ff));
                // A single empty state set matches every view state, so the tint is one fixed
                // colour.
                position.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}
                        , new int[]{mContext.getResources().getColor(task1.isDone() ? R.color.color_3388ff : R.color.color_F0F4FF)}));
                TextView location = helper.getView(R.id.location);
                // The location and record views turn blue with coloured icons when data exists and
                // grey otherwise. Each icon sits in the start slot at its intrinsic size.
                location.setTextColor(mContext.getResources().getColor(task1.isLocation() ? R.color.color_3388ff : R.color.color_b3b3b3));
                location.setCompoundDrawablesRelativeWithIntrinsicBounds(task1.isLocation() ? R.mipmap.icon_plan_task_location
                        : R.mipmap.icon_plan_task_location_gray, 0, 0, 0);
                TextView record = helper.getView(R.id.record);
                record.setTextColor(mContext.getResources().getColor(task1.isRelate() ? R.color.color_3388ff : R.color.color_b3b3b3));
                record.setCompoundDrawablesRelativeWithIntrinsicBounds(task1.isRelate() ? R.mipmap.icon_plan_task_record
                        : R.mipmap.icon_plan_task_record_gray, 0, 0, 0);
                helper.getView(R.id.location).setOnClickListener(v -> {
                    // Without a check-in record only a toast appears, and the callback is not
                    // reached.
                    if (!task1.isLocation()) {
                        ToastUtil.showToast("暂无打卡记录");
                    } else {
                        if (callback != null) {
                            // The position passed is the layout position, which includes any
                            // header views. A receiver that indexes getData must subtract the
                            // header count.
                            callback.location(helper.getLayoutPosition());
                        }
                    }

                });
                helper.getView(R.id.record).setOnClickListener(v -> {
                    if (!task1.isRelate()) {
                        ToastUtil.showToast("暂无听课记录");
                    } else {
                        if (callback != null) {
                            callback.relate(helper.getLayoutPosition());
                        }
                    }

                });
        }
    }

    /**
     * Receives taps on a level-1 row's location or record view, but only for tasks that have that
     * data. Both methods get the row's layout position.
     */
    public interface OnOperateCallback {

        void location(int position);

        void relate(int position);
    }

    /**
     * Returns this so it can be chained after construction. Passing null silences the clicks,
     * since each one checks for null.
     */
    public ExpandableTaskAdapter setOnOperateCallback(OnOperateCallback callback) {
        this.callback = callback;
        return this;
    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }
}
