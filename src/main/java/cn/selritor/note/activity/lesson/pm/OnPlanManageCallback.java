package cn.selritor.note.activity.lesson.pm;

/**
 * Row actions of a plan, addressed by adapter position.
 */
public interface OnPlanManageCallback {
    void edit(int position);

    void delete(int position);
}
