/*
 * Builds the rich-text toolbar: the constructor registers the picture tool and lays out its views
 * in a row. getTools hands the tools to WMEditText.setupWithToolContainer, which copies them and
 * binds each one to the editor.
 */
package cn.selritor.note.widget.richtext.wmview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.selritor.note.widget.richtext.toolitem.WMToolImage;
import cn.selritor.note.widget.richtext.toolitem.WMToolItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Toolbar of the rich-text editor: a row of the tools' views (the picture tool).
 */
public class WMToolContainer extends LinearLayout {
    private final List<WMToolItem> tools = new ArrayList<>();

    public WMToolContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addToolItem(new WMToolImage());
    }

    private void addToolItem(WMToolItem item) {
        tools.add(item);
        // A tool may give several views; each goes into the row in the order returned.
        for (View view : item.getView(getContext())) {
            addView(view);
        }
    }

    public List<WMToolItem> getTools() {
        return tools;
    }
}
