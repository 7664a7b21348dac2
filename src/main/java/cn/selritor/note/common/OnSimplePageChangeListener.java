package cn.selritor.note.common;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager page listener with empty bodies; callers override only what they need.
 */
public class OnSimplePageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
