/*
 * Lists study projects in three tabs, each page a StudyOnlineFragment for one status code, shown
 * in a ViewPager paired with a TabLayout of custom checkable tab views. Two listeners keep them in
 * sync: a page change checks the matching tab view and selects that tab, and a tab selection
 * checks its view and moves the pager. Fragments can push per-status counts through
 * updateTabStatusCount, which rewrites the tab labels. Activity results are forwarded to every
 * attached fragment.
 */
package cn.selritor.note.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.common.OnSimplePageChangeListener;
import cn.selritor.note.common.OnSimpleTabSelectedListener;
import cn.selritor.note.databinding.ActivityStudyOnlineBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.LayoutTitleWithIconText;

import com.google.android.material.tabs.TabLayout;

public class StudyOnlineActivity extends BaseActivity<IBasePresenter, ActivityStudyOnlineBinding> {

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, StudyOnlineActivity.class));
    }

    /**
     * Labels in pager order; the length sets the tab count, page count and offscreen limit, and
     * indexes into counts.
     */
    private final String[] tabs = new String[]{"进行中", "未开始", "已结束"};

    /**
     * Unchecks every tab's CheckableTextView and checks only the selected one; a tab without a
     * custom view throws, and the exception is printed and ignored.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new OnSimplePageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                CheckableTextView tab = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                tab.setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Moves the pager with animation, which fires the page listener; both end on the same
     * position, so the two listeners settle.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                CheckableTextView checkableTextView = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                checkableTextView.setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeping all three pages alive means each fragment is created once and keeps its state
        // across tab switches.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(mPagerAdapter);
        // Listeners are attached before the tabs are added, so selection events during setup
        // already reach them.
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);

        for (String tab : tabs) {
            TabLayout.Tab t = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = t.getCustomView();
            if (customView != null) {
                // Each tab is at least a third of the screen width, e.g. 360 pixels on a
                // 1080-pixel-wide screen.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 3);
                CheckableTextView tab_ = customView.findViewById(R.id.tab);
                tab_.setText(tab);
            }
            mBinding.tabLayout.addTab(t);
        }
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
    }

    /**
     * counts must have at least one entry per tab, in tab order; e.g. {4, 0, 2} appends (4), (0)
     * and (2) to the three labels. A shorter array throws partway; earlier tabs keep their new
     * labels and later ones stay unchanged, since the exception is swallowed.
     */
    public void updateTabStatusCount(int[] counts) {
        try {
            for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab t = mBinding.tabLayout.getTabAt(i);
                if (t == null) continue;
                View view = t.getCustomView();
                if (view == null) continue;
                ((CheckableTextView) view.findViewById(R.id.tab)).setText(tabs[i] + "(" + counts[i] + ")");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Back closes the screen; the title icon does nothing here.
        mBinding.layoutTitle.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickIcon() {
            }
        });
    }

    /**
     * Pages are built on demand through LLFragmentPagerAdapter's lazyGetItem.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        // Tab position maps to project status: in progress, not started, finished
        @Override
        public Fragment lazyGetItem(int position) {
            switch (position) {
                case 0:
                    return StudyOnlineFragment.getInstance(1);
                case 1:
                    return StudyOnlineFragment.getInstance(2);
                case 2:
                    return StudyOnlineFragment.getInstance(3);
            }
            // Reached only for positions outside the three mapped ones.
            return null;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to each fragment in the support FragmentManager, skipping null
        // entries, so list fragments can react to screens they opened.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment == null) continue;
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }
}
