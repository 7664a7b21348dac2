/*
 * Each row reports its scroll offset through syncScroll, which stores it in recordX and pushes it
 * to the header and to every other registered row. The attach listener registers each
 * TableScrollView found anywhere in a row's view tree and gives it the back-reference it reports
 * through. The detach listener removes those scroll views again, so only rows on screen are moved.
 * The syncing flag keeps the scrollTo calls made here from re-entering through each target's
 * onScrollChanged.
 */
package cn.selritor.note.widget.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the rows of a table. It keeps every shown row's TableScrollView and the header's at the
 * same horizontal offset, recordX, which rows take when they are shown.
 */
public class TableRecyclerView extends RecyclerView {
    public int recordX;
    private TableScrollView linkageHeader;
    private final List<TableScrollView> scrollViews = new ArrayList<>();
    private boolean syncing;

    public TableRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps a layout manager already set by the constructor's attributes; otherwise rows are
        // stacked vertically.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // A row's scroll view may sit deep inside its item view, so the whole subtree is
                // searched.
                for (TableScrollView row : findScrollViews(view, new ArrayList<>())) {
                    row.recyclerView = TableRecyclerView.this;
                    scrollViews.add(row);
                    // Posted so the clamp in TableScrollView.scrollTo sees the row's laid-out
                    // width and cells; a recycled row also drops the offset it had before.
                    row.post(() -> row.scrollTo(recordX, 0));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                scrollViews.removeAll(findScrollViews(view, new ArrayList<>()));
            }
        });
    }

    public void setLinkageHeader(TableScrollView header) {
        this.linkageHeader = header;
    }

    public List<TableScrollView> getScrollViews() {
        return scrollViews;
    }

    /**
     * Moves the header and every shown row to x, the offset source has scrolled to.
     */
    void syncScroll(TableScrollView source, int x) {
        // Each scrollTo below fires the target's onScrollChanged, which calls back here; the flag
        // makes those nested calls return at once.
        if (syncing) return;
        syncing = true;
        // Stored so rows attached later start at the same offset.
        recordX = x;
        if (linkageHeader != null && linkageHeader != source) {
            linkageHeader.scrollTo(x, 0);
        }
        for (TableScrollView row : scrollViews) {
            if (row != source) {
                row.scrollTo(x, 0);
            }
        }
        syncing = false;
    }

    /**
     * Depth first, and it does not descend into a TableScrollView, so scroll views nested inside
     * one are not collected.
     */
    private static List<TableScrollView> findScrollViews(View view, List<TableScrollView> out) {
        if (view instanceof TableScrollView) {
            out.add((TableScrollView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findScrollViews(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
