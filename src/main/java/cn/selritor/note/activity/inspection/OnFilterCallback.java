/*
 * Callback that delivers a LayoutTeachingInspectionFilter.FilterConfig result to its listener.
 */
package cn.selritor.note.activity.inspection;

import cn.selritor.note.widget.LayoutTeachingInspectionFilter;

public interface OnFilterCallback {
    void onResult(LayoutTeachingInspectionFilter.FilterConfig config);
}
