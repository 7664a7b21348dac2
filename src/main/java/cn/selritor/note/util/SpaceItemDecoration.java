package cn.selritor.note.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads spanCount items evenly across a row without outer margins: callers pass the free width
 * divided by (spanCount - 1) * spanCount, and each item of column c gets c parts on its left and
 * spanCount - 1 - c parts on its right.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % spanCount;
        if (column < 0) return;
        outRect.left = column * space;
        outRect.right = (spanCount - 1 - column) * space;
    }
}
