/*
 * Callbacks for a task row's location and record actions, keyed by row position.
 */
package cn.selritor.note.activity.lesson.plan;

public interface OnPlanTaskCallback {
    void location(int position, boolean clean);

    void relate(int position, boolean clean);
}
