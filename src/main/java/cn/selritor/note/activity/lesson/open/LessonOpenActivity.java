/*
 * Hosts three status tabs over a ViewPager, and each page is a LessonOpenFragment for one status
 * code. initData builds the pager, attaches both listeners, then adds custom tab views. The tab
 * listener and the page listener each update the checked title, the selected tab and the current
 * page, so the three stay in step whichever one the user touches.
 */
package cn.selritor.note.activity.lesson.open;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityLessonOpenBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class LessonOpenActivity extends BaseActivity<IBasePresenter, ActivityLessonOpenBinding> {

    /**
     * The tab order fixes the page order; lazyGetItem maps these positions to status codes 2, 1
     * and 3.
     */
    private final String[] tabs = {"进行中", "未开始", "已结束"};


    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LessonOpenActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A limit equal to the tab count keeps every page's fragment alive beside the current one,
        // so switching tabs does not rebuild the lists.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);

        mBinding.viewPager.setAdapter(pagerAdapter);

        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);

        // Listeners are attached before any tab is added, so the first addTab, which TabLayout
        // selects automatically, already checks its title.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);

        for (String value : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View view = tab.getCustomView();
            if (null != view) {
                // Each tab is at least a third of the screen width, e.g. 360 px on a 1080 px wide
                // display.
                view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 3);
                CheckableTextView tabTitle = view.findViewById(R.id.tab);
                tabTitle.setText(value);
            }
            mBinding.tabLayout.addTab(tab);
        }

        TabLayout.Tab tab = mBinding.tabLayout.getTabAt(0);
        // Explicitly selects the first tab, 进行中, as the starting page.
        mBinding.tabLayout.selectTab(tab);
    }

    @Override
    public void setListener() {
        super.setListener();
        // Tapping the title bar closes the screen.
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            switch (position) {
                case 0:
                    // Position 0 shows status 2, position 1 status 1 and position 2 status 3,
                    // which matches the tab labels; any other position returns null.
                    return LessonOpenFragment.getInstance(2);
                case 1:
                    return LessonOpenFragment.getInstance(1);
                case 2:
                    return LessonOpenFragment.getInstance(3);
                default:
                    break;
            }

            return null;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Any failure, such as a tab without a custom view, is printed and the rest of this
            // update is skipped.
            try {
                // Every title's checked state is cleared first, so only the newly selected tab
                // stays highlighted.
                for (int index = 0; index < mBinding.tabLayout.getTabCount(); index++) {
                    TabLayout.Tab tab1 = mBinding.tabLayout.getTabAt(index);
                    CheckableTextView tabTitle = tab1.getCustomView().findViewById(R.id.tab);
                    tabTitle.setChecked(false);
                }

                TabLayout.Tab tab2 = mBinding.tabLayout.getTabAt(tab.getPosition());
                CheckableTextView tabTitle = tab2.getCustomView().findViewById(R.id.tab);
                tabTitle.setChecked(true);

                // ViewPager fires onPageSelected only when the page actually changes, so this call
                // and the page listener do not call each other endlessly.
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            try {
                for (int index = 0; index < mBinding.tabLayout.getTabCount(); index++) {
                    TabLayout.Tab tab = mBinding.tabLayout.getTabAt(index);
                    CheckableTextView tabTitle = tab.getCustomView().findViewById(R.id.tab);
                    tabTitle.setChecked(false);
                }

                TabLayout.Tab tab2 = mBinding.tabLayout.getTabAt(position);
                CheckableTextView tabTitle = tab2.getCustomView().findViewById(R.id.tab);
                tabTitle.setChecked(true);

                // Selecting the tab runs onTabSelected, whose setCurrentItem targets the page
                // already shown and so fires nothing further.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
