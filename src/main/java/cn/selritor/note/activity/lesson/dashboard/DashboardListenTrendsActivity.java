/*
 * Shows average listening and listened trends for teachers as two pages of
 * DashboardTeacherListFragment under one filter view. initData builds custom tabs holding
 * CheckableTextView labels, attaches the page-change and tab-select listeners, and opens on tab 0
 * or on the tab given by the "category" extra. Both listeners update checked state, tab selection
 * or pager position, and GlobalNoteBook.TEACHER_PAGE_TAB_LISTEN, which onDestroy returns to 0.
 * Each filter change is forwarded to every DashboardTeacherListFragment present in the fragment
 * manager.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityDashboardPrepareSectionBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.google.android.material.tabs.TabLayout;

/**
 * description: 教师平均听课/被听趋势页面
 */
public class DashboardListenTrendsActivity extends BaseActivity<IBasePresenter, ActivityDashboardPrepareSectionBinding> {

    /**
     * Tab labels; the array length also fixes the page count and the offscreen page limit.
     */
    private final String[] tabs = new String[]{"听课数据","被听数据"};

    private LayoutDataPanelFilter.FilterConfig config;

    public static void startActivity(Context mContext, LayoutDataPanelFilter.FilterConfig config) {
        mContext.startActivity(new Intent(mContext, DashboardListenTrendsActivity.class).putExtra("config",config));
    }

    @Override
    protected void onDestroy() {
        // Returns the shared tab index to 0 before the base class finishes teardown.
        GlobalNoteBook.TEACHER_PAGE_TAB_LISTEN = 0;
        super.onDestroy();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");

        mBinding.layoutTitle.setTitle("教师平均听课/被听趋势");

        // Keeping as many offscreen pages as there are tabs stops either list page from being torn
        // down when the other is shown.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(this.mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(this.mOnTabChange);

        for (String tab : tabs) {
            TabLayout.Tab t = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View v = t.getCustomView();
            if (v != null) {
                // Halving the screen width as a float and truncating gives each of the two tabs at
                // least half the width.
                v.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels / 2f));
                CheckableTextView tv = v.findViewById(R.id.tab);
                tv.setText(tab);
            }
            mBinding.tabLayout.addTab(t);
        }
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        // Runs the page listener directly so tab 0 is checked and recorded right after the tabs
        // are added.
        mOnPageChangeListener.onPageSelected(0);

        // The "category" extra picks the opening tab and defaults to 0, as startActivity here does
        // not set it; a value with no tab makes the lookup fail inside the listener's try block.
        int i = getIntent().getIntExtra("category", 0);
        mOnPageChangeListener.onPageSelected(i);

        // Hands each new filter f to every list fragment currently created, so both pages can pick
        // it up.
        mBinding.filterView.setConfig(true, false, config, f -> {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DashboardTeacherListFragment) {
                    ((DashboardTeacherListFragment) fragment).setConfig(f);
                }
            }

        });
    }

    /**
     * Creates pages lazily: page 0 requests type 3 and any other page type 4, both with first
     * argument 0, a null third argument and the start config.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int i) {
            if (i == 0) {
                return DashboardTeacherListFragment.getInstance(0, 3, null,config);
            } else {
                return DashboardTeacherListFragment.getInstance(0, 4, null,config);
            }
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tt = mBinding.tabLayout.getTabAt(i);
                    View vv = tt.getCustomView();
                    CheckableTextView tt2 = vv.findViewById(R.id.tab);
                    tt2.setChecked(false);
                }
                TabLayout.Tab v = mBinding.tabLayout.getTabAt(position);
                View vv = v.getCustomView();
                CheckableTextView tt2 = vv.findViewById(R.id.tab);
                tt2.setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
                GlobalNoteBook.TEACHER_PAGE_TAB_LISTEN = position;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tt = mBinding.tabLayout.getTabAt(i);
                    View vv = tt.getCustomView();
                    CheckableTextView tt2 = vv.findViewById(R.id.tab);
                    tt2.setChecked(false);
                }
                TabLayout.Tab v = mBinding.tabLayout.getTabAt(tab.getPosition());
                View vv = v.getCustomView();
                CheckableTextView tt2 = vv.findViewById(R.id.tab);
                tt2.setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
                GlobalNoteBook.TEACHER_PAGE_TAB_LISTEN = tab.getPosition();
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
}
