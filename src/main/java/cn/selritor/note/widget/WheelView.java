/*
 * Fills a vertical LinearLayout with one TextView per item plus offset blank rows at each end. The
 * view sizes itself to exactly 2 × offset + 1 rows, so the row at scroll position index ×
 * itemHeight sits in the middle. When a touch ends, scrollStopCheck polls every 50 ms until
 * scrollY stops changing, then snaps to the nearest row and selects it. select colours that row
 * and reports it, and setItems and setOffset rebuild every row.
 */
package cn.selritor.note.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll wheel picker: shows offset rows above and below the selected row; after a scroll it
 * settles on the nearest row and reports its index (-1 when there are no rows).
 */
public class WheelView extends ScrollView {
    private static final int COLOR_SELECTED = 0xFF222222;
    private static final int COLOR_NORMAL = 0xFFBBBBBB;
    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int itemHeight;
    private int selectedIndex = -1;
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;
    /**
     * ScrollView gives no scroll-end callback, so this polls instead: while a fling is still
     * moving scrollY, it reposts until two samples match.
     */
    private final Runnable scrollStopCheck = new Runnable() {
        @Override
        public void run() {
            if (lastScrollY != getScrollY()) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            // Without a measured row height there is nothing to snap to.
            if (itemHeight == 0) return;
            // Rounding picks the nearest row: with itemHeight 40, scrollY 70 gives 1.75, which
            // rounds to 2, so the wheel scrolls to 80. The leading blank rows make the scroll
            // index equal the item index.
            int index = Math.round(getScrollY() * 1f / itemHeight);
            smoothScrollTo(0, index * itemHeight);
            select(index);
        }
    };

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    /**
     * Number of rows shown above and below the selected row.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        refresh();
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        refresh();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    public void setSelection(int position) {
        // The scroll is posted so it runs after layout. A negative position scrolls to the top,
        // while select maps it to -1.
        post(() -> scrollTo(0, Math.max(position, 0) * itemHeight));
        select(position);
    }

    private void select(int index) {
        // An out-of-range index becomes -1, and rows are compared using i - offset, so the blank
        // rows are never highlighted.
        selectedIndex = index >= 0 && index < items.size() ? index : -1;
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i - offset == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
        }
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex);
        }
    }

    private void refresh() {
        container.removeAllViews();
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        // For example, 3 items with offset 1 give 5 rows: a blank, the 3 items, then a blank.
        int count = items.size() + offset * 2;
        for (int i = 0; i < count; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setPadding(padding, padding, padding, padding);
            tv.setTextColor(COLOR_NORMAL);
            int index = i - offset;
            tv.setText(index >= 0 && index < items.size() ? items.get(index) : "");
            container.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (container.getChildCount() > 0) {
            TextView first = (TextView) container.getChildAt(0);
            // The first row is not laid out yet, so it is measured unbounded on its own. Every row
            // has the same style, so its height serves for all of them.
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = first.getMeasuredHeight();
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // For example, itemHeight 40 with offset 1 gives an exact height of 120 px, showing
            // three rows.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void fling(int velocityY) {
        // Dividing the fling velocity by three makes the wheel travel fewer rows.
        super.fling(velocityY / 3);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // The stop check starts when the finger lifts; the event still goes to ScrollView, so
            // scrolling and flinging carry on.
            lastScrollY = getScrollY();
            postDelayed(scrollStopCheck, 50);
        }
        return super.onTouchEvent(ev);
    }
}
