/*
 * Hosts two tabs over a ViewPager for the id passed in the arguments, and each page is a
 * StudyMoreOnlineDataFragment built with that id and type 1 or 2. A tab click and a page swipe
 * each update the other through the two listeners. Both listeners mark only the chosen tab's
 * custom text view as selected. initData does nothing when no arguments are present.
 */
package cn.selritor.note.activity.study;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.common.OnSimplePageChangeListener;
import cn.selritor.note.common.OnSimpleTabSelectedListener;
import cn.selritor.note.databinding.LayoutVpBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class StudyMoreOnlineFragment extends BaseFragment<IBasePresenter, LayoutVpBinding> {
    private String id;

    /**
     * The length of this array sets the page count, the offscreen limit and each tab's minimum
     * width.
     */
    private final String[] tabs = {"必学", "选学"};

    /**
     * Stores the id in the arguments, which initData reads back after the fragment is recreated.
     */
    public static StudyMoreOnlineFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        StudyMoreOnlineFragment fragment = new StudyMoreOnlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (null == args) {
            return;
        }

        id = args.getString("id");

        // An offscreen limit equal to the tab count keeps both pages alive once created.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);

        for (String name : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_f6f5f9_circle);
            View customView = tab.getCustomView();
            if (customView != null) {
                // Each tab gets half the screen width as its minimum, so the two tabs split the
                // width evenly.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                TextView tvTab = customView.findViewById(R.id.tab);
                tvTab.setText(name);
            }
            mBinding.tabLayout.addTab(tab);
        }

        // Selecting the first tab runs mOnTabChange, which highlights it and shows page 0.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager mViewPager) {
            super(fm, mViewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Position 0 becomes type 1 and position 1 becomes type 2.
            return StudyMoreOnlineDataFragment.getInstance(id, position + 1);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new OnSimplePageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Clears the selected state on every tab's text, then sets it on the swiped-to tab;
            // any exception, such as a missing custom view, is printed and ignored.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab).setSelected(false);
                }
                mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab).setSelected(true);
                // Keeps the tab strip in step with the page the user swiped to.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab).setSelected(false);
                }
                mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab).setSelected(true);
                // Scrolls the pager smoothly to the page of the clicked tab after updating the
                // highlight.
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
