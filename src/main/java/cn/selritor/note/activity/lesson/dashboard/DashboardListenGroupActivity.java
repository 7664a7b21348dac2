/*
 * Shows two pages of DashboardTeacherGroupFragment, one for listening data and one for listened
 * data, under a shared filter view. Each tab carries a custom view with a CheckableTextView, and
 * the page-change and tab-select listeners keep the checked state, the selected tab and the pager
 * position in step while recording the position in GlobalNoteBook.TEACHER_PAGE_TAB_LISTEN.
 * onDestroy resets that value to 0. A filter change is passed to every
 * DashboardTeacherGroupFragment currently held by the fragment manager.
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
 * description: 教研组听被听详情
 */
public class DashboardListenGroupActivity extends BaseActivity<IBasePresenter, ActivityDashboardPrepareSectionBinding> {

    /**
     * Its length sets the page count, the offscreen limit and the number of tabs built.
     */
    private final String[] tabs = new String[]{"听课数据", "被听数据"};

    private LayoutDataPanelFilter.FilterConfig config;

    public static void startActivity(Context mContext, LayoutDataPanelFilter.FilterConfig config) {
        mContext.startActivity(new Intent(mContext, DashboardListenGroupActivity.class).putExtra("config", config));
    }

    @Override
    protected void onDestroy() {
        // Sets the shared tab index back to the first tab once this screen goes away.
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

        mBinding.layoutTitle.setTitle("教研组听课/被听详情");

        // A limit equal to the page count keeps both pages from being destroyed while the user
        // swipes between them.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(this.mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(this.mOnTabChange);

        for (String tab : tabs) {
            TabLayout.Tab t = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View v = t.getCustomView();
            if (v != null) {
                // Each tab is at least half the screen width, so the two tabs together span the
                // screen.
                v.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 2);
                CheckableTextView tv = v.findViewById(R.id.tab);
                tv.setText(tab);
            }
            mBinding.tabLayout.addTab(t);
        }
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        // Calling the listener directly applies the checked state and the shared index for tab 0
        // without waiting for a pager event.
        mOnPageChangeListener.onPageSelected(0);

        // Optional "category" extra chooses the starting tab; startActivity here never sets it, so
        // it defaults to 0. An index of 1 checks the second tab, and its selection moves the pager
        // through mOnTabChange.
        int i = getIntent().getIntExtra("category", 0);
        mOnPageChangeListener.onPageSelected(i);

        // The callback's config f is pushed to each group fragment that exists at that moment.
        mBinding.filterView.setConfig(false, true, config, f -> {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DashboardTeacherGroupFragment) {
                    ((DashboardTeacherGroupFragment) fragment).setConfig(f);
                }
            }

        });
    }

    /**
     * Builds pages on demand: index 0 passes 13 and any other index passes 14, together with the
     * filter config received at start.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int i) {
            if (i == 0) {
                return DashboardTeacherGroupFragment.getInstance(13, config);
            } else {
                return DashboardTeacherGroupFragment.getInstance(14, config);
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
