/*
 * Shows lesson groups in three tabs, one per status code from tabType; each page is a
 * LessonGroupFragment built from the current scope mType and its tab's status. The scope menu, the
 * side filter panel and the debounced search box all change the shared query fields: mType,
 * keyword and the filter ids and dates. After each change, getListNum re-fetches the per-status
 * counts shown in the tab labels, and refresh() or an adapter rebuild reloads the pages. Two
 * listeners keep the tabs and the pager in sync and toggle the checked state of each tab's text
 * view. The search box posts to MHandler, so handler must exist before any text change.
 */
package cn.selritor.note.activity.lesson.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BaseMapBean;
import cn.selritor.note.databinding.ActivityLessonGroupBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.MenuLessonGroupFilterPop;
import cn.selritor.note.widget.pop.MenuLessonGroupTypeAttachPop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.lang.ref.WeakReference;

public class LessonGroupActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupBinding> {

    public static final int TYPE_GROUP_AREA = 1;
    public static final int TYPE_GROUP_MINE = 3;
    public static final int TYPE_GROUP_OUTER = 2;
    public static final int TYPE_GROUP_SCHOOL = 0;

    /**
     * 0-校内 1-区域 3-我的备课组
     */
    private int mType = TYPE_GROUP_MINE;
    /**
     * Position i of tabs pairs with tabType[i], the status code passed to the fragments and used
     * as the key in the count map, so tab 0 shows status 1.
     */
    private final String[] tabs = new String[]{"进行中", "未开始", "已结束"};
    private final int[] tabType = new int[]{1, 0, 2};
    private TabPagerAdapter pagerAdapter;

