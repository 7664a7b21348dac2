/*
 * Shows three tabbed pages of DashboardTeacherGroupFragment under one shared filter. The ViewPager
 * and TabLayout listeners keep each other in step and mark the selected tab's label. The tab given
 * by the launching "position" extra is selected once setup has run. Each filter change from
 * filterView is passed through setConfig to every attached page.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityDashboardPrepareSectionBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.google.android.material.tabs.TabLayout;

public class DashboardOnlineMoreActivity extends BaseActivity<IBasePresenter, ActivityDashboardPrepareSectionBinding> {
    /**
     * Tab labels; the array length fixes both the page count and the number of tabs built.
     */
    private final String[] tabs = {
            "\u4e0a\u4f20\u5728\u7ebf\u8bfe\u7a0b\u6570",
            "\u4eba\u5747\u4e0a\u4f20\u8bfe\u7a0b\u6570",
            "\u5728\u7ebf\u8bfe\u7a0b\u4f18\u79c0\u7387",
    };
    /**
     * Filter read from the launching intent and handed to each page when it is created.
     */
    private LayoutDataPanelFilter.FilterConfig config;

    /**
     * position picks the tab selected at start and defaults to 0 when absent; config travels as a
     * Serializable extra.
     */
    public static void startActivity(Context mContext, int position, LayoutDataPanelFilter.FilterConfig config) {
        mContext.startActivity(new Intent(mContext, DashboardOnlineMoreActivity.class)
                .putExtra("position", position)
                .putExtra("config", config)
        );
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle("\u5728\u7ebf\u8bfe\u7a0b\u6570\u636e");
        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");
        // Keeping every page alive means all three fragments stay attached, so the filter loop
        // below reaches each of them.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // The tab listener is added before the tabs, so TabLayout's automatic selection of the
        // first added tab already marks its label.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);

        for (String tab : tabs) {
            TabLayout.Tab tabView = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_f6f5f9_circle);
            View view = tabView.getCustomView();
            if (view != null) {
                TextView label = view.findViewById(R.id.tab);
                label.setText(tab);
            }
            mBinding.tabLayout.addTab(tabView);
        }
        // Posted so the requested tab is selected after the current setup finishes; selecting it
        // moves the pager through onTabSelected.
        mBinding.tabLayout.post(() -> mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(getIntent().getIntExtra("position", 0))));
        // A changed filter goes only to the DashboardTeacherGroupFragment instances the fragment
        // manager holds at that moment.
        mBinding.filterView.setConfig(false, true, config, config -> {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DashboardTeacherGroupFragment) {
                    ((DashboardTeacherGroupFragment) fragment).setConfig(config);
                }
            }
        });
    }

    /**
     * Tapping the title closes the activity.
     */
    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        /**
         * Pages are created on demand with the position shifted by 10, so tabs 0, 1 and 2 ask for
         * 10, 11 and 12.
         */
        @Override
        public Fragment lazyGetItem(int position) {
            return DashboardTeacherGroupFragment.getInstance(position + 10, config);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        // Clears the selected state on every tab label, sets it on the chosen one and moves the
        // pager there; a null tab or custom view throws, and the exception is only logged.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab).setSelected(false);
                }
                mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab).setSelected(true);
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
        // Mirrors a swipe onto the tabs. selectTab calls onTabSelected, whose setCurrentItem
        // targets the page already shown and so fires no second onPageSelected, which keeps the
        // two listeners from looping.
        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab).setSelected(false);
                }
                mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab).setSelected(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };
}
