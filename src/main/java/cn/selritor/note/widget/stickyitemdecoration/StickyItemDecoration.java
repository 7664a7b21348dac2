package cn.selritor.note.widget.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section at the top of a list on screen: the container shows the header
 * of the first visible item's section (items of view type headerViewType are headers) and is
 * pushed up by the next header; above the first header it is hidden.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer container;
    private final int headerViewType;

    public StickyItemDecoration(StickyHeadContainer container, int headerViewType) {
        this.container = container;
        this.headerViewType = headerViewType;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            container.setVisibility(View.GONE);
            return;
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        int headerPosition = -1;
        for (int i = firstPosition; i >= 0; i--) {
            if (i < adapter.getItemCount() && adapter.getItemViewType(i) == headerViewType) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition < 0) {
            container.setVisibility(View.GONE);
            return;
        }
        container.notifyDataChange(headerPosition);
        container.setVisibility(View.VISIBLE);
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == headerViewType) {
                if (child.getTop() < container.getHeight()) {
                    offset = child.getTop() - container.getHeight();
                }
                break;
            }
        }
        container.scrollChild(offset);
    }
}
