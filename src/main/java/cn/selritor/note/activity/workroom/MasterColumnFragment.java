/*
 * Shows the child columns of one parent column as tabs over a ViewPager, with one
 * MasterColumnImplFragment page per child built on demand by TabPagerAdapter. initData reads the
 * arguments, detaches any child fragments already attached, installs a fresh adapter and adds one
 * custom tab per child. Two listeners keep tab and page in step: a page change selects the
 * matching tab, and a tab selection moves the pager without animation and asks the adapter to
 * refresh if that page has not been built yet. Both listeners set the selected flag on the labels
 * by hand, so only the current tab's label is marked.
 */
package cn.selritor.note.activity.workroom;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.databinding.FragmentWorkroomMasterColumnBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MasterColumnFragment extends BaseFragment<IBasePresenter, FragmentWorkroomMasterColumnBinding> {

    /**
     * Parent column from the arguments; its children become the tabs and pages.
     */
    private MasterColumn column;
    /**
     * Child columns; their size sets both the tab count and the adapter's page count.
     */
    private List<MasterColumn> columns;
    /**
     * projectId and id are not used here and are passed unchanged to every child page.
     */
    private String projectId;
    private String id;
    private TabPagerAdapter pagerAdapter;

    /**
     * Stores the values under "parent_id", "id" and "data", the keys initData reads back; item
     * goes in with putSerializable.
     */
    public static MasterColumnFragment getInstance(String parentId, String id, MasterColumn item) {
        Bundle bundle = new Bundle();
        bundle.putString("parent_id", parentId);
        bundle.putString("id", id);
        bundle.putSerializable("data", item);
        MasterColumnFragment fragment = new MasterColumnFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null)
            return;

        projectId = arguments.getString("parent_id");
        id = arguments.getString("id");
        column = (MasterColumn) arguments.getSerializable("data");
        // A missing column gives an empty list, so the size() calls below yield zero tabs and zero
        // pages.
        columns = column == null ? new ArrayList<>() : column.getChildren();

        // Removes child fragments left from an earlier initData so the new adapter does not find
        // and reuse old pages.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (Fragment item : getChildFragmentManager().getFragments()) {
            fragmentTransaction.remove(item);
            fragmentTransaction.commitNowAllowingStateLoss();
        }

        mBinding.viewPager.setAdapter(null);
        // The limit equals the child count, so a page the user swipes away from stays alive
        // instead of being rebuilt.
        mBinding.viewPager.setOffscreenPageLimit(columns.size());
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);

        // The tab listener is added before the tabs, so tab selection while building runs
        // mOnTabChange.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (int i = 0; i < columns.size(); i++) {
            TabLayout.Tab item = mBinding.tabLayout.newTab()
                    .setCustomView(R.layout.tab_custom_3388ff_ebeff5_circle);
            View customView = item.getCustomView();
            if (customView != null) {
                TextView textView = customView.findViewById(R.id.tab);
                textView.setText(columns.get(i).getName());
            }
            mBinding.tabLayout.addTab(item);
        }
        // Selecting the first tab marks its label and loads page 0 through mOnTabChange.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
    }

    /**
     * Builds each page only when asked through lazyGetItem; mOnTabChange also asks it through
     * hasLoaded whether a position has been built.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager container) {
            super(fm, container);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // All pages share projectId and id and differ only in the child column they show.
            return MasterColumnImplFragment.getInstance(projectId, id, columns.get(position));
        }

        @Override
        public int getCount() {
            return columns.size();
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    TextView textView = mBinding.tabLayout.getTabAt(i)
                            .getCustomView().findViewById(R.id.tab);
                    textView.setSelected(false);
                }
                TextView textView = mBinding.tabLayout.getTabAt(position)
                        .getCustomView().findViewById(R.id.tab);
                textView.setSelected(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    TextView textView = mBinding.tabLayout.getTabAt(i)
                            .getCustomView().findViewById(R.id.tab);
                    textView.setSelected(false);
                }
                TextView textView = mBinding.tabLayout.getTabAt(tab.getPosition())
                        .getCustomView().findViewById(R.id.tab);
                textView.setSelected(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), false);

                if (!pagerAdapter.hasLoaded(tab.getPosition()))
                    pagerAdapter.notifyDataSetChanged();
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
