/*
 * Shows the submissions for one lesson id across four tabs, each a list fragment that is created
 * on demand and filtered by a status code from 0 to 3. The launch intent carries the id, two flags
 * and a serializable LessonMainer, and its "state" extra hides the submit button. Tab clicks and
 * page swipes each reset the checked look of every custom tab view and move the other control, so
 * the two stay in step. The presenter's count result fills the tab titles and can hide the button.
 * When a child returns RESULT_OK for request 100, the activity marks its own intent with
 * "refresh", reloads the counts and refreshes every list fragment. That mark makes back navigation
 * report RESULT_OK to this screen's caller.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.LessonPersonalPrepareActivity;
import cn.selritor.note.databinding.ActivityLessonGroupProcessDetailSingleBinding;
import cn.selritor.note.presenter.LessonNodePresenter;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.view.LessonCaseView;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.MenuLessonGroupSingleOperatePop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;

public class LessonGroupProcessDetailSingleActivity extends BaseActivity<LessonNodePresenter, ActivityLessonGroupProcessDetailSingleBinding> implements LessonCaseView {

    private String id;
    private boolean isMainer;
    private boolean haveTogether;
    private LessonMainer data;
    /**
     * Parallel arrays: tab i shows label tabs[i] and loads status tabsType[i]. Its count is looked
     * up under String.valueOf(tabsType[i]), so the third tab reads key "2".
     */
    private final String[] tabs = new String[]{"全部", "已提交", "补交", "未提交"};
    private final int[] tabsType = new int[]{0, 1, 2, 3};

    /**
     * Packs isEnd as "state", isMainer as "boolean" and haveTogether as "boolean2", and starts for
     * request code 100. The caller gets RESULT_OK only if something set the "refresh" extra while
     * this screen was open.
     */
    public static void startActivity(Activity mContext, boolean isEnd, boolean isMainer, String id, boolean haveTogether, LessonMainer data) {
        mContext.startActivityForResult(new Intent(mContext, LessonGroupProcessDetailSingleActivity.class).putExtra("state", isEnd)
                .putExtra("boolean", isMainer).putExtra("boolean2", haveTogether).putExtra("id", id).putExtra("data", data), 100);
    }

    @Override
    protected LessonNodePresenter createPresenter() {
        return new LessonNodePresenter(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::onBackPressed);
    }

    @Override
    public void onBackPressed() {
        // "refresh" is set by onActivityResult or by a fragment after a delete. Without it the
        // caller gets no RESULT_OK and does not reload.
        if (getIntent().getBooleanExtra("refresh", false))
            setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        isMainer = getIntent().getBooleanExtra("boolean", false);
        haveTogether = getIntent().getBooleanExtra("boolean2", false);
        data = (LessonMainer) getIntent().getSerializableExtra("data");

        // First pass at button visibility from "state" alone. singleCaseListNum decides again once
        // the counts arrive.
        mBinding.submit.setVisibility(getIntent().getBooleanExtra("state", false) ? View.GONE : View.VISIBLE);

        // A limit equal to the tab count keeps every created page alive while swiping, so
        // onActivityResult can still reach all of them through getFragments.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // Both listeners are attached before the tabs are added. Adding the first tab to the empty
        // layout selects it, which fires mOnTabChange for tab 0.
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String s : tabs) {
            final TabLayout.Tab tab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            final View customView = tab.getCustomView();
            if (null != customView) {
                // A quarter of the screen width per tab, so the four tabs together span the
                // screen.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 4);
                final CheckableTextView tabTv = customView.findViewById(R.id.tab);
                tabTv.setText(s);
            }
            mBinding.tabLayout.addTab(tab);
        }
        // Tab 0 is already selected by the first addTab, so this call reaches onTabReselected,
        // which does nothing.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        // The popup offers three actions. Each opens the prepare screen with its own argument
        // triple: (-1, 5, 1), (1, 5, 2) or (3, 5, 3). Each does nothing when data is null.
        mBinding.submit.setOnClickListener(v -> new XPopup.Builder(this)
                .isViewMode(true).asCustom(new MenuLessonGroupSingleOperatePop(this, haveTogether, new MenuLessonGroupSingleOperatePop.OnOperateListener() {
                    @Override
                    public void original() {
                        if (null == data) return;
                        LessonGroupProcessDetailPrepareActivity.startActivity(LessonGroupProcessDetailSingleActivity.this, id, -1, 5, 1, data);
                    }

                    @Override
                    public void initCase() {
                        if (null == data) return;
                        LessonGroupProcessDetailPrepareActivity.startActivity(LessonGroupProcessDetailSingleActivity.this, id, 1, 5, 2, data);
                    }

                    @Override
                    public void togetherCase() {
                        if (null == data) return;
                        LessonGroupProcessDetailPrepareActivity.startActivity(LessonGroupProcessDetailSingleActivity.this, id, 3, 5, 3, data);
                    }
                })).show());
        // Results arrive in singleCaseListNum, and failures arrive in error.
        mPresenter.getSingleCaseListNum(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results that are not OK, are ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            getIntent().putExtra("refresh", true);
            mPresenter.getSingleCaseListNum(id);
            final List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                // The manager's list can also hold fragments of other types, so only the list
                // fragments are refreshed.
                if (f instanceof LessonGroupProcessDetailSingleFragment)
                    ((LessonGroupProcessDetailSingleFragment) f).autoRefresh();
            }
        }
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The catch absorbs a null tab or custom view, for example before the tabs exist.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    final CheckableTextView tabTv = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    tabTv.setChecked(false);
                }
                final CheckableTextView checkTv = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                checkTv.setChecked(true);
                // Selecting the tab makes mOnTabChange call setCurrentItem for the page the pager
                // is already on.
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
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    final CheckableTextView tabTv = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    tabTv.setChecked(false);
                }
                final CheckableTextView checkTv = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                checkTv.setChecked(true);
                // The smooth scroll fires onPageSelected, which selects this same tab again and
                // lands in the empty onTabReselected, so the exchange stops there.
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
    public void error(String s) {
        hideLoading();
        ToastUtil.showToast(s);
    }

    @Override
    public void singleCaseListNum(HashMap<String, String> data) {
        // The map holds counts under the keys "0" to "3", plus an "isCasesButton" flag. For
        // example, {"1": "5"} makes the second tab read its label followed by "(5)". A missing key
        // appends "(null)".
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);
            if (null != tabAt) {
                final View customView = tabAt.getCustomView();
                if (null != customView) {
                    final String num = data.get(String.valueOf(tabsType[i]));
                    ((CheckableTextView) customView.findViewById(R.id.tab)).setText(tabs[i] + "(" + num + ")");
                }
            }
        }
        // The button is hidden when the screen was opened as ended, or when "isCasesButton" is
        // exactly "false". A missing flag leaves the button visible.
        mBinding.submit.setVisibility(getIntent().getBooleanExtra("state", false) || TextUtils.equals(data.get("isCasesButton"), "false") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void copyCaseSuccess(String casesId, int status) {
        hideLoading();
        // Opens the personal prepare screen for the case id that was just returned.
        LessonPersonalPrepareActivity.startActivityInit(this, 0, true, id, casesId, true, false);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each page gets the same id and data, and uses tabsType[position] as its status filter.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager vp) {
            super(fm, vp);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            return LessonGroupProcessDetailSingleFragment.getInstance(id, tabsType[position], data);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }
}
