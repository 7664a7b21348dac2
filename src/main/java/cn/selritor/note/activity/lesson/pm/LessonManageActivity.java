/*
 * Hosts three tab pages of lesson-management lists, each a LessonManageFragment created lazily
 * with its own status argument. The custom tab views and the ViewPager are kept in step in both
 * directions. A create button opens the plan-info screen for a new plan. Results returned to this
 * activity are handed to every attached fragment so the lists can react.
 */
package cn.selritor.note.activity.lesson.pm;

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

/**
 * 听课管理
 */
public class LessonManageActivity extends BaseActivity<IBasePresenter, ActivityLessonPlanAndManageBinding> {
    /**
     * Starts the screen with no extras and no result request.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, LessonManageActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Tab labels. Their count sets the page count, the offscreen limit and the tab width, so the
     * labels and lazyGetItem must change together.
     */
    private final String[] tabs = new String[]{
            "进行中",
            "未开始",
            "已结束"};

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.layoutTitle.setTitle(getString(R.string.workspace_listen_manage_2));
        // Keeping as many offscreen pages as there are tabs means all three fragments stay alive
        // once created.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String tab : tabs) {
            TabLayout.Tab tapItem = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = tapItem.getCustomView();
            if (customView != null) {
                // Each tab gets a third of the screen width, for example 360 px on a 1080 px
                // display.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 3);
                CheckableTextView textView = customView.findViewById(R.id.tab);
                textView.setText(tab);
            }
            mBinding.tabLayout.addTab(tapItem);
        }
        // Selecting the first tab runs onTabSelected, which checks its label and moves the pager
        // to page 0.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        mBinding.create.setText(R.string.lesson_plan_create);
        mBinding.create.setOnClickListener(view -> {// 创建听课
            // A null id and a null plan open the info screen in create mode, started for a result
            // with request code 100.
            LessonManageCreateInfoActivity.startActivity(this, null, null);
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment's onActivityResult is called by hand so every page sees results from
        // screens this activity started, such as a newly created plan.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Unchecks every tab label, checks only the one for this page, then selects the
            // matching tab. A tab lacking the custom view or its tab id would throw, and the catch
            // only prints the trace.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView textView = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    textView.setChecked(false);
                }
                CheckableTextView textView = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                textView.setChecked(true);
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
            // Mirrors onPageSelected from the tab side and moves the pager with a smooth scroll.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView textView = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    textView.setChecked(false);
                }
                CheckableTextView textView = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                textView.setChecked(true);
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

        TabPagerAdapter(FragmentManager manager, ViewPager viewPager) {
            super(manager, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Tab order maps to fragment arguments 2, 1 and 3, which are not in ascending order.
            // Reordering the labels needs this mapping reordered too.
            switch (position) {
                case 0:
                    return LessonManageFragment.getInstance(2);
                case 1:
                    return LessonManageFragment.getInstance(1);
                case 2:
                    return LessonManageFragment.getInstance(3);
            }
            // Not reached while getCount returns tabs.length, since positions stay between 0 and
            // 2.
            return null;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
