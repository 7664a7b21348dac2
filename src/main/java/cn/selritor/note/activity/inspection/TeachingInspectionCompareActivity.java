/*
 * Shows a tabbed comparison screen whose pages are TeachingInspectionCompareFragment instances,
 * switchable between portrait and landscape layouts. initData reads the category, filter config,
 * start orientation and start tab from the launching intent, builds two mirrored tab bars and a
 * ViewPager, then selects the start tab. The two tab bars and the pager are kept on the same index
 * by the two tab listeners. Filter changes, group/grade switches and orientation flips are pushed
 * to every compare page held by the fragment manager, while the config field also feeds pages that
 * the adapter creates later.
 */
package cn.selritor.note.activity.inspection;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.common.OnSimpleTabSelectedListener;
import cn.selritor.note.databinding.ActivityTeachingInspectionCompareBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.LayoutTeachingInspectionFilter;
import cn.selritor.note.widget.LayoutTitleWithIconText;
import cn.selritor.note.widget.pop.MenuTeachingInspectionFilterAttachPop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * 竖屏
 * portrait
 * 横屏
 * landscape
 */

public class TeachingInspectionCompareActivity extends BaseActivity<IBasePresenter, ActivityTeachingInspectionCompareBinding> {


    /**
     * Falls back to TEACHING_INSPECTION_UNION when the intent has no "category" extra; it decides
     * whether the school group/grade switch is shown.
     */
    private int category;

    /**
     * Null when the intent carried no "config" extra; replaced whenever the filter view or the
     * title popup reports a new config.
     */
    private LayoutTeachingInspectionFilter.FilterConfig config;

    /**
     * Packs the arguments into the extras that initData reads back; config travels as a
     * Serializable.
     */
    public static void startActivity(Context mContext, int orientation, int category, int position, LayoutTeachingInspectionFilter.FilterConfig config){
        mContext.startActivity(new Intent(mContext, TeachingInspectionCompareActivity.class)
            .putExtra("orientation", orientation)
            .putExtra("category", category)
            .putExtra("position", position)
            .putExtra("config", config)
        );
    }

