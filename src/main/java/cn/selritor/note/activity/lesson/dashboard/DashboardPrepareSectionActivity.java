/*
 * Shows two tabs, each a DashboardTeacherListFragment that the pager adapter builds when first
 * needed, with the intent's filter config passed to both. The TabLayout and ViewPager are kept in
 * step by two listeners that call each other: a page change selects the matching tab, and a tab
 * selection moves the pager. Both listeners store the chosen index in
 * GlobalNoteBook.TEACHER_PAGE_TAB. When the filter view reports a new config, it is pushed into
 * every list fragment already attached.
 */
package cn.selritor.note.activity.lesson.dashboard;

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

import java.util.List;

public class DashboardPrepareSectionActivity extends BaseActivity<IBasePresenter, ActivityDashboardPrepareSectionBinding> {
    /**
     * Tab labels. Their count also sets the pager's page count and its offscreen limit.
     */
    private final String[] tabs = new String[]{"个人备课", "集体备课"};
    private LayoutDataPanelFilter.FilterConfig config;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This is null when the caller passes no "config" extra. The same object is handed to each
        // page when that page is first created.
        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");
        mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // The tab listener is attached before any tab exists, so the selections made further down
        // reach it and move the pager.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String string : tabs) {
            TabLayout.Tab newTab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = newTab.getCustomView();
            if (customView != null) {
                // Each tab is at least half the screen width, so the two tabs together span the
                // screen.
                customView.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels / 2f));
                CheckableTextView tab = customView.findViewById(R.id.tab);
                tab.setText(string);
            }
            mBinding.tabLayout.addTab(newTab);
        }
        // onPageSelected is then called directly. The call for page 0 checks the first label. The
        // call for the "category" extra (default 0) selects the starting tab, and through
        // mOnTabChange it also moves the pager.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        mOnPageChangeListener.onPageSelected(0);
        mOnPageChangeListener.onPageSelected(getIntent().getIntExtra("category", 0));
        // The lambda's config parameter shadows the field. Only fragments the manager holds at
        // this moment receive the new value, and the field keeps the value from the intent.
        mBinding.filterView.setConfig(true, false, config, config -> {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof DashboardTeacherListFragment) {
                    ((DashboardTeacherListFragment) fragment).setConfig(config);
                }
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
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
            // Position 0 gets the second factory argument 1, and any other position gets 2.
            if (position == 0)
                return DashboardTeacherListFragment.getInstance(0, 1, null, config);
            else
                return DashboardTeacherListFragment.getInstance(0, 2, null, config);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Unchecks every tab label, checks the one at position and selects that tab. Take a
        // "category" extra of 5: getTabAt returns null, and the exception is caught and printed
        // after all labels were unchecked, so no label is shown checked. Selecting a tab that is
        // already selected goes to onTabReselected, which does nothing, so the two listeners stop
        // calling each other.
        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView v = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    v.setChecked(false);
                }
                CheckableTextView v = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                v.setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
                GlobalNoteBook.TEACHER_PAGE_TAB = position;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        // Does the same label update as onPageSelected, then smooth-scrolls the pager.
        // setCurrentItem reports a page selection only when the page actually changes, which ends
        // the exchange.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView v = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    v.setChecked(false);
                }
                CheckableTextView v = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                v.setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
                GlobalNoteBook.TEACHER_PAGE_TAB = tab.getPosition();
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