    /**
     * The current query, read by getListNum and the search handler; null means not filtered. A
     * filter choice clears keyword, and a search or scope change calls reset(), so search and
     * filters never stay active together.
     */
    public String keyword, schoolId, gradeId, subjectId, startDate, endDate;
    /**
     * Set by the isShowArea request; while false, the scope menu offers only the mine and school
     * entries.
     */
    private boolean isShowArea;

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, LessonGroupActivity.class);
        mContext.startActivity(intent);
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Runs on swipes: unchecks every tab's text, checks the one at position, then selects
            // that tab so the TabLayout follows. That selection re-enters onTabSelected, whose
            // setCurrentItem targets the page already shown. A tab without the custom view throws,
            // and the exception is only logged.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);
                    View customView = tabAt.getCustomView();
                    CheckableTextView f = customView.findViewById(R.id.tab);
                    f.setChecked(false);
                }
                TabLayout.Tab tab = mBinding.tabLayout.getTabAt(position);
                CheckableTextView f = tab.getCustomView().findViewById(R.id.tab);
                f.setChecked(true);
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
            // Same checked-state update as onPageSelected, then moves the pager with smooth
            // scrolling, so tapping a tab and swiping end in the same state.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);
                    View customView = tabAt.getCustomView();
                    CheckableTextView f = customView.findViewById(R.id.tab);
                    f.setChecked(false);
                }
                TabLayout.Tab currTab = mBinding.tabLayout.getTabAt(tab.getPosition());
                CheckableTextView f = currTab.getCustomView().findViewById(R.id.tab);
                f.setChecked(true);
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
    protected void initData(Bundle savedInstanceState) {
        // Counts are fetched first; getListNum does not use handler, which is created next and
        // must exist before the search watcher is attached.
        getListNum();
        handler = new MHandler(this);
        // tab & viewpager
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);

        for (String tab : tabs) {
            // Each tab uses a custom layout whose R.id.tab view is a CheckableTextView; both
            // listeners and getListNum look that view up.
            TabLayout.Tab customTab = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = customTab.getCustomView();
            if (customView != null) {
                // Each tab is at least a third of the screen width, matching the three tabs.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / 3);
                CheckableTextView f = customView.findViewById(R.id.tab);
                f.setText(tab);
            }
            mBinding.tabLayout.addTab(customTab);
        }

        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));

        // The scope menu lists mine and school, plus area only when isShowArea is true; picking
        // the entry already shown does nothing.
        mBinding.type.setOnClickListener(v -> {
            new XPopup.Builder(LessonGroupActivity.this)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .offsetX(getResources().getDimensionPixelSize(R.dimen.sw_m_10dp))
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .atView(mBinding.type)
                    .asCustom(new MenuLessonGroupTypeAttachPop(LessonGroupActivity.this, mBinding.type.getText().toString(),
                            Stream.concat(
                                    Stream.of(getString(R.string.lesson_group_mine), getString(R.string.lesson_group_school)),
                                    (isShowArea ? Stream.of(getString(R.string.lesson_group_area)) : Stream.empty())).collect(Collectors.toList())).setListener((index, data) -> {
                        if (TextUtils.equals(data, mBinding.type.getText())) {
                            return;
                        }
                        // The filter button is hidden but keeps its space for the mine scope.
                        mBinding.filter.setVisibility(TextUtils.equals(data, getString(R.string.lesson_group_mine)) ? View.INVISIBLE : View.VISIBLE);
                        // Maps the label to a scope: school gives 0, area gives 1, anything else
                        // 3. This must happen before the adapter is rebuilt below, because
                        // lazyGetItem reads mType.
                        mType = TextUtils.equals(data, getString(R.string.lesson_group_school)) ? TYPE_GROUP_SCHOOL : TextUtils.equals(data, getString(R.string.lesson_group_area)) ? TYPE_GROUP_AREA : TYPE_GROUP_MINE;
                        mBinding.type.setText(data);
                        keyword = null;
                        mBinding.search.setText(null);
                        // Clearing the search text fires the watcher, which queues a search 1000
                        // ms out; removing all handler messages 500 ms later cancels that queued
                        // search, so only this reload runs.
                        new android.os.Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
                        reset();
                        getListNum();
                        // 刷新
                        FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
                        // All fragments are removed synchronously and the adapter is replaced, so
                        // each page is created again through lazyGetItem with the new mType;
                        // refresh() alone would keep fragments built for the old scope.
                        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                            mTransaction.remove(fragment);
                        }
                        mTransaction.commitNowAllowingStateLoss();
                        mBinding.viewPager.setAdapter(null);
                        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
                        mBinding.viewPager.setAdapter(pagerAdapter);
                        // Returns to the first tab after the rebuild.
                        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
                    })).show();
        });


        mBinding.filter.setOnClickListener(v -> {
            new XPopup.Builder(LessonGroupActivity.this)
                    .isViewMode(true)
                    .popupPosition(PopupPosition.Right)
                    .asCustom(new MenuLessonGroupFilterPop(this, !TextUtils.equals(mBinding.type.getText(), getString(R.string.lesson_group_school)) ? 1 : 0).setCallback((tag, title, code, schoolId, gradeId, subjectId, startDate, endDate) -> {
                        this.schoolId = schoolId;
                        this.gradeId = gradeId;
                        this.subjectId = subjectId;
                        this.startDate = startDate;
                        this.endDate = endDate;
                        keyword = null;
                        mBinding.search.setText(null);
                        // Cancels the search queued by clearing the text, as in the scope handler.
                        new android.os.Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
                        getListNum();
                        refresh();
                    }))
                    .show();
        });

        mBinding.search.addTextChangedListener(watcher);
        mBinding.create.setOnClickListener(v -> LessonGroupCreateActivity.startActivity(this, null));

        // Asynchronous: isShowArea stays false until this succeeds, and a failure leaves it false.
        isShowArea();
    }

    /**
     * Asks the server whether the area entry should be offered; the answer only affects the next
     * opening of the scope menu.
     */
    private void isShowArea() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_RELATE_AREA)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(new IResponse<BaseBooleanBean>() {
                    @Override
                    public void onSuccess(BaseBooleanBean data) {
                        isShowArea = data.isData();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                })
                .request();
    }

    /**
     * Requests per-status counts for the current query, sending mType as scope and keyword as
     * title; filter fields that are null are handed to addParams as they are.
     */
    private void getListNum() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_GROUP_LIST_NUM)
                .setMethod(RequestMethod.GET)
                .addParams("title", keyword)
                .addParams("scope", mType)
                .addParams("schoolId", schoolId)
                .addParams("gradeId", gradeId)
                .addParams("subjectId", subjectId)
                .addParams("startTime", startDate)
                .addParams("endTime", endDate)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseMapBean.class)
                .setOnResponse(new IResponse<BaseMapBean>() {
                    @Override
                    public void onSuccess(BaseMapBean data) {
                        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                            TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(i);
                            if (tabAt != null) {
                                View customView = tabAt.getCustomView();
                                if (customView != null) {
                                    // Counts are keyed by status code, not by tab position: tab 0
                                    // reads key "1", tab 1 reads "0" and tab 2 reads "2". The
                                    // label is rebuilt from the base name each time, so repeated
                                    // calls never stack numbers.
                                    String num = data.getData().get(String.valueOf(tabType[i]));
                                    CheckableTextView f = customView.findViewById(R.id.tab);
                                    f.setText(tabs[i] + "(" + num + ")");
                                }
                            }
                        }
                    }

                    // On failure the labels keep their previous text.
                    @Override
                    public void onFailure(String code, String errorMsg) {
                    }
                })
                .request();
    }

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Debounce: each edit cancels any queued message and queues a new one, so the search
            // runs 1000 ms after the last keystroke; typing three letters within a second gives
            // one search.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Holds the activity weakly so a queued message does not keep a closed activity alive;
     * messages that arrive after it is gone or finishing are dropped.
     */
    private static class MHandler extends android.os.Handler {
        WeakReference<LessonGroupActivity> mActivity;

        private MHandler(LessonGroupActivity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LessonGroupActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    activity.hideKeyboard();
                    // Message 0 is the search: the typed text becomes keyword, the filters are
                    // cleared, and counts and pages reload using the existing fragments.
                    activity.keyword = activity.mBinding.search.getText().toString();
                    activity.reset();
                    activity.getListNum();
                    activity.refresh();
                    break;
            }
        }
    }

    private MHandler handler;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.layoutTitle.setOnClickListener(this::finish);
    }


    /**
     * Pages are created on demand through lazyGetItem. Each fragment receives mType once, at
     * creation, so a new adapter is needed whenever the scope changes.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            return LessonGroupFragment.getInstance(mType, tabType[position]);
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    /**
     * Clears only the filter-panel fields; keyword and mType are left to the callers.
     */
    private void reset() {
        schoolId = null;
        gradeId = null;
        subjectId = null;
        startDate = null;
        endDate = null;
    }

    /**
     * Reloads every LessonGroupFragment in place, whether it was added directly to this activity
     * or sits one level down inside another fragment; null entries are skipped.
     */
    private void refresh() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment == null) {
                continue;
            }
            if (fragment instanceof LessonGroupFragment) {
                ((LessonGroupFragment) fragment).refresh();
            } else {
                for (Fragment nested : fragment.getChildFragmentManager().getFragments()) {
                    if (!(nested instanceof LessonGroupFragment)) {
                        continue;
                    }
                    ((LessonGroupFragment) nested).refresh();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK triggers a reload, and only while the mine scope is
        // shown; other scopes keep their current list.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (!TextUtils.equals(mBinding.type.getText(), getString(R.string.lesson_group_mine))) {
                return;
            }
            keyword = null;
            mBinding.search.setText(null);
            new android.os.Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
            reset();
            getListNum();
            refresh();
        }
    }
}
