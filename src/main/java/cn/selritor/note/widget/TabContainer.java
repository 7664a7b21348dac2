package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of tabs: each direct child that is an ITabItem is a tab, in order. Tapping one asks the
 * listener's preTabChange first (true keeps the current tab), then selects it and reports
 * onTabChanged. setCurrentTab only moves the selection.
 */
public class TabContainer extends LinearLayout {

    private OnTabChangeListener onTabChangeListener;
    private int currentTab = -1;

    public TabContainer(Context context) {
        super(context);
    }

    public TabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int position = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ITabItem) {
                final int tab = position++;
                ((ITabItem) child).getTabItemView().setOnClickListener(v -> onTabClick(tab));
            }
        }
    }

    private void onTabClick(int position) {
        if (onTabChangeListener != null && onTabChangeListener.preTabChange(position)) {
            return;
        }
        setCurrentTab(position);
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(position);
        }
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        int tab = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ITabItem) {
                ((ITabItem) child).getTabItemView().setSelected(tab++ == position);
            }
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.onTabChangeListener = listener;
    }

    public interface OnTabChangeListener {
        /**
         * @return true to keep the current tab
         */
        boolean preTabChange(int position);

        void onTabChanged(int position);
    }
}
