/*
 * Receives the filter configuration produced by a data panel filter widget.
 */
package cn.selritor.note.activity.lesson;

import cn.selritor.note.widget.LayoutDataPanelFilter;

public interface OnDataPanelFilterCallback {
    void onResult(LayoutDataPanelFilter.FilterConfig filterConfig);
}
