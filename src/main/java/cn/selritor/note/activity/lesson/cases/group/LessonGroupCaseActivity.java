/*
 * Shows a three-tab pager of teaching-research group cases (ongoing, not started, ended) and lets
 * the user switch the case scope, filter, search by keyword and create a case. The scope menu
 * rebuilds every page for the new scope, while filter, search and case creation keep the pages and
 * ask each case fragment to refresh. The activity's public keyword, school, grade, subject and
 * date fields hold the current query and are cleared or replaced before each refresh. Search input
 * is debounced through a weak-reference handler, so a query runs only after typing pauses for a
 * second.
 */
package cn.selritor.note.activity.lesson.cases.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.cases.LessonCase;
import cn.selritor.note.activity.lesson.group.LessonGroupCreateSimpleActivity;
import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.databinding.ActivityLessonGroupCaseBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.pop.GroupCaseCreatePop;
import cn.selritor.note.widget.pop.MenuLessonGroupFilterPop;
import cn.selritor.note.widget.pop.MenuLessonGroupTypeAttachPop;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.lang.ref.WeakReference;

public class LessonGroupCaseActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCaseBinding> {
    private MHandler handler;
    /**
     * Scope code handed to each new fragment: 3 for the user's own cases (the default), 0 for
     * school and 1 for area, as set in the scope menu listener.
     */
    private int mType = 3;
    /**
     * Stays false until the area-switch request succeeds, so the area scope cannot be offered
     * before the server answers.
     */
    private boolean isShowArea;
    private final String[] tabs = new String[]{"进行中", "未开始", "已结束"};
    /**
     * Maps a pager position to a phase code, so position 0 ("进行中") asks fragments for phase 2.
     */
    private final int[] tabType = new int[]{2, 1, 3}; // 阶段类型：1未开始 2.进行中 3.已结束
    /**
     * Filled lazily by the pager adapter as each page is first built; a slot stays null until its
     * page exists.
     */
    private final LessonGroupCaseFragment[] fragments = new LessonGroupCaseFragment[]{null, null, null};
    /**
     * Query fields read back from outside this class; null means no condition for that field.
     */
    public String keyword;
    public String schoolId;
    public String gradeId;
    public String subjectId;
    public String startDate;
    public String endDate;

    //region Entry
    public static void startActivity(Context mContext) {
        // Starts this screen without extras, so every setting begins at its default.
        mContext.startActivity(new Intent(mContext, LessonGroupCaseActivity.class));
    }
    //endregion

