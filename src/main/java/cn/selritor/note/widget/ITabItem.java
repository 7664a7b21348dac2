/*
 * Contract for an object that hands out the view to show as its tab.
 */
package cn.selritor.note.widget;

import android.view.View;

public interface ITabItem {

    View getTabItemView();
}
