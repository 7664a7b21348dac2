/*
 * Touch handling decides between a tap and a horizontal drag: a move counts as a drag once it
 * passes the touch slop and is wider than it is tall, and from then on the row takes the gesture
 * from its parents. A drag scrolls by the finger's movement, and lifting the finger starts an
 * OverScroller fling that computeScroll advances frame by frame. Every offset passes through
 * scrollTo, which clamps x to the cells' extent and keeps y at 0. onScrollChanged then hands the
 * new offset to the linked TableRecyclerView.
 */
package cn.selritor.note.widget.table;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Horizontally scrolling row of table cells: its children are the cells, laid out side by side at
 * their own widths. Rows and the header of one table are linked through their TableRecyclerView,
 * so scrolling one scrolls all of them. In a header (isHeader) a tap on a cell that does not
 * handle it itself reports the cell's index, otherwise a tap reports an item click.
 */
public class TableScrollView extends LinearLayout {

    /**
     * onHeaderClick gets the index of the tapped cell in a header; onItemClick is called for any
     * tap on a row that is not a header.
     */
    public interface OnHaderItemClickListener {
        void onHeaderClick(int position);

        void onItemClick();
    }

    /**
     * Distance in pixels a finger must move before the gesture counts as a drag.
     */
    private final int touchSlop;
    private final OverScroller scroller;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean isHeader;
    private OnHaderItemClickListener onHaderItemClickListener;
    /**
     * Set by bindRecyclerView for the header or by TableRecyclerView when a row is attached; while
     * it is null, scrolls are not shared.
     */
    TableRecyclerView recyclerView;

    public TableScrollView(Context context) {
        this(context, null);
    }

    public TableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new OverScroller(context);
    }

    public void bindRecyclerView(TableRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setIsHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public void setOnHaderItemClickListener(OnHaderItemClickListener listener) {
        this.onHaderItemClickListener = listener;
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // Cells keep their own width however narrow the row is; the rest is reached by scrolling.
        super.measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                parentHeightMeasureSpec, heightUsed);
    }

    /**
     * Rightmost cell edge plus right padding, minus the view's width; for example, cells ending at
     * 900 in a row 600 wide give 300. It is 0 when the cells fit.
     */
    private int maxScrollX() {
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            right = Math.max(right, getChildAt(i).getRight());
        }
        return Math.max(0, right + getPaddingRight() - getWidth());
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps x into 0..maxScrollX, so a drag past either end, a fling and a recordX taken from
        // a wider row all land in range.
        super.scrollTo(Math.max(0, Math.min(x, maxScrollX())), 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // View only calls this when the offset really changed, so a clamped scroll that does not
        // move starts no sync.
        if (recyclerView != null) {
            recyclerView.syncScroll(this, l);
        }
    }

    @Override
    public void computeScroll() {
        // True while a fling runs; each frame moves to the scroller's x and asks for the next
        // frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Touching a row that is still flinging stops it and counts as a drag at once, so
                // the touch catches the row instead of tapping a cell.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A horizontal move beyond the slop takes the gesture from the cells, and the
                // parent list may no longer intercept it for vertical scrolling.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent.
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Claiming the down makes later events come here even when no cell handles the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Same drag test as in onInterceptTouchEvent, for gestures that reach this view
                // directly.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop
                        && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left raises the offset: lastX 200 and x 180 scroll by 20.
                    scrollTo(getScrollX() + (int) (lastX - ev.getX()), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // Velocity is in pixels per second and is negated because content moves
                    // against the finger; the fling stays within 0..maxScrollX.
                    scroller.fling(getScrollX(), 0, (int) -velocityTracker.getXVelocity(), 0, 0, maxScrollX(), 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    onTap(ev.getX());
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
        }
        // Other actions, such as a second pointer, go to LinearLayout.
        return super.onTouchEvent(ev);
    }

    private void onTap(float x) {
        if (onHaderItemClickListener == null) return;
        if (!isHeader) {
            onHaderItemClickListener.onItemClick();
            return;
        }
        // The tap is in view coordinates; adding the scroll offset matches the cells' left and
        // right. With scrollX 150, a tap at 50 becomes 200, which falls in a cell spanning 180 to
        // 300. Taps between cells or past the last cell report nothing.
        float contentX = x + getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (contentX >= child.getLeft() && contentX < child.getRight()) {
                onHaderItemClickListener.onHeaderClick(i);
                return;
            }
        }
    }
}
