/*
 * A screen that lists lesson-group cases in three status tabs, with a scope menu (mine, school,
 * area, outer), a filter drawer, a search box and a create button. The pager adapter builds one
 * LessonGroupCaseFragment per tab on demand and stores it in fragments, which every other handler
 * walks to push filters, clear keywords or request reloads. The TabLayout and ViewPager listeners
 * drive each other, so the checked tab text and the visible page stay in step. Search edits are
 * debounced through MHandler: each edit cancels pending messages and schedules a reload one second
 * later. Tab and scope changes clear the box and, half a second later, cancel the reload that the
 * clearing scheduled.
 */
package cn.selritor.note.activity.lesson.cases;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseCreateActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupCreateSimpleActivity;
import cn.selritor.note.databinding.ActivityLessonGroupCaseBinding;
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

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class LessonGroupCaseActivity extends BaseActivity<IBasePresenter, ActivityLessonGroupCaseBinding> {

    public static final int TYPE_GROUP_SCHOOL = 0;
    public static final int TYPE_GROUP_AREA = 1;
    public static final int TYPE_GROUP_OUTER = 2;

    public static final int TYPE_GROUP_MINE = 3;

    /**
     * Passed to each fragment the adapter builds; it also decides whether the filter button shows.
     */
    private int mType = TYPE_GROUP_MINE;
    private MHandler handler;
    /**
     * Parallel to tabType: position 0 shows "进行中" and asks for status 2, position 1 for 1,
     * position 2 for 3, matching the status codes of LessonGroupCase.
     */
    private final String[] tabs = {"进行中", "未开始", "已结束"};
    private final int[] tabType = {2, 1, 3};
    /**
     * A slot stays null until its page is built by lazyGetItem, so every loop over this array
     * skips nulls.
     */
    private final LessonGroupCaseFragment[] fragments = {null, null, null};


    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LessonGroupCaseActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created first because the text watcher and the tab listeners post to it.
        handler = new MHandler(this);

        // A limit equal to the tab count keeps every built page alive, so the stored fragments
        // remain reachable while other tabs are shown.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String tab : tabs) {
            TabLayout.Tab tab1 = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_line);
            View customView = tab1.getCustomView();
            if (customView != null) {
                // Each tab gets at least a third of the screen width, spreading the three tabs
                // across it.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                CheckableTextView textView = customView.findViewById(R.id.tab);
                textView.setText(tab);
            }
            mBinding.tabLayout.addTab(tab1);
        }
        // Selecting tab 0 runs mOnTabChange, which checks its text and shows page 0.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        mBinding.type.setOnClickListener(view -> {
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .offsetX(getResources().getDimensionPixelSize(R.dimen.sw_m_10dp))
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                    .atView(mBinding.type)
                    .asCustom(new MenuLessonGroupTypeAttachPop(this, mBinding.type.getText().toString(),
                            Arrays.asList(getString(R.string.lesson_group_case_mine),
                                    getString(R.string.lesson_group_case_school),
                                    getString(R.string.lesson_group_case_area),
                                    getString(R.string.lesson_group_case_outer)))
                            .setListener((index, text) -> {
                                mBinding.type.setText(text);
                                // Clearing the box fires the watcher, which schedules a search
                                // reload one second out; the delayed removal at 500 ms cancels it
                                // before it fires.
                                mBinding.search.setText(null);
                                new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
                                // The scope comes from comparing the chosen text with the string
                                // resources; any text that is not mine, school or area falls
                                // through to outer.
                                mType = TextUtils.equals(mBinding.type.getText(), getString(R.string.lesson_group_case_mine)) ?
                                        TYPE_GROUP_MINE : TextUtils.equals(mBinding.type.getText(), getString(R.string.lesson_group_case_school)) ?
                                        TYPE_GROUP_SCHOOL : TextUtils.equals(mBinding.type.getText(), getString(R.string.lesson_group_case_area)) ?
                                        TYPE_GROUP_AREA : TYPE_GROUP_OUTER;
                                // INVISIBLE rather than GONE keeps the button's space in the
                                // layout when the filter is hidden for the mine scope.
                                mBinding.filter.setVisibility(mType == TYPE_GROUP_MINE ? View.INVISIBLE : View.VISIBLE);
                                // Rewrites the arguments of fragments that already exist with the
                                // new scope and each tab's status from tabType.
                                for (int i = 0; i < fragments.length; i++) {
                                    if (fragments[i] != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", mType);
                                        bundle.putInt("status", tabType[i]);
                                        fragments[i].setArguments(bundle);
                                    }
                                }
                                // A fresh adapter makes the pager rebuild its pages through
                                // lazyGetItem, which reads the new mType.
                                mBinding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager));
                                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
                            })).show();
        });
        // The filter is hidden for the mine scope, so only school, area or outer is passed; any
        // other label becomes outer.
        mBinding.filter.setOnClickListener(view -> {
            new XPopup.Builder(this)
                    .isViewMode(true)
                    .popupPosition(PopupPosition.Right)
                    .asCustom(new MenuLessonGroupFilterPop(this,
                            TextUtils.equals(mBinding.type.getText(), getString(R.string.lesson_group_case_school)) ?
                                    TYPE_GROUP_SCHOOL : TextUtils.equals(mBinding.type.getText(), getString(R.string.lesson_group_case_area)) ?
                                    TYPE_GROUP_AREA : TYPE_GROUP_OUTER)
                            .setCallback((provinceId, cityId, areaId, schoolId, gradeId, subjectId, startDate, endDate) -> {
                                // All eight filter values are copied into every built fragment,
                                // and each reloads with the current search text, so all tabs share
                                // one filter.
                                for (LessonGroupCaseFragment fragment : fragments) {
                                    if (fragment != null) {
                                        fragment.provinceId = provinceId;
                                        fragment.cityId = cityId;
                                        fragment.areaId = areaId;
                                        fragment.schoolId = schoolId;
                                        fragment.gradeId = gradeId;
                                        fragment.subjectId = subjectId;
                                        fragment.startDate = startDate;
                                        fragment.endDate = endDate;
                                        fragment.getData(mBinding.search.getText().toString());
                                    }
                                }
                            })).show();
        });
        mBinding.search.addTextChangedListener(watcher);
        mBinding.create.setOnClickListener(view -> {
            // Opens case creation with null as its second argument; its result returns to
            // onActivityResult below.
            LessonGroupCaseCreateActivity.startActivity(LessonGroupCaseActivity.this, null);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {//案例信息创建，弹窗确认是否创建集备
            // The extra is read and cast only after this null check, and the prompt appears only
            // when a case came back.
            if (data != null && data.getSerializableExtra("data") != null) {
                LessonGroupCase lessonGroupCase = (LessonGroupCase) data.getSerializableExtra("data");
                if (lessonGroupCase != null) {
                    new XPopup.Builder(LessonGroupCaseActivity.this)
                            .isViewMode(true)
                            .asCustom(new GroupCaseCreatePop(LessonGroupCaseActivity.this, lessonGroupCase.getTitle())
                                    .setCallback(() -> {
                                        // Confirming the prompt opens the simple preparation form,
                                        // seeded with the new case's id, title and times.
                                        LessonGroupCreateSimpleActivity.startActivity(LessonGroupCaseActivity.this,
                                                lessonGroupCase.getId(), lessonGroupCase.getTitle(), lessonGroupCase.getStartTime(), lessonGroupCase.getEndTime());
                                    })).show();
                }
            }
            // All built tabs reload on every successful result, even when no case was returned, so
            // the new case can appear in its status tab.
            for (LessonGroupCaseFragment fragment : fragments) {
                if (fragment != null) {
                    fragment.getData(mBinding.search.getText().toString());
                }
            }
        }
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
            try {
                for (int tab = 0; tab < mBinding.tabLayout.getTabCount(); tab++) {
                    CheckableTextView textView = mBinding.tabLayout.getTabAt(tab)
                            .getCustomView().findViewById(R.id.tab);
                    textView.setChecked(false);
                }
                CheckableTextView textView = mBinding.tabLayout.getTabAt(position)
                        .getCustomView().findViewById(R.id.tab);
                textView.setChecked(true);
                // Selecting the tab runs onTabSelected, which sets the current item to the same
                // page; re-selecting the current tab or page fires no selection callback again, so
                // the two listeners stop after one round.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
                mBinding.search.setText(null);
                new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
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
                for (int tab1 = 0; tab1 < mBinding.tabLayout.getTabCount(); tab1++) {
                    CheckableTextView textView = mBinding.tabLayout.getTabAt(tab1)
                            .getCustomView().findViewById(R.id.tab);
                    textView.setChecked(false);
                }
                CheckableTextView textView = mBinding.tabLayout.getTabAt(tab.getPosition())
                        .getCustomView().findViewById(R.id.tab);
                textView.setChecked(true);
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
                mBinding.search.setText(null);
                for (LessonGroupCaseFragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.setKeyword(null);
                    }
                }
                new Handler().postDelayed(() -> handler.removeCallbacksAndMessages(null), 500);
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

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected IBasePresenter createPresenter() {
        // The screen has no presenter; all loading is done by the fragments.
        return null;
    }

    /**
     * Static, and holding the activity only weakly, so a queued message does not keep a closed
     * screen in memory; messages are dropped once the activity is collected or finishing.
     */
    private static class MHandler extends Handler {

        WeakReference<LessonGroupCaseActivity> mActivity;

        private MHandler(LessonGroupCaseActivity context) {
            mActivity = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            LessonGroupCaseActivity activity = mActivity.get();
            if (activity != null) {
                if (!activity.isFinishing()) {
                    switch (msg.what) {
                        // What 0 is the search reload: every built fragment fetches with the box's
                        // current text, then the keyboard is hidden.
                        case 0:
                            for (int i = 0; i < activity.fragments.length; i++) {
                                if (activity.fragments[i] != null) {
                                    activity.fragments[i].getData(activity.mBinding.search.getText().toString());
                                }
                            }
                            activity.hideKeyboard();
                            break;
                    }
                }
            }
        }

    }

    /**
     * An inner class because it writes into fragments and reads mType at the moment each page is
     * built.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Replaces any fragment left in this slot by an earlier adapter, so the activity's
            // loops always reach the current page.
            fragments[position] = LessonGroupCaseFragment.getInstance(mType, tabType[position]);
            return fragments[position];
        }

        /**
         * 当前viewpage共有几页
         */
        @Override
        public int getCount() {
            // The tabs, tabType and fragments arrays all have three entries, so every position the
            // pager asks for indexes all three.
            return tabs.length;
        }
    }
}
