/*
 * Shows a personal lesson timetable: a strip of days for a month and week offset, the sections of
 * the chosen day below it, and a tab pager of section-list fragments. getData requests the week
 * for yearMonth and offset, picks a day (the remembered one, else today, else the first) and fills
 * both lists. Over-scrolling, the date picker and the today button change yearMonth or offset,
 * clear day and call getData again. The activity registers with EventBus in initData and
 * unregisters in onDestroy, and a section-delete event reloads only when that section is on
 * screen.
 */
package cn.selritor.note.activity.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.BaseActivity;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.ActivityLessonSessionBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.HintView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;
import cn.selritor.note.widget.OverScrollLayout;
import cn.selritor.note.widget.pop.MenuLessonSessionClazzAddPop;
import cn.selritor.note.widget.pop.PopDate;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonSessionActivity extends BaseActivity<IBasePresenter, ActivityLessonSessionBinding> {
    /**
     * yearMonth is the month sent with each request and stays unset until a date is picked or
     * today is pressed; nowYearMonth is the server's current month from the last response.
     */
    private String yearMonth, nowYearMonth;
    /**
     * Week shift relative to yearMonth: a right over-scroll adds one, a left one subtracts one,
     * and picking a date or pressing today resets it to 0.
     */
    private int offset;
    /**
     * Maps tab position to the type each list fragment gets: position 1 gets type 2 and position 2
     * gets type 1, while 0 and 3 keep their index; more than four tabs would index past the array.
     */
    private final int[] tabType = {0, 2, 1, 3};
    private LessonWeekDayAdapter adapter;
    private LessonSessionDateAdapter sessionAdapter;
    private TabPagerAdapter pagerAdapter;
    /**
     * The day whose sections are shown; it is set to null before each navigation so the next
     * response picks today or the first day instead of matching an old date.
     */
    private LessonWeekDay day;

    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, LessonSessionActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        adapter = new LessonWeekDayAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Unchecks every day and checks the tapped one, so exactly one day is marked, then
            // notifies every row with payload 0.
            this.adapter.getData().stream().forEach(b -> b.setChecked(false));
            day = this.adapter.getData().get(i);
            day.setChecked(true);
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount(), 0);
            // Each section gets the day's date as its parent date, which LessonSessionDateAdapter
            // compares with the current date to decide whether the add marker shows.
            sessionAdapter.setNewData(
                    day.getSections().stream()
                            .peek(it -> it.setParentDate(day.getDate()))
                            .collect(Collectors.toList())
            );
        });
        mBinding.week.setAdapter(adapter);
        sessionAdapter = new LessonSessionDateAdapter(new ArrayList<>(), true);
        sessionAdapter.setOnItemClickListener((adapter, view, i) -> {
            SessionDetailBean item = sessionAdapter.getData().get(i);
            // Reads the checked day from the adapter instead of the field, falling back to an
            // empty day when none is checked.
            day = this.adapter.getData().stream()
                    .filter(LessonWeekDay::isChecked)
                    .findFirst().orElse(new LessonWeekDay());
            // An empty id means a free slot, so the add popup opens for that date and section and
            // reloads via getData when confirmed; otherwise the item is stamped with the user id,
            // today flag and table entry constant before the detail screen opens.
            if (TextUtils.isEmpty(item.getId())) {
                new XPopup.Builder(this)
                        .isViewMode(true)
                        .moveUpToKeyboard(false)
                        .enableDrag(false)
                        .asCustom(new MenuLessonSessionClazzAddPop(this, day.isToday(), day.getDate(), day.getDateFormat(), day.getDay(), day.getWeek(), item.getSection()).setClickListener(s -> getData()))
                        .show();
            } else {
                item.setUserId(UserManager.getUserId());
                item.setToday(day.isToday());
                item.setEntry(BaseConstant.ENTRY_TABLE);
                LessonPersonalPrepareSessionActivity.startActivity(this, item);
            }
        });
        mBinding.recyclerView.setAdapter(sessionAdapter);
        // The off-screen limit equals the tab count, so every tab's page is kept alive while
        // switching.
        mBinding.viewPager.setOffscreenPageLimit(mBinding.tabLayout.getTabCount());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        mBinding.viewPager.setCurrentItem(0, false);
        mBinding.osl.setOnOverScrollReleaseListener(new OverScrollLayout.OnOverScrollReleaseListener() {
            @Override
            public void onReleaseRight() {
                day = null;
                ++offset;
                getData();
            }

            @Override
            public void onReleaseLeft() {
                day = null;
                --offset;
                getData();
            }
        });
        // The first load runs 100 ms after initData instead of inline.
        new Handler().postDelayed(this::getData, 100);
    }

    /**
     * ViewPager滑动事件监听
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the tab strip in step with swiping; onTabSelected does the reverse, moving the
            // pager when a tab is tapped.
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * TabLayout切换监听
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
            // Refreshes the pager only when hasLoaded reports false for the selected position.
            if (!pagerAdapter.hasLoaded(tab.getPosition())) pagerAdapter.notifyDataSetChanged();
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
        mBinding.layoutTitle.setOnClickListener(this::finish);
        // The picker opens at the month shown in the title; the chosen date becomes yearMonth and
        // offset goes back to 0.
        mBinding.date.setOnClickListener(v ->
                new XPopup.Builder(this)
                        .isViewMode(true)
                        .asCustom(new PopDate(this, 2, TimeUtil.getLongTime3(mBinding.date.getText().toString()))
                                .setClickListener(d -> {
                                    day = null;
                                    yearMonth = TimeUtil.getDateWithYearMonth(d);
                                    offset = 0;
                                    getData();
                                }))
                        .show());
        mBinding.todayButton.setOnClickListener(v -> {
            day = null;
            // Returns to the month the server reported as current in the last response.
            yearMonth = nowYearMonth;
            offset = 0;
            getData();
        });
        mBinding.switchButton.setOnClickListener(v -> {
            // Selected state means list mode: the list layout shows and the calendar hides, and a
            // second tap reverses both.
            mBinding.switchButton.setSelected(!mBinding.switchButton.isSelected());
            if (mBinding.switchButton.isSelected()) {
                mBinding.modeList.setVisibility(View.VISIBLE);
                mBinding.modeCalendar.setVisibility(View.GONE);
            } else {
                mBinding.modeList.setVisibility(View.GONE);
                mBinding.modeCalendar.setVisibility(View.VISIBLE);
            }
        });
    }

    private void needShowGuide() {
        // Shows the guide only until it is clicked, which sets the stored flag; it is posted to
        // osl so the view is measured and the radius can be half its height.
        if (SharedPreferenceUtils.isGuideSchedule(this)) return;
        mBinding.osl.post(() -> HintView.Builder.newInstance(this)
                .setTargetView(mBinding.osl)
                .setCustomGuideView(getLayoutInflater().inflate(R.layout.layout_hint_know, null, false))
                .setOffset(0, getResources().getDimensionPixelSize(R.dimen.sw_20dp)) //设置偏移量
                .setDirection(HintView.Direction.BOTTOM) //设置引导布局方向
                .setShape(HintView.MyShape.RECTANGULAR)  //设置透明区域形状
                .setDotted(true)                         //开启虚线边框
                .setOutsideShape(HintView.MyShape.RECTANGULAR)
                .setOutsideSpace(-getResources().getDimensionPixelSize(R.dimen.sw_4dp))
                .setCancelable(true)
                .setRadius(mBinding.osl.getHeight() / 2)
                .setOnclickListener(() -> SharedPreferenceUtils.setGuideSchedule(this))
                .build()
                .show());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.SectionDeleteEvent event) {
        if (event == null) return;
        // Reloads only when some displayed day has a section whose id equals the event's id.
        if (adapter.getData().stream().flatMap(it -> it.getSections().stream())
                .noneMatch(it -> TextUtils.equals(it.getSectionId(), event.getId()))) return;
        getData();
    }

    /**
     * Requests the week with type fixed at 2; loading is shown first and hidden in both callbacks.
     */
    private void getData() {
        showLoading();
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_SESSION_TABLE)
                .setMethod(RequestMethod.GET)
                .addParams("yearMonth", yearMonth)
                .addParams("offset", offset)
                .addParams("type", 2)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonWeekDayBean.class)
                .setOnResponse(new IResponse<LessonWeekDayBean>() {
                    @Override
                    public void onSuccess(LessonWeekDayBean data) {
                        hideLoading();
                        String nowDay = data.getData().getNowDay();
                        nowYearMonth = data.getData().getNowYearMonth();
                        mBinding.date.setText(data.getData().getYearMonthFormat());
                        List<LessonWeekDay> dayList = data.getData().getData();
                        // An empty week clears both lists and skips day selection and the guide.
                        if (dayList.isEmpty()) {
                            adapter.setNewData(null);
                            sessionAdapter.setNewData(null);
                            return;
                        }
                        // Every section of every day is checked, and LessonSessionDateAdapter uses
                        // that flag for text state and icons.
                        dayList.stream()
                                .flatMap(it -> it.getSections().stream())
                                .forEach(it -> it.setChecked(true));
                        // With a remembered day, only the day with the same date stays checked; if
                        // no date matches none is checked and the lookup below falls back to an
                        // empty day.
                        if (day != null) {
                            dayList.stream()
                                    .forEach(it -> it.setChecked(TextUtils.equals(it.getDate(), day.getDate())));
                        } else {
                            LessonWeekDay today = dayList.stream()
                                    .filter(LessonWeekDay::isToday)
                                    .findFirst().orElse(null);
                            if (today != null) {
                                today.setChecked(true);
                            } else {
                                dayList.get(0).setChecked(true);
                            }
                        }
                        adapter.setNewData(dayList);
                        // The server's current date is set before the new rows are bound, since
                        // the add-marker test compares each parent date against it.
                        sessionAdapter.setCurrentDate(nowDay);
                        // Re-reads the chosen day as the first checked one, so later taps and
                        // reloads start from it.
                        day = dayList.stream()
                                .filter(LessonWeekDay::isChecked)
                                .findFirst().orElse(new LessonWeekDay());
                        sessionAdapter.setNewData(day.getSections().stream()
                                .peek(it -> it.setParentDate(day.getDate()))
                                .collect(Collectors.toList()));
                        needShowGuide();
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Each page is a new fragment built with a null first argument, the tab's mapped type,
            // the table entry constant and true.
            return LessonPersonalPrepareSessionListFragment.getInstance(null, tabType[position], BaseConstant.ENTRY_TABLE, true);
        }

        @Override
        public int getCount() {
            return mBinding.tabLayout.getTabCount();
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
