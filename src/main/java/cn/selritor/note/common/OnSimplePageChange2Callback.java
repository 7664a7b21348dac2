package cn.selritor.note.common;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 page callback with empty bodies; callers override only what they need.
 */
public class OnSimplePageChange2Callback extends ViewPager2.OnPageChangeCallback {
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
