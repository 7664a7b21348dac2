/*
 * Hosts a two-page pager of StudyMoreReviewDataFragment instances under a custom tab strip, plus a
 * button that opens StudyEvaluateActivity with the id and category. Two listeners keep the strip
 * and the pager in step: swiping a page selects its tab, and tapping a tab moves the pager, while
 * both mark only the chosen tab's text view as selected. The tabs array drives the page count, the
 * offscreen limit and each tab's width.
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
import cn.selritor.note.databinding.LayoutVpWithButtonBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

/**
 * 研修流程-任务与记录-研修任务
 */
public class StudyMoreReviewFragment extends BaseFragment<IBasePresenter, LayoutVpWithButtonBinding> {

    /**
     * clazzId is stored under the key "category" and later passed to StudyEvaluateActivity.
     */
    public static StudyMoreReviewFragment getInstance(String id, String clazzId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("category", clazzId);
        StudyMoreReviewFragment fragment = new StudyMoreReviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    private String id;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null)
            return;
        id = arguments.getString("id");
        String category = arguments.getString("category");
        // A limit equal to the tab count keeps both pages alive once created, so switching tabs
        // does not rebuild them.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        // Each tab gets a minimum width of screen width divided by tab count, e.g. 1080 px / 2 =
        // 540 px.
        for (String tab1 : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab()
                    .setCustomView(R.layout.tab_custom_3388ff_f6f5f9_circle);
            View mView = tab.getCustomView();
            if (mView != null) {
                mView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                TextView textView = mView.findViewById(R.id.tab);
                textView.setText(tab1);
            }
            mBinding.tabLayout.addTab(tab);
        }
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));

        mBinding.button.setOnClickListener(view -> {
            StudyEvaluateActivity.startActivity(requireContext(), id, category);
        });
    }

    /**
     * Order matters: position 0 becomes type 1 and position 1 becomes type 2 in the page
     * fragments.
     */
    private final String[] tabs = new String[]{
            "课程作业", "研修作业"
    };

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Types start at 1, so position 0 maps to type 1.
            return StudyMoreReviewDataFragment.getInstance(id, position + 1);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new OnSimplePageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // A tab without a custom view throws here; the exception is caught and logged and the
            // loop stops.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab).setSelected(false);
                }
                mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab).setSelected(true);
                // Selecting the tab fires mOnTabChange, whose setCurrentItem targets the page
                // already shown; ViewPager does not report a page change for that, so the two
                // listeners do not loop.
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
                // Scrolls the pager with animation to the tapped tab's page.
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
