/*
 * Shows a teacher's dashboard as five swipeable pages. Each page is a fragment built from the
 * teacher id and the filter config that come in the launching intent. A TabLayout and a ViewPager
 * are kept in step by two listeners: picking a tab moves the pager, and a page change checks the
 * matching tab and switches which header counters are visible. The filter view above the pages
 * replaces the stored config and broadcasts it on the EventBus, and each fragment receives the
 * config that is current when it is created.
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
import cn.selritor.note.databinding.ActivityTeacherPageBinding;
import cn.selritor.note.global.GlobalNoteBook;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.SpannableBuilder;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class TeacherPageActivity extends BaseActivity<IBasePresenter, ActivityTeacherPageBinding> {

    /**
     * Order matters: each position here must match the fragment that lazyGetItem returns for that
     * position and the header panel that onPageSelected shows for it.
     */
    private final String[] tabs = {"个人备课", "集体备课", "在线课程", "听评课", "薄弱项"};
    /**
     * The filter in force. It starts from the intent extra and is replaced whenever the filter
     * view reports a change, so fragments created later get the newest one.
     */
    private LayoutDataPanelFilter.FilterConfig config;

    /**
     * Entry point. The config goes in as a Serializable extra and initData reads it back under the
     * same key.
     */
    public static void startActivity(Context mContext, String id, String title, LayoutDataPanelFilter.FilterConfig config) {
        mContext.startActivity(new Intent(mContext, TeacherPageActivity.class)
                .putExtra("id", id)
                .putExtra("title", title)
                .putExtra("config", config));
    }

    /**
     * The header counters are public so code holding this activity can fill them. Each renders a
     * label followed by the given value through SpannableBuilder.
     */
    public void setPersonalPrepareNumber(String number) {
        mBinding.personalPrepareNumber.setText(new SpannableBuilder().valueCount("备课节数：", number));
    }

    public void setGroupPrepareNumber(String number, String rate) {
        mBinding.groupPrepareNumber.setText(new SpannableBuilder().valueCount("备课节数：", number));
        mBinding.groupSingleCaseRate.setText(new SpannableBuilder().valueCount("个案提交率：", rate));
    }

    public void setOnlineLessonNumber(String number) {
        mBinding.onlineLessonNumber.setText(new SpannableBuilder().valueCount("上传在线课程：", number));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        config = (LayoutDataPanelFilter.FilterConfig) getIntent().getSerializableExtra("config");

        mBinding.layoutTitle.setTitle(getIntent().getStringExtra("title"));
        // A limit equal to the tab count keeps every created page alive, so switching back does
        // not rebuild a fragment or lose its loaded data.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String name : tabs) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = tab.getCustomView();
            if (customView != null) {
                // Each tab is at least the screen width divided by 4.5. For example, a 1080 px
                // wide screen gives 240 px, so roughly four and a half tabs fit across.
                customView.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels / 4.5f));
                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(name);
            }
            mBinding.tabLayout.addTab(tab);
        }

        // The remembered start tab is reset to the first tab when it is out of range.
        int i = GlobalNoteBook.TEACHER_PAGE_TAB;
        if (i >= tabs.length) {
            i = 0;
        }
        final int finalI = i;
        // Deferred until the TabLayout runs its queued work. onPageSelected is called directly
        // because selecting a tab that is already selected (tab 0 after the first addTab) fires
        // onTabReselected instead, which would leave the checked state and header panels unset.
        mBinding.tabLayout.post(() -> {
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(finalI));
            mOnPageChangeListener.onPageSelected(finalI);
        });

        // The lambda parameter shadows the field, hence this.config.
        mBinding.filterView.setConfig(false, false, config, config -> {
            this.config = config;
            EventBus.getDefault().post(new Events.DataPanelFilterConfig(config));
        });
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            try {
                // Clears the check on every tab before checking the new one, so only one tab shows
                // as checked.
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // Syncs the TabLayout when the page was changed by swiping. This fires
                // onTabSelected, whose setCurrentItem targets the page already showing, so the two
                // listeners do not loop.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));

                // Positions 0 to 2 show the category menu and exactly one of their own counters.
                // Any later position only hides the category menu and leaves the counters as they
                // were.
                if (position == 0) {
                    mBinding.categoryMenu.setVisibility(View.VISIBLE);
                    mBinding.personalPrepareNumber.setVisibility(View.VISIBLE);
                    mBinding.groupView.setVisibility(View.GONE);
                    mBinding.onlineLessonNumber.setVisibility(View.GONE);
                } else if (position == 1) {
                    mBinding.categoryMenu.setVisibility(View.VISIBLE);
                    mBinding.personalPrepareNumber.setVisibility(View.GONE);
                    mBinding.groupView.setVisibility(View.VISIBLE);
                    mBinding.onlineLessonNumber.setVisibility(View.GONE);
                } else if (position == 2) {
                    mBinding.categoryMenu.setVisibility(View.VISIBLE);
                    mBinding.personalPrepareNumber.setVisibility(View.GONE);
                    mBinding.groupView.setVisibility(View.GONE);
                    mBinding.onlineLessonNumber.setVisibility(View.VISIBLE);
                } else {
                    mBinding.categoryMenu.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure, such as a tab lacking its custom view, is printed and the rest of
                // the switch is skipped.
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
                // Smooth-scrolls the pager. When it lands on a different page, onPageSelected runs
                // and updates the header panels.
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

    @Override
    public void setListener() {
        super.setListener();

        // Clicking the title bar closes the screen.
        mBinding.layoutTitle.setOnClickListener(() -> finish());
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Builds pages on demand through lazyGetItem, reading the id extra and the current config at
     * the moment each page is first created.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            String id = getIntent().getStringExtra("id");
            if (position == 0) {
                return DashboardPrepareFragment.getInstance(id, config);
            } else if (position == 1) {
                return DashboardGroupFragment.getInstance(id, config);
            } else if (position == 2) {
                return DashboardOnlineFragment.getInstance(id, config);
            } else if (position == 3) {
                return DashboardRecordFragment.getInstance(id, config);
            } else {
                // Position 4, and any position beyond it, falls through to the weakness page.
                return DashboardTeacherWeaknessFragment.getInstance(id, config);
            }
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }
}
