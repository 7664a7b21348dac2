/*
 * Shows a three-tab pager of teacher list fragments, one per lesson kind, under a filter panel
 * whose chosen config is pushed into the list fragments. Tab taps and page swipes are kept in step
 * by two listeners. Each listener unchecks every custom tab view, checks the chosen one and writes
 * a type code into a global field. The config arrives as a serializable extra and is read in
 * initData before the adapter can build any fragment; onDestroy resets the global field to 0.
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
import cn.selritor.note.databinding.ActivityDashboardPrepareSectionBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.google.android.material.tabs.TabLayout;

//听课节次类型分布
public class DashboardListenTypeActivity extends BaseActivity<IBasePresenter, ActivityDashboardPrepareSectionBinding> {

    /**
     * Only the "config" extra is set here, so the "category" extra read in initData falls back to
     * 0 and the first tab opens.
     */
    public static void startActivity(Context mContext, LayoutDataPanelFilter.FilterConfig config) {
        mContext.startActivity(new Intent(mContext, DashboardListenTypeActivity.class).putExtra("config", config));
    }

    @Override
    protected void onDestroy() {
        // Clears the global type code so the value from the last tab shown does not outlive this
        // screen.
        GlobalNoteBook.TEACHER_PAGE_LISTEN_LESSON_TYPE = 0;
        super.onDestroy();
    }

    private final String tabs[] = new String[]{"公开课", "现场课", "在线课"};
    private LayoutDataPanelFilter.FilterConfig config;

    @Override
    protected void initData(Bundle savedInstanceState) {
        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");
        mBinding.layoutTitle.setTitle("听课节次类型分布");
        // A limit equal to the tab count keeps every created page alive, so the filter callback
        // can still find off-screen fragments.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);

        for (String tab : tabs) {
            TabLayout.Tab tabItem = mBinding.tabLayout.newTab()
                    .setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View custom = tabItem.getCustomView();
            if (custom != null) {
                // Each tab is at least a third of the screen width, e.g. 360px on a 1080px-wide
                // display.
                custom.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 3);
                ((CheckableTextView) custom.findViewById(R.id.tab)).setText(tab);
            }
            mBinding.tabLayout.addTab(tabItem);
        }
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        // The first call checks tab 0's view and sets the global code to 3. The second then moves
        // to the "category" extra, so the global value matches the opening tab.
        mOnPageChangeListener.onPageSelected(0);
        mOnPageChangeListener.onPageSelected(getIntent().getIntExtra("category", 0));
        // The lambda parameter shadows the field. It is the config chosen in the panel, passed to
        // each list fragment the fragment manager currently holds.
        mBinding.filterView.setConfig(true, false, config, config -> {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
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

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // An out-of-range position, e.g. 5, makes getTabAt return null. The exception is
            // caught after all tabs were unchecked, and the global code keeps its old value.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // Selecting a different tab also fires mOnTabChange, which moves the pager to the
                // same position.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
                // Maps page to type code: 0 gives 3, 1 gives 1, and 2 or any higher position gives
                // 2.
                GlobalNoteBook.TEACHER_PAGE_LISTEN_LESSON_TYPE = position == 0 ? 3 : (position == 1 ? 1 : 2);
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
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // Setting the same item again does not call onPageSelected, so this cannot loop
                // back endlessly.
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
                GlobalNoteBook.TEACHER_PAGE_LISTEN_LESSON_TYPE = tab.getPosition() == 0 ? 3 : (tab.getPosition() == 1 ? 1 : 2);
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

        @Override
        public Fragment lazyGetItem(int position) {
            // Pages 0, 1 and 2 pass type values 5, 6 and 7; any position above 1 falls through to
            // 7.
            if (position == 0) {
                return DashboardTeacherListFragment.getInstance(0, 5, null, config);
            } else if (position == 1) {
                return DashboardTeacherListFragment.getInstance(0, 6, null, config);
            } else {
                return DashboardTeacherListFragment.getInstance(0, 7, null, config);
            }
        }

        @Override
        public int getCount() {
            // The count follows the tabs array, so a new tab needs its own branch in lazyGetItem.
            return tabs.length;
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        // This screen works without a presenter.
        return null;
    }
}