    @Override
    protected IBasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An intent without the extra gets the union category, which also enables the union flag
        // passed to the filter view below.
        category = getIntent().getIntExtra("category", BaseConstant.TEACHING_INSPECTION_UNION);
        config = (LayoutTeachingInspectionFilter.FilterConfig) getIntent().getSerializableExtra("config");
        // Any value other than SCREEN_ORIENTATION_LANDSCAPE shows the portrait views, yet the raw
        // value is still handed to setRequestedOrientation.
        int orientation = getIntent().getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The toggle's checked state is the single source for which layout is visible, here and in
        // orientation().
        mBinding.orientation.setChecked(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mBinding.portrait.setVisibility(mBinding.orientation.isChecked() ? View.GONE : View.VISIBLE);
        mBinding.landscape.setVisibility(mBinding.orientation.isChecked() ? View.VISIBLE : View.GONE);
        // The school switch appears only for the school category, in the copy matching the current
        // orientation; other categories hide both copies.
        if (category == BaseConstant.TEACHING_INSPECTION_SCHOOL) {
            mBinding.portraitSchool.setVisibility(mBinding.orientation.isChecked() ? View.GONE : View.VISIBLE);
            mBinding.landscapeSchool.setVisibility(mBinding.orientation.isChecked() ? View.VISIBLE : View.GONE);
        } else {
            mBinding.portraitSchool.setVisibility(View.GONE);
            mBinding.landscapeSchool.setVisibility(View.GONE);
        }
        setRequestedOrientation(orientation);
        // A null config gives the filter view a null title.
        mBinding.filterView.setConfig(config != null ? config.getTitle() : null,
            false,
            category == BaseConstant.TEACHING_INSPECTION_UNION,
            true,
            config,
            config -> {
                // Stored so that pages built later by lazyGetItem start with the new filter, not
                // the one from the intent.
                this.config = config;
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof TeachingInspectionCompareFragment) {
                        ((TeachingInspectionCompareFragment) fragment).setConfig(config);
                    }
                }
            }
        );
        // Keeps every page alive once created, so the loops over getFragments reach all of them
        // rather than only the neighbours of the current page.
        mBinding.viewPager.setOffscreenPageLimit(TeachingInspectionActivity.tabs.length);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        mBinding.tabLayout2.addOnTabSelectedListener(mOnTabChange2);
        for (String s : TeachingInspectionActivity.tabs) {
            // Both tab bars get identical tabs in the same order, which the listeners rely on when
            // they select by matching index.
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View view = tab.getCustomView();
            if (view != null) {
                // Spreads the tabs across the screen; for example a 1080 px wide screen with three
                // tabs gives each tab at least 360 px.
                view.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / TeachingInspectionActivity.tabs.length);
                CheckableTextView textView = view.findViewById(R.id.tab);
                textView.setText(s);
            }
            mBinding.tabLayout.addTab(tab);
            TabLayout.Tab tab2 = mBinding.tabLayout2.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View view2 = tab2.getCustomView();
            if (view2 != null) {
                view2.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / TeachingInspectionActivity.tabs.length);
                CheckableTextView textView = view2.findViewById(R.id.tab);
                textView.setText(s);
            }
            mBinding.tabLayout2.addTab(tab2);
        }
        // Deferred until the bar has been laid out; "position" defaults to the first tab.
        mBinding.tabLayout.post(() -> mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(getIntent().getIntExtra("position", 0))));
        mBinding.tabLayout2.post(() -> mBinding.tabLayout2.selectTab(mBinding.tabLayout2.getTabAt(getIntent().getIntExtra("position", 0))));
    }

    /**
     * Selecting a tab in the first bar checks only its custom text view, mirrors the choice to the
     * second bar and moves the pager without animation. The mirror does not loop back, because
     * TabLayout reports an already selected tab as reselected, not selected.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                // Clears every tab's check mark first so exactly one tab ends up checked.
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    View view = mBinding.tabLayout.getTabAt(i).getCustomView();
                    CheckableTextView textView = view.findViewById(R.id.tab);
                    textView.setChecked(false);
                }
                View view = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                CheckableTextView textView = view.findViewById(R.id.tab);
                textView.setChecked(true);
                mBinding.tabLayout2.selectTab(mBinding.tabLayout2.getTabAt(tab.getPosition()));
                mBinding.viewPager.setCurrentItem(tab.getPosition(), false);
                // A page the adapter reports as already loaded is reused; only an unloaded one
                // triggers a data-set change.
                if (!pagerAdapter.hasLoaded(tab.getPosition())) pagerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    };

    /**
     * Same steps as mOnTabChange with the two bars swapped, so a tap in either bar leaves both
     * bars and the pager on one index.
     */
    TabLayout.OnTabSelectedListener mOnTabChange2 = new OnSimpleTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout2.getTabCount(); i++) {
                    View view = mBinding.tabLayout2.getTabAt(i).getCustomView();
                    CheckableTextView textView = view.findViewById(R.id.tab);
                    textView.setChecked(false);
                }
                View view = mBinding.tabLayout2.getTabAt(tab.getPosition()).getCustomView();
                CheckableTextView textView = view.findViewById(R.id.tab);
                textView.setChecked(true);
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(tab.getPosition()));
                mBinding.viewPager.setCurrentItem(tab.getPosition(), false);
                if (!pagerAdapter.hasLoaded(tab.getPosition())) pagerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    };

    private TabPagerAdapter pagerAdapter;

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        /**
         * Positions 0 and 1 map to page index 0 and 1; every other position maps to 2. Each page
         * gets the current category and the config field as it stands at creation time.
         */
        @Override
        public Fragment lazyGetItem(int position) {
            if (position == 0) {
                return TeachingInspectionCompareFragment.getInstance(category, 0, config);
            } else if (position == 1) {
                return TeachingInspectionCompareFragment.getInstance(category, 1, config);
            } else {
                return TeachingInspectionCompareFragment.getInstance(category, 2, config);
            }
        }

        @Override
        public int getCount() {
            // Page count always equals the tab count, matching the tabs added in initData.
            return TeachingInspectionActivity.tabs.length;
        }
    }

    /**
     * The group and grade listeners keep the portrait and landscape buttons in step, so checking
     * either copy gives the same answer.
     */
    public boolean isGrade() {
        return mBinding.portraitSchoolGrade.isChecked()
            || mBinding.landscapeSchoolGrade.isChecked();
    }

    /**
     * Derived from the toggle, not from the screen's real rotation.
     */
    public int orientation() {
        return mBinding.orientation.isChecked() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * The pager index matches the selected tab in both bars.
     */
    public int position() {
        return mBinding.viewPager.getCurrentItem();
    }

    @Override
    public void setListener() {
        super.setListener();
        // The first title bar only closes the screen.
        mBinding.layoutTitle.setOnClickListener(this::finish);
        mBinding.layoutTitle2.setOnClickListener(new LayoutTitleWithIconText.OnClickListener() {
            @Override
            public void onClickBack() {
                // Back in the second title bar closes the screen.
                finish();
            }

            @Override
            public void onClickIcon() {
                // The popup stores the chosen config for pages created later and pushes it into
                // every compare page that already exists.
                new XPopup.Builder(TeachingInspectionCompareActivity.this)
                    .atView(mBinding.layoutTitle2)
                    .isViewMode(true)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(new MenuTeachingInspectionFilterAttachPop(
                        TeachingInspectionCompareActivity.this,
                        category == BaseConstant.TEACHING_INSPECTION_UNION,
                        config)
                        .setListener(config -> {
                            // The lambda parameter shadows the field, so the qualified name is
                            // needed to store it.
                            TeachingInspectionCompareActivity.this.config = config;
                            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                                if (fragment instanceof TeachingInspectionCompareFragment) {
                                    ((TeachingInspectionCompareFragment) fragment).setConfig(config);
                                }
                            }
                        })
                    ).show();
            }
        });
        // Group and grade act as a pair of exclusive choices mirrored across both orientations;
        // choosing one retitles the filter view and makes every existing page reload its data.
        mBinding.portraitSchoolGroup.setOnClickListener(view -> {
            // A tap on the choice that is already checked does nothing, avoiding a needless
            // reload.
            if (mBinding.portraitSchoolGroup.isChecked()) return;
            mBinding.portraitSchoolGroup.setChecked(true);
            mBinding.portraitSchoolGrade.setChecked(false);
            mBinding.landscapeSchoolGroup.setChecked(true);
            mBinding.landscapeSchoolGrade.setChecked(false);
            mBinding.filterView.setTitle("教研组指标对比");
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof TeachingInspectionCompareFragment) {
                    ((TeachingInspectionCompareFragment) fragment).getData();
                }
            }

        });
        // Mirror of the group handler: checks grade in both layouts, unchecks group, retitles and
        // reloads every page.
        mBinding.portraitSchoolGrade.setOnClickListener(view -> {
            if (mBinding.portraitSchoolGrade.isChecked()) return;
            mBinding.portraitSchoolGroup.setChecked(false);
            mBinding.portraitSchoolGrade.setChecked(true);
            mBinding.landscapeSchoolGroup.setChecked(false);
            mBinding.landscapeSchoolGrade.setChecked(true);
            mBinding.filterView.setTitle("年级组指标对比");
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof TeachingInspectionCompareFragment) {
                    ((TeachingInspectionCompareFragment) fragment).getData();
                }
            }
        });
        // The landscape buttons reuse the portrait handlers, so the state change and reload live
        // in one place for both layouts.
        mBinding.landscapeSchoolGroup.setOnClickListener(view -> mBinding.portraitSchoolGroup.callOnClick());
        mBinding.landscapeSchoolGrade.setOnClickListener(view -> mBinding.portraitSchoolGrade.callOnClick());
        // Each tap flips the toggle and requests the matching orientation. It then repeats the
        // visibility rules from initData and asks every existing page to refresh its UI.
        mBinding.orientation.setOnClickListener(view -> {
            // The checked state is flipped by hand here before anything reads it.
            mBinding.orientation.setChecked(!mBinding.orientation.isChecked());
            setRequestedOrientation(mBinding.orientation.isChecked() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mBinding.portrait.setVisibility(mBinding.orientation.isChecked() ? View.GONE : View.VISIBLE);
            mBinding.landscape.setVisibility(mBinding.orientation.isChecked() ? View.VISIBLE : View.GONE);
            if (category == BaseConstant.TEACHING_INSPECTION_SCHOOL) {
                mBinding.portraitSchool.setVisibility(mBinding.orientation.isChecked() ? View.GONE : View.VISIBLE);
                mBinding.landscapeSchool.setVisibility(mBinding.orientation.isChecked() ? View.VISIBLE : View.GONE);
            } else {
                mBinding.portraitSchool.setVisibility(View.GONE);
                mBinding.landscapeSchool.setVisibility(View.GONE);
            }
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof TeachingInspectionCompareFragment) {
                    ((TeachingInspectionCompareFragment) fragment).refreshUI();
                }
            }
        });
    }
}
