/*
 * Shows three swipeable tabs of studios for one id, with labels and screen title picked by the
 * category extra. Each page is a MasterPacketFragment built from the id and the type of that tab.
 * Two listeners keep the checked tab label, the selected tab and the visible page in step, whether
 * the user swipes or taps. The screen is started for a result, and the initial tab comes from the
 * position extra.
 */
package cn.selritor.note.activity.workroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.databinding.ActivityWorkroomMasterPacketBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class MasterPacketActivity extends BaseActivity<IBasePresenter, ActivityWorkroomMasterPacketBinding> {
    /**
     * Rows are indexed by category and each holds three labels; rows 0 to 2 are identical, row 3
     * uses team labels and row 4 uses space labels.
     */
    public static final String[][] tabs = new String[][]{
            new String[]{"我的工作室", "关注的工作室", "其他工作室"},
            new String[]{"我的工作室", "关注的工作室", "其他工作室"},
            new String[]{"我的工作室", "关注的工作室", "其他工作室"},
            new String[]{"我的团队", "关注的团队", "其他团队"},
            new String[]{"我的空间", "关注的空间", "其他空间"}
    };
    /**
     * Maps a tab position to the type passed to the fragment: tabs 0, 1 and 2 request types 1, 2
     * and 3.
     */
    public static final int[] tabsType = new int[]{1, 2, 3};
    private int category;

    /**
     * Starts the screen for a result with request code 100; category selects the labels and title,
     * and position selects the tab shown first.
     */
    public static void startActivity(Activity mContext, String id, int category, int position) {
        mContext.startActivityForResult(new Intent(mContext, MasterPacketActivity.class)
                .putExtra("id", id)
                .putExtra("category", category)
                .putExtra("position", position), 100);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing category falls back to 1; the value indexes tabs directly, so it must lie
        // between 0 and 4.
        category = getIntent().getIntExtra("category", 1);
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (int i = 0; i < tabs[category].length; i++) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab();
            tab = tab.setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View view = tab.getCustomView();
            if (view != null) {
                DisplayMetrics mDisplayMetrics = this.getResources().getDisplayMetrics();
                int width = mDisplayMetrics.widthPixels;
                // Giving each tab a third of the screen width makes the three tabs fill the row.
                view.setMinimumWidth(width / 3);
                CheckableTextView ctv = view.findViewById(R.id.tab);
                ctv.setText(tabs[category][i]);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // Posted so the selection runs after the tabs have been added; selecting fires
        // mOnTabChange, which checks the label and moves the pager. A missing position extra
        // selects tab 0.
        mBinding.tabLayout.post(() -> mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(getIntent().getIntExtra("position", 0))));
    }

    @Override
    public void setListener() {
        super.setListener();
        // Categories 4, 3 and 2 get their own titles; any other value, including the default 1,
        // gets the last one.
        mBinding.layoutTitle.setTitle(
                category == 4 ? "名校长空间" :
                        category == 3 ? "名师团队" :
                                category == 2 ? "名校长工作室" :
                                        "名师工作室");
        mBinding.layoutTitle.setOnClickListener(v -> finish());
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
        public Fragment lazyGetItem(int pos) {
            String id = getIntent().getStringExtra("id");
            Fragment fragment = null;
            switch (pos) {
                case 0:
                    fragment = MasterPacketFragment.getInstance(id, tabsType[0]);
                    break;
                case 1:
                    fragment = MasterPacketFragment.getInstance(id, tabsType[1]);
                    break;
                case 2:
                    fragment = MasterPacketFragment.getInstance(id, tabsType[2]);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // one page per tab of the current category
            return tabs[category].length;
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Every label is unchecked before the new one is checked, so only one stays checked; a
            // tab without its custom view throws, and the exception is caught and logged.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView titleBottom = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    titleBottom.setChecked(false);
                }

                CheckableTextView titleBottom2 = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                titleBottom2.setChecked(true);
                // selectTab calls back into mOnTabChange; if the tab is already selected,
                // TabLayout reports a reselect, which does nothing here, so the two listeners do
                // not loop.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Handles taps the same way as the page listener: it updates the checked labels, then animates
     * the pager; setting the page already shown raises no onPageSelected, which ends the round
     * trip.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView titleBottom = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    titleBottom.setChecked(false);
                }

                CheckableTextView titleBottom2 = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                titleBottom2.setChecked(true);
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
}
