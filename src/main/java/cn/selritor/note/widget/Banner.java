/*
 * Wraps a ViewPager2 that fills this frame and runs a self-reposting turn task on the view's
 * message queue. setAdapter, setAutoTurningTime and attaching to a window all (re)start that task,
 * and detaching stops it. An adapter data observer and the pager's own page callback keep an
 * optional indicator in step with the page count and the current page. The page callback also
 * forwards every event to one outer listener.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.selritor.note.widget.transforms.IndicatorView;

/**
 * Carousel: shows the items of an adapter one page at a time and turns to the next page every
 * auto-turning interval, starting again after the last one. An optional indicator at the bottom
 * shows the current page.
 */
public class Banner extends FrameLayout {
    private final ViewPager2 viewPager;
    private IndicatorView indicatorView;
    private ViewPager2.OnPageChangeCallback outerPageChangeListener;
    private long autoTurningTime = 3000;
    /**
     * Wraps around with a modulo: with 3 items on page 2, (2 + 1) % 3 gives page 0. It reposts
     * itself even when there are fewer than two items, so turning resumes on its own once more
     * items arrive.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount());
            }
            postDelayed(this, autoTurningTime);
        }
    };
    /**
     * Only changes, insertions and removals refresh the indicator's count; moves keep the count,
     * so they are not observed.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateIndicator();
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Registered once for the pager's lifetime; the indicator and the outer listener are read
        // on each event, so either may be set or replaced later.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null) {
                    indicatorView.setCurrentPosition(position);
                }
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = viewPager.getAdapter();
        // The old adapter is detached from the observer first, so its later changes no longer
        // reset the indicator.
        if (old != null) {
            old.unregisterAdapterDataObserver(dataObserver);
        }
        adapter.registerAdapterDataObserver(dataObserver);
        viewPager.setAdapter(adapter);
        updateIndicator();
        // Restarts the delay, so the first new page stays a full interval.
        startTurning();
    }

    public void setIndicator(IndicatorView indicator) {
        if (indicatorView != null) {
            removeView(indicatorView);
        }
        indicatorView = indicator;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A 10 dp margin in pixels: at density 3 it is 30 px.
        params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        updateIndicator();
    }

    /**
     * Milliseconds each page stays before the next one is shown.
     */
    public void setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        // Restarted so the new interval counts from now rather than after the already queued turn.
        startTurning();
    }

    /**
     * ViewPager2.ORIENTATION_HORIZONTAL or ORIENTATION_VERTICAL.
     */
    public void setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
    }

    public int getCurrentPager() {
        return viewPager.getCurrentItem();
    }

    public void setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        this.outerPageChangeListener = listener;
    }

    private void updateIndicator() {
        if (indicatorView == null) return;
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        indicatorView.setPageCount(adapter == null ? 0 : adapter.getItemCount());
        indicatorView.setCurrentPosition(viewPager.getCurrentItem());
    }

    private void startTurning() {
        // Clearing first keeps at most one turn queued, so repeated calls never make pages turn
        // faster.
        removeCallbacks(turnTask);
        // A detached view only clears here; onAttachedToWindow posts the task later.
        if (isAttachedToWindow()) {
            postDelayed(turnTask, autoTurningTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops turning while off screen; it resumes on the next attach.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }
}
