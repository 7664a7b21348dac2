/*
 * Shows lesson plans in three tabs over a ViewPager, labelled in progress, not started and ended,
 * each page being a LessonPlanFragment. The TabLayout listener and the ViewPager listener drive
 * each other, so tapping a tab turns the page and swiping a page selects the tab, and both redraw
 * the checked state of the custom tab views. A create button opens LessonPlanCreateActivity, and
 * activity results are passed on to every fragment.
 */
package cn.selritor.note.activity.lesson.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityLessonPlanAndManageBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class LessonPlanActivity extends BaseActivity<IBasePresenter, ActivityLessonPlanAndManageBinding> {
    private final String[] tabs = new String[]{"进行中", "未开始", "已结束"};

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LessonPlanActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle(getString(R.string.workspace_listen_5));
        // A limit of 3 covers both neighbours of any page, so none of the three fragments is
        // destroyed while swiping.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // Registered before the tabs are added, so the first addTab, which TabLayout selects
        // automatically, already checks tab 0 and moves the pager to page 0.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String s : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = tab.getCustomView();
            if (customView != null) {
                // A third of the screen width per tab lets the three tabs fill the row, e.g. 1080
                // px wide gives each at least 360 px.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 3);
                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(s);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // If tab 0 is already selected, TabLayout sends this to onTabReselected, which is empty.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        mBinding.create.setText(R.string.lesson_plan_create_personal);
        mBinding.create.setOnClickListener(view -> LessonPlanCreateActivity.startActivity(this, null, null));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    /**
     * Selecting the tab here does not loop back forever: the tab is then already selected, so
     * TabLayout calls the empty onTabReselected instead of onTabSelected.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // A tab whose custom view was not inflated makes getCustomView return null; the
            // resulting exception is caught and printed instead of crashing the swipe.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab)).setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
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
                // Unchecks every tab first so exactly one CheckableTextView stays checked.
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // Passing true animates the page change.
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

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        /**
         * Tab order and fragment argument differ: position 0 gets 2, 1 gets 1, 2 gets 3, the same
         * codes LessonPlanAdapter labels in progress, not started and ended.
         */
        @Override
        public Fragment lazyGetItem(int position) {
            switch (position) {
                case 0:
                    return LessonPlanFragment.getInstance(2);
                case 1:
                    return LessonPlanFragment.getInstance(1);
                case 2:
                    return LessonPlanFragment.getInstance(3);
                default:
                    // Unreachable in practice, since getCount limits positions to 0 through 2.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    /**
     * Forwards each result to every non-null fragment the support manager holds, so a page also
     * receives results of requests the activity itself started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
