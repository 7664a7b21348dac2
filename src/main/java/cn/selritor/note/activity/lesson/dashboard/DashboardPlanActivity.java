/*
 * Hosts two tabbed pages, DashboardPlanFragment first and DashboardPlanWeaknessFragment second,
 * above a filter view whose changes reach only the second page. On start it writes 4 into the
 * global GlobalNoteBook.TEACHER_PAGE_TAB. The tab and page listeners keep the pager and the
 * CheckableTextView checked states in step. Every activity result is relayed to all attached
 * fragments.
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
import cn.selritor.note.databinding.ActivityDashboardPlanBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.google.android.material.tabs.TabLayout;

public class DashboardPlanActivity extends BaseActivity<IBasePresenter, ActivityDashboardPlanBinding> {

    /**
     * Tab labels; there are two entries, matching the two pages lazyGetItem can build.
     */
    private final String[] tabs = {
            "\u542c\u8bfe\u8ba1\u5212",
            "\u6559\u5b66\u8584\u5f31\u9879"
    };
    /**
     * Launch filter, used only when the weakness page is created.
     */
    private LayoutDataPanelFilter.FilterConfig config;

    public static void startActivity(Context mContext, LayoutDataPanelFilter.FilterConfig config) {
        mContext.startActivity(new Intent(mContext, DashboardPlanActivity.class)
                .putExtra("config", config)
        );
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Writes shared global state on every initData, so any later reader of TEACHER_PAGE_TAB
        // sees 4 until something else changes it.
        GlobalNoteBook.TEACHER_PAGE_TAB = 4;
        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");
        // Both pages are kept alive, so the weakness page stays attached and receives filter
        // changes.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);

        for (String tab : tabs) {
            TabLayout.Tab tabView = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View view = tabView.getCustomView();
            if (view != null) {
                // Each tab is at least half the screen wide, so the two tabs together span the
                // screen; for example, on a 1080-pixel-wide screen each is at least 540 pixels.
                view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 2);
                CheckableTextView label = view.findViewById(R.id.tab);
                label.setText(tab);
            }
            mBinding.tabLayout.addTab(tabView);
        }
        // Called directly rather than posted. The first added tab was already selected
        // automatically by TabLayout, so this call only reports a reselect, which the listener
        // ignores.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        // Only DashboardPlanWeaknessFragment pages take the new filter, because
        // DashboardPlanFragment is built without one.
        mBinding.filterView.setConfig(false, false, config, config -> {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DashboardPlanWeaknessFragment) {
                    ((DashboardPlanWeaknessFragment) fragment).setConfig(config);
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

    /**
     * Every result goes to each attached fragment whatever its request code, so each fragment must
     * check the code itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        /**
         * Position 0 gives the plan page; every other position gives the weakness page with the
         * launch filter.
         */
        @Override
        public Fragment lazyGetItem(int position) {
            if (position == 0) {
                return DashboardPlanFragment.getInstance();
            }
            return DashboardPlanWeaknessFragment.getInstance(config);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    /**
     * Unchecks every tab label, checks the chosen one and moves the pager; failures such as a
     * missing custom view are only logged.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView label = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    label.setChecked(false);
                }
                CheckableTextView label2 = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                label2.setChecked(true);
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

    /**
     * A swipe updates the checked label and selects the tab. The tab listener then targets the
     * page already shown, which fires no further page change, so the two listeners do not loop.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView label = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    label.setChecked(false);
                }
                CheckableTextView label2 = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                label2.setChecked(true);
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