    //region 初始化
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        handler = new MHandler(this);
        // Keeping all three pages alive means a refresh reaches every tab, not just the visible
        // one.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(tabPagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);

        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String tab : tabs) {
            TabLayout.Tab tabObject = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = tabObject.getCustomView();
            if (null != customView) {
                // Each tab takes an equal share of the screen width, for example 360 px wide over
                // 3 tabs gives 120 px each.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                ((CheckableTextView) customView.findViewById(R.id.tab)).setText(tab);
            }
            mBinding.tabLayout.addTab(tabObject);
        }
        // Selecting the first tab goes through the tab listener, which marks its custom view
        // checked and moves the pager to page 0.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));

        // 切换菜单
        mBinding.type.setOnClickListener(view -> new XPopup.Builder(this)
                .isViewMode(true)
                .hasShadowBg(false)
                .offsetX(getResources().getDimensionPixelSize(R.dimen.sw_m_10dp))
                .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                .atView(mBinding.type)
                .asCustom(new MenuLessonGroupTypeAttachPop(this,
                        mBinding.type.getText().toString(),
                        Stream.concat(Stream.of(
                                getString(R.string.lesson_group_case_mine),
                                getString(R.string.lesson_group_case_school)),
                                isShowArea ? Stream.of(
                                        getString(R.string.lesson_group_case_area)
                                ) : Stream.empty()
                        ).collect(Collectors.toList())
                ).setListener((index, value) -> {
                    // Picking the scope that is already shown does nothing, so the pages are not
                    // rebuilt.
                    if (TextUtils.equals(value, mBinding.type.getText())) {
                        return;
                    }
                    mBinding.type.setText(value);
                    mBinding.search.setText(null);
                    // Clearing the search box fires the text watcher, which queues a search 1000
                    // ms later; removing the handler's messages at 500 ms cancels that queued
                    // search.
                    new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
                    // Turns the chosen label back into a scope code: school gives 0, area gives 1
                    // and anything else, including "mine", gives 3.
                    mType = TextUtils.equals(mBinding.type.getText(), getString(R.string.lesson_group_case_school)) ? 0
                            : TextUtils.equals(mBinding.type.getText(), getString(R.string.lesson_group_case_area)) ? 1 : 3;
                    // Filtering applies only to the school and area scopes, so the button is
                    // hidden but keeps its space for the user's own cases.
                    mBinding.filter.setVisibility(mType == 3 ? View.INVISIBLE : View.VISIBLE);
                    reset();
                    // Every fragment is removed so the rebuilt adapter creates fresh fragments
                    // with the new scope code.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        transaction.remove(fragment);
                        transaction.commitNowAllowingStateLoss();
                    }
                    // Detaching the adapter first makes the pager drop its old pages before the
                    // new adapter builds them again from position 0.
                    mBinding.viewPager.setAdapter(null);
                    mBinding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager));
                    mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
                }))
                .show());

        // 过滤菜单
        mBinding.filter.setOnClickListener(view ->
                new XPopup.Builder(this)
                .isViewMode(true)
                .popupPosition(PopupPosition.Right)
                .asCustom(new MenuLessonGroupFilterPop(this,
                        !TextUtils.equals(mBinding.type.getText(), getString(R.string.lesson_group_case_school)) ? 1 : 0
                ).setCallback((typeName, typeCode, typeValue, schoolId, gradeId, subjectId, startDate, endDate) -> {
                    // Acts only when at least one page fragment has been created; the filter
                    // values are copied and a refresh runs once for each such fragment.
                    for (LessonGroupCaseFragment fragment : fragments) {
                        if (null == fragment) {
                            continue;
                        }
                        this.schoolId = schoolId;
                        this.gradeId = gradeId;
                        this.subjectId = subjectId;
                        this.startDate = startDate;
                        this.endDate = endDate;
                        // A filter replaces any keyword: the field is nulled and the box cleared,
                        // and the delayed removal below cancels the search this clearing would
                        // queue.
                        mBinding.search.setText(keyword = null);
                        new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
                        refresh();
                    }
                })).show());

        // 搜索框
        mBinding.search.addTextChangedListener(watcher);

        // 创建教研案例
        mBinding.create.setOnClickListener(v -> LessonGroupCaseCreateActivity.startActivity(this, null));

        isShowArea();
    }

    // 教研小组与大区相关配置开关
    private void isShowArea() {
        // Asks the app API whether the area scope is enabled; on failure the flag stays false and
        // only the mine and school scopes are offered.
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
                    public void onFailure(@Nullable String code, @Nullable String errorMsg) {

                    }
                }).request();
    }

    /**
     * Clears the filter fields but leaves the keyword, so callers clear the keyword separately
     * when needed.
     */
    private void reset() {
        this.schoolId = null;
        this.gradeId = null;
        this.subjectId = null;
        this.startDate = null;
        this.endDate = null;
    }

    /**
     * Reaches case fragments whether they sit directly in this activity's fragment manager or one
     * level down in another fragment's child manager.
     */
    private void refresh() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (null == fragment) {
                continue;
            } else if (fragment instanceof LessonGroupCaseFragment) {
                ((LessonGroupCaseFragment) fragment).refresh();
            } else {
                for (Fragment owner : fragment.getChildFragmentManager().getFragments()) {
                    if (owner instanceof LessonGroupCaseFragment) {
                        ((LessonGroupCaseFragment) owner).refresh();
                    }
                }
            }
        }
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Builds the page with the current scope and that position's phase, and records it in
            // the fragments array that the filter callback checks.
            fragments[position] = LessonGroupCaseFragment.getInstance(mType, tabType[position]);
            return fragments[position];
        }

        @Override
        public int getCount() {
            return tabs.length;
        }
    }

    private static class MHandler extends Handler {

        WeakReference<LessonGroupCaseActivity> mActivity;

        /**
         * Holding the activity weakly lets the activity be collected while a delayed message is
         * still queued.
         */
        private MHandler(LessonGroupCaseActivity context) {
            this.mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            LessonGroupCaseActivity activity = mActivity.get();
            if (null != activity) {
                // A message that arrives after the screen begins finishing is ignored.
                if (!activity.isFinishing()) {
                    // 更新界面
                    switch (msg.what) {
                        // What 0 means is the debounced search: it takes the current box text as
                        // the keyword, clears the filters, then refreshes every case fragment.
                        case 0: {
                            activity.hideKeyboard();
                            activity.keyword = activity.mBinding.search.getText().toString();
                            activity.reset();
                            activity.refresh();
                            break;
                        }
                    }
                }
            }
        }
    }
    //endregion

    //region 创建案例
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 100 with RESULT_OK; a returned LessonCase triggers a popup
        // whose callback opens simple group creation with that case's id, title and time range.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (null != data && null != data.getSerializableExtra("data")) {
                LessonCase lessonCase = (LessonCase) data.getSerializableExtra("data");
                if (null != lessonCase) {
                    // 创建成功初始
                    new XPopup.Builder(this).isViewMode(true).asCustom(new GroupCaseCreatePop(this, lessonCase.getTitle()).setCallback(() -> LessonGroupCreateSimpleActivity.startActivity(this, lessonCase.getId(), lessonCase.getTitle(), lessonCase.getStartTime(), lessonCase.getEndTime()))).show();
                }
            }
            // After any successful creation, the keyword, its pending search and the filters are
            // cleared so the new case shows in an unfiltered list.
            mBinding.search.setText(this.keyword = null);
            new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
            reset();
            refresh();
        }
    }
    //endregion

    //region 监听器
    @Override
    public void setListener() {
        super.setListener();
        // Tapping the title bar closes the screen.
        mBinding.layoutTitle.setOnClickListener(v -> finish());
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // A swipe selects the matching tab; the tab listener then sets the pager to the
                // page it is already on, so the two listeners agree.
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
                    ((CheckableTextView) mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab)).setChecked(false);
                }
                ((CheckableTextView) mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab)).setChecked(true);
                // A tap on a tab moves the pager with animation, and each listener re-marks the
                // checked state so only one tab view is checked.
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

    //搜索框
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit cancels the pending search and schedules a new one, so a query runs only
            // after one second without further changes.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };
    //endregion

    //region 基类

    @Override
    protected IBasePresenter createPresenter() {
        // The screen sends its requests directly and has no presenter.
        return null;
    }
    //endregion
}
