package cn.selritor.note.surfaceview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scrolls the writing page when it is taller than the screen: while the pen writes, the page is
 * moved so that the pen's position stays in the middle part of the shown height.
 */
public class ScrollDrawView extends ScrollView {
    private int showHeight;
    private int contentHeight;

    public ScrollDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Height of the part of the page that can be seen, in pixels.
     */
    public void setShowHeight(int showHeight) {
        this.showHeight = showHeight;
    }

    /**
     * Size of the page drawn inside; its height limits the scrolling.
     */
    public void initSet(int width, int height) {
        this.contentHeight = height;
    }

    /**
     * x, y: the pen's position on the page.
     */
    public void setScrollDistance(float x, float y) {
        int shown = getHeight() > 0 ? Math.min(showHeight > 0 ? showHeight : getHeight(), getHeight()) : showHeight;
        if (shown <= 0 || contentHeight <= shown) return;
        int top = getScrollY();
        if (y < top + shown / 4f || y > top + shown * 3 / 4f) {
            int target = (int) (y - shown / 2f);
            post(() -> smoothScrollTo(0, Math.max(0, Math.min(target, contentHeight - shown))));
        }
    }
}
