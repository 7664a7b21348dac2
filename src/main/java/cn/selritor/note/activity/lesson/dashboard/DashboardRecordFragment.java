/*
 * Hosts two tabbed pages for the teacher id and filter config given in its arguments. The pages
 * are created lazily under the child fragment manager: first the listened records, then the
 * listened-to records. The tab strip and pager follow each other through two listeners: a page
 * change selects its tab, and a tab selection scrolls the pager. The highlighted label is marked
 * through setSelected. The starting tab comes from GlobalNoteBook.TEACHER_PAGE_TAB_LISTEN, which
 * this class reads but never writes.
 */
package cn.selritor.note.activity.lesson.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.databinding.LayoutVpBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.LayoutDataPanelFilter;
import cn.selritor.note.widget.PlaceHolderFragment;

import com.google.android.material.tabs.TabLayout;

public class DashboardRecordFragment extends BaseFragment<IBasePresenter, LayoutVpBinding> {
    /**
     * The teacher id, passed unchanged to both child pages.
     */
    private String id;
    private final String[] tabs = new String[]{"已听记录", "被听记录"};
    private LayoutDataPanelFilter.FilterConfig config;

    /**
     * Puts id and config into the arguments bundle, so they are still there when the framework
     * recreates the fragment.
     */
    public static DashboardRecordFragment getInstance(String id, LayoutDataPanelFilter.FilterConfig config) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("config", config);
        DashboardRecordFragment fragment = new DashboardRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments nothing is set up: no adapter, no tabs, no listeners.
        if (arguments == null)
            return;
        id = arguments.getString("id");
        config = (LayoutDataPanelFilter.FilterConfig) arguments.getSerializable("config");
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        // The child manager binds the pages to this fragment's lifecycle rather than the
        // activity's.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String string : tabs) {
            TabLayout.Tab newTab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_f6f5f9_circle);
            View customView = newTab.getCustomView();
            if (customView != null) {
                // Each tab is at least a third of the screen width.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 3);
                TextView tab = customView.findViewById(R.id.tab);
                tab.setText(string);
            }
            mBinding.tabLayout.addTab(newTab);
        }
        // The stored index is used only when it is below the tab count. A value of 1 selects the
        // second tab, and a value of 2 or more falls back to 0. This selection goes through
        // mOnTabChange, which moves the pager to the same page.
        int index = GlobalNoteBook.TEACHER_PAGE_TAB_LISTEN < tabs.length ? GlobalNoteBook.TEACHER_PAGE_TAB_LISTEN : 0;
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(index));
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Position 0 gives the listened list and position 1 the listened-to list. Any other
            // position gets a placeholder, though getCount keeps the pager within 0 and 1.
            switch (position) {
                case 0:
                    return DashboardRecordListenedFragment.getInstance(id, config);
                case 1:
                    return DashboardRecordListenedToFragment.getInstance(id, config);
            }
            return PlaceHolderFragment.getInstance();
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

        // Clears the selected state on every tab label, sets it on the label at position, and
        // selects that tab. A null tab or custom view throws inside the try, and the exception is
        // only printed.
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
    };

    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        // Gives the same label highlight as onPageSelected, then smooth-scrolls the pager. Tapping
        // the tab that is already selected goes to the empty onTabReselected instead.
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
}
