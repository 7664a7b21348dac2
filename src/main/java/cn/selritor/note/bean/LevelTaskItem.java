/*
 * Wraps a LessonPlanTask as a child row of the expandable task list, with view type TYPE_LEVEL_1.
 */
package cn.selritor.note.bean;

import cn.selritor.note.activity.lesson.plan.LessonPlanTask;
import cn.selritor.note.activity.lesson.pm.ExpandableTaskAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LevelTaskItem implements MultiItemEntity {

    private LessonPlanTask task;

    public LevelTaskItem(LessonPlanTask task) {
        this.task = task;
    }

    public LessonPlanTask getTask() {
        // A null task yields a new LessonPlanTask on each call, which is not stored.
        return task == null ? new LessonPlanTask() : task;
    }

    @Override
    public int getItemType() {
        return ExpandableTaskAdapter.TYPE_LEVEL_1;
    }
}
