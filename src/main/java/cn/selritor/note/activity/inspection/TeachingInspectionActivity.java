/*
 * Hosts three pages (prepare, listen and evaluate data) for one inspection level, under a shared
 * filter bar, with a tab strip above a ViewPager. The level and an optional filter config arrive
 * in the intent, and pages are created lazily from the current category and config. When the
 * filter changes, the new config is stored and passed through setConfig to every page fragment the
 * fragment manager currently holds. Two listeners keep the tab selection, the checked state of
 * each tab's text and the current page in step.
 */
package cn.selritor.note.activity.inspection;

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
import cn.selritor.note.databinding.ActivityTeachingInspectionBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.LayoutTeachingInspectionFilter.FilterConfig;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TeachingInspectionActivity extends BaseActivity<IBasePresenter, ActivityTeachingInspectionBinding> {
    /**
     * Tab titles in page order. Their count sets the page count, the offscreen limit and each
     * tab's minimum width, so the positions must match lazyGetItem.
     */
    public static final String[] tabs = {"备课数据", "听课数据", "评课数据"};
    private int category;//0-学校 1-教研组 2-备课组
    /**
     * Null when the activity is started through the two-argument startActivity. Pages then skip
     * loading until the filter bar supplies a config.
     */
    private FilterConfig config;

    public static void startActivity(Context mContext, int category) {
        mContext.startActivity(new Intent(mContext, TeachingInspectionActivity.class).putExtra("category", category));
    }

    public static void startActivity(Context mContext, int category, FilterConfig config) {
        mContext.startActivity(new Intent(mContext, TeachingInspectionActivity.class)
                .putExtra("category", category).putExtra("config", config));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra defaults to the union level.
        category = getIntent().getIntExtra("category", BaseConstant.TEACHING_INSPECTION_UNION);
        config = (FilterConfig) getIntent().getSerializableExtra("config");

        // The filter bar gets the current title when a config exists, and its third flag is true
        // only at union level. The callback replaces the stored config, so pages created later by
        // lazyGetItem also receive it.
        mBinding.filterView.setConfig(config != null ? config.getTitle() : null,
                true, category == BaseConstant.TEACHING_INSPECTION_UNION, false, config, config -> {
            this.config = config;
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof TeachingPrepareFragment) {
                    ((TeachingPrepareFragment) fragment).setConfig(config);
                }
                if (fragment instanceof TeachingListenFragment) {
                    ((TeachingListenFragment) fragment).setConfig(config);
                }
                if (fragment instanceof TeachingEvaluateFragment) {
                    ((TeachingEvaluateFragment) fragment).setConfig(config);
                }
            }
        });

        // Keeping tabs.length pages offscreen keeps all three pages alive, so the filter callback
        // reaches each of them, not only the neighbours of the current page.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String s : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = tab.getCustomView();
            if (customView != null) {
                // Each tab gets at least a third of the screen width, e.g. 1080 / 3 = 360px, so
                // the three tabs span the screen.
                int widthPixels = getResources().getDisplayMetrics().widthPixels;
                customView.setMinimumWidth(widthPixels / tabs.length);
                CheckableTextView tv = customView.findViewById(R.id.tab);
                tv.setText(s);
            }
            mBinding.tabLayout.addTab(tab);
        }
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new OnSimplePageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // On a swipe, this unchecks every tab's text, checks the one at the new position and
            // selects that tab. Any exception, such as a tab without a custom view, is printed and
            // ignored.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);

                    CheckableTextView view = tabAt.getCustomView().findViewById(R.id.tab);
                    view.setChecked(false);
                }
                CheckableTextView view = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                view.setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // On a tap, this makes the same checked-state update and then scrolls the pager to the
            // tab's page with animation. Exceptions are printed and ignored.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);

                    CheckableTextView view = tabAt.getCustomView().findViewById(R.id.tab);
                    view.setChecked(false);
                }
                CheckableTextView view = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                view.setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setListener() {
        super.setListener();
        // Tapping the title bar closes the activity.
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager container) {
            super(fm, container);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Position 0 gives the prepare page and 1 the listen page; any other position gives
            // the evaluate page. Each page receives the category and the config current when it is
            // created.
            if (position == 0)
                return TeachingPrepareFragment.getInstance(category, config);
            else if (position == 1)
                return TeachingListenFragment.getInstance(category, config);
            else return TeachingEvaluateFragment.getInstance(category, config);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }
}
