package cn.selritor.note.widget.richtext.wmview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import cn.selritor.note.widget.richtext.toolitem.WMToolItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Text field of the rich-text editor. Tools set up with it hear of selection changes and style
 * the text typed in. padding is the room beside the field (outside its own padding) that pictures
 * leave free when they are sized to the screen width.
 */
public class WMEditText extends AppCompatEditText {
    private final List<WMToolItem> tools = new ArrayList<>();
    private int padding;
    private int typedStart;
    private int typedCount;

    public WMEditText(Context context) {
        super(context);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                typedStart = start;
                typedCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (typedCount <= 0) return;
                for (WMToolItem tool : tools) {
                    tool.applyStyle(typedStart, typedStart + typedCount);
                }
            }
        });
    }

    public void setupWithToolContainer(WMToolContainer container) {
        tools.clear();
        tools.addAll(container.getTools());
        for (WMToolItem tool : tools) {
            tool.setEditText(this);
        }
    }

    public void setupPadding(int padding) {
        this.padding = padding;
    }

    public int getPadding() {
        return padding;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Called from the super constructor, before the list exists.
        if (tools == null) return;
        for (WMToolItem tool : tools) {
            tool.onSelectionChanged(selStart, selEnd);
        }
    }
}
