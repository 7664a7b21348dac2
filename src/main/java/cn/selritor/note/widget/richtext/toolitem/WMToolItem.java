package cn.selritor.note.widget.richtext.toolitem;

import android.content.Context;
import android.view.View;

import cn.selritor.note.widget.richtext.wmview.WMEditText;

import java.util.List;

/**
 * One tool of the rich-text toolbar. The toolbar shows the tool's views; the editor it is set up
 * with reports selection changes and newly typed text to it.
 */
public abstract class WMToolItem {
    protected View view;
    private WMEditText editText;

    public abstract List<View> getView(Context context);

    public WMEditText getEditText() {
        return editText;
    }

    public void setEditText(WMEditText editText) {
        this.editText = editText;
    }

    public abstract void onSelectionChanged(int selStart, int selEnd);

    /**
     * Styles text just typed between selStart and selEnd.
     */
    public abstract void applyStyle(int selStart, int selEnd);

    public abstract void onCheckStateUpdate();
}
