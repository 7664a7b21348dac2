/*
 * Expandable top-level row wrapping a LessonTask; its sub-items are LevelTaskItem rows held by the
 * AbstractExpandableItem base class.
 */
package cn.selritor.note.bean;

import cn.selritor.note.activity.lesson.pm.ExpandableTaskAdapter;
import cn.selritor.note.activity.lesson.pm.LessonTask;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LevelTaskNodeItem extends AbstractExpandableItem<LevelTaskItem> implements MultiItemEntity {

    private LessonTask task;

    public LevelTaskNodeItem(LessonTask task) {
        this.task = task;
    }

    public LessonTask getTask() {
        // A null task yields a fresh LessonTask on each call.
        return task == null ? new LessonTask() : task;
    }

    @Override
    public int getItemType() {
        return ExpandableTaskAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
