/*
 * Shows one lesson group's details as four swipeable pages, each under a tab. The group id and the
 * starting tab index come in as intent extras. Two listeners keep the tab strip and the ViewPager
 * in step, and each one marks only the current tab's custom view as checked. The adapter builds
 * each page's fragment only when it is needed, and activity results are passed on to every
 * attached fragment.
 */
package cn.selritor.note.activity.lesson.group;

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
import cn.selritor.note.databinding.ActivityLessonGroupDetailInfoBinding;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class LessonGroupDetailInfoActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupDetailInfoBinding> {
    private String id;
    private final String[] tabs = {"集体备课", "上课视频", "被听被评", "案例评审"};

    /**
     * Puts the extras that initData reads back: "id" for the group and "position" for the tab to
     * open, which should be 0 to 3.
     */
    public static void startActivity(Context mContext, String id, int position) {
        mContext.startActivity(new Intent(mContext, LessonGroupDetailInfoActivity.class)
                .putExtra("id", id)
                .putExtra("position", position));
    }

    private TabPagerAdapter pagerAdapter;

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used, so the base class gets null here.
        return null;
    }


    @SuppressWarnings("AlibabaAvoidManuallyCreateThread")
    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // A limit equal to the tab count keeps every page in memory once it has been created, so
        // switching tabs does not rebuild it.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String str : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab()
                    .setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = tab.getCustomView();
            if (customView != null) {
                // Each tab gets an equal share of the screen width, for example 1080 px / 4 = 270
                // px minimum.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(str);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // Posting the call delays the initial selection until the tab layout has been attached and
        // laid out. Without a "position" extra, the first tab is selected.
        mBinding.tabLayout.post(() -> mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(getIntent().getIntExtra("position", 0))));
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }

    /**
     * A swipe selects the matching tab, so checking the tab and switching the page both happen as
     * selection changes.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new OnSimplePageChangeListener() {
        @SuppressWarnings("ConstantConditions")
        @Override
        public void onPageSelected(int position) {
            // If any tab has no custom view, the chained calls throw. The catch below prints that
            // exception and ignores it.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView tab = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    tab.setChecked(false);
                }
                CheckableTextView tab = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                tab.setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                // Clears every checkmark first, so exactly one tab stays checked after this step.
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView textView = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    textView.setChecked(false);
                }
                CheckableTextView middleView = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                middleView.setChecked(true);
                // Passing false jumps straight to the page instead of scrolling through the pages
                // between.
                mBinding.viewPager.setCurrentItem(tab.getPosition(), false);
                // When the adapter reports that this page has not been loaded yet, it is told its
                // data changed so it refreshes.
                if (!pagerAdapter.hasLoaded(tab.getPosition()))
                    pagerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Tab 0 shows the task fragment. Tabs 1 to 3 pass position + 1 (2 to 4) to the module
            // fragment, so tab 2, for example, passes 3.
            if (position == 0) {
                return LessonGroupDetailTaskFragment.getInstance(id);
            } else {
                return LessonGroupDetailModuleFragment.getInstance(id, position + 1);
            }
        }

        @Override
        public int getCount() {
            // The page count follows the tabs array, so adding a title also adds a page.
            return tabs.length;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach only the activity, so they are forwarded here to each fragment; null
        // entries in the list are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
