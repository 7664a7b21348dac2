/*
 * Shows a teacher's personal lesson-preparation schedule: a strip of week days above the sessions
 * of the chosen day, with tabbed child lists in a pager below. getData requests the week for
 * teacherId, yearMonth and offset, and onSuccess picks one checked day, fills the day adapter and
 * passes that day's sections to the session adapter. The date picker, the today button and
 * over-scroll change yearMonth or offset, clear day and request again. A section-delete event
 * requests again only when the deleted section is on screen. EventBus registration in initData is
 * paired with unregistration in onDestroy.
 */
package cn.selritor.note.activity.lesson;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.FragmentLessonPersonalPrepareSessionBinding;
import cn.selritor.note.fragment.BaseFragment;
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
import cn.selritor.note.widget.pop.MenuLessonSessionClazzPop;
import cn.selritor.note.widget.pop.PopDate;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonPersonalPrepareSessionFragment extends BaseFragment<IBasePresenter, FragmentLessonPersonalPrepareSessionBinding> {

    private LessonWeekDayAdapter adapter;
    private LessonSessionDateAdapter sessionAdapter;
    private LessonWeekDay day;

    private String teacherId;
    private String id;
    private String yearMonth;
    private String nowYearMonth;
    private int offset;
    private boolean isMine;

    /**
     * Stores id under "id" and isMine under "state"; initData reads back exactly these keys.
     */
    public static LessonPersonalPrepareSessionFragment getInstance(String id, boolean isMine) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("state", isMine);
        LessonPersonalPrepareSessionFragment fragment = new LessonPersonalPrepareSessionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        // Without arguments nothing else is set up and no request is made.
        if (bundle == null) return;
        id = bundle.getString("id");
        // Posting with a delay lets the rest of initData run first, so teacherId, isMine and both
        // adapters exist before getData builds its request and onSuccess writes into the adapters.
        new Handler().postDelayed(this::getData,100);
        isMine = bundle.getBoolean("state");
        // teacherId is read only from that host activity; under any other host it stays null in
        // the request.
        if (getActivity() instanceof LessonPersonalPrepareActivity) {
            teacherId = ((LessonPersonalPrepareActivity) requireActivity()).getTeacherId();
        }
        adapter = new LessonWeekDayAdapter(new ArrayList<>());
        // Clicking a day unchecks every day, checks the clicked one and rebinds all rows with
        // payload 0, then refills the session list from that day's sections.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.getData().stream().forEach(t -> t.setChecked(false));
            day = this.adapter.getData().get(position);
            day.setChecked(true);
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount(), 0);
            // peek mutates each section while collecting: it is tagged with the day's date and
            // checked only when its id equals this fragment's id.
            sessionAdapter.setNewData(day.getSections().stream().peek(t -> t.setParentDate(day.getDate()).setChecked(TextUtils.equals(id, t.getId()))).collect(Collectors.toList()));
        });
        mBinding.week.setAdapter(adapter);

        sessionAdapter = new LessonSessionDateAdapter(new ArrayList<>(), isMine);
        sessionAdapter.setOnItemClickListener((adapter, view, position) -> {
            SessionDetailBean sessionDetailBean = sessionAdapter.getData().get(position);
            // The selected day is looked up again from the checked flag, falling back to an empty
            // LessonWeekDay when none is checked.
            day = this.adapter.getData().stream().filter(LessonWeekDay::isChecked).findFirst().orElse(new LessonWeekDay());
            // A section with an empty id is an open slot: the popup offers to add a class there,
            // and on a choice the add event is posted and the week is fetched again.
            if (TextUtils.isEmpty(sessionDetailBean.getId())) {
                new XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .asCustom(new MenuLessonSessionClazzPop(requireContext(), id, day.isToday(), day.getDate(), day.getDateFormat(), day.getDay(), day.getWeek(), sessionDetailBean.getSection()).setClickListener(time -> {
                        EventBus.getDefault().post(new Events.SectionAddEvent(time));
                        this.getData();
                    })).show();
            } else {
                // Only sessions checked because their id matches this fragment's id open the
                // detail screen; taps on other filled sessions do nothing.
                if (sessionDetailBean.isChecked()) {
                    // A user id is attached only when the schedule is the user's own.
                    sessionDetailBean.setUserId(isMine ? UserManager.getUserId() : null);
                    sessionDetailBean.setToday(day.isToday());
                    sessionDetailBean.setEntry(BaseConstant.ENTRY_PREPARE);
                    LessonPersonalPrepareSessionActivity.startActivity(requireContext(), sessionDetailBean);
                }
            }
        });
        mBinding.recyclerView.setAdapter(sessionAdapter);

        // The offscreen limit equals the tab count, so every tab page stays alive once created.
        mBinding.viewPager.setOffscreenPageLimit(mBinding.tabLayout.getTabCount());
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mBinding.viewPager);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        // Tab and page are both set to the first position so they start in step.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
        mBinding.viewPager.setCurrentItem(0, false);

        // Over-scrolling right or left moves the shown week forward or back
        mBinding.osl.setOnOverScrollReleaseListener(new OverScrollLayout.OnOverScrollReleaseListener() {
            @Override
            public void onReleaseRight() {
                // Clearing day makes onSuccess pick today or the first day of the new week instead
                // of matching the old date.
                day = null;
                LessonPersonalPrepareSessionFragment.this.offset++;
                getData();
            }

            @Override
            public void onReleaseLeft() {
                day = null;
                LessonPersonalPrepareSessionFragment.this.offset--;
                getData();
            }
        });
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setListener() {
        super.setListener();
        // The popup starts from the date shown in the header; a pick sets yearMonth and resets
        // offset to 0, so the request starts from the chosen month rather than a shifted week.
        mBinding.date.setOnClickListener(v -> new XPopup.Builder(requireContext()).isViewMode(true).asCustom(new PopDate(requireContext(),2, TimeUtil.getLongTime3(mBinding.date.getText().toString())).setClickListener(calendar -> {
            day = null;
            yearMonth = TimeUtil.getDateWithYearMonth(calendar);
            offset=0;
            getData();
        })).show());
        mBinding.todayButton.setOnClickListener(v -> {
            day = null;
            // nowYearMonth comes from the last successful response, so before any response it is
            // null.
            yearMonth = nowYearMonth;
            offset=0;
            getData();
        });
        mBinding.switchButton.setOnClickListener(v -> {
            // The switch flips its selected state; selected shows the list mode, unselected shows
            // the calendar mode.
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
        // The guide is shown until its click stores the flag; post waits for layout so the
        // over-scroll view's height, used for the radius, is measured.
        if (SharedPreferenceUtils.isGuideSchedule(requireContext())) return;
        mBinding.osl.post(() -> HintView.Builder.newInstance(requireContext())
            .setTargetView(mBinding.osl)
            .setCustomGuideView(getLayoutInflater().inflate(R.layout.layout_hint_know, null, false))
            .setOffset(0, getResources().getDimensionPixelSize(R.dimen.sw_20dp))
            .setDirection(HintView.Direction.BOTTOM)
            .setShape(HintView.MyShape.RECTANGULAR)
            .setDotted(true)
            .setOutsideShape(HintView.MyShape.RECTANGULAR)
            .setOutsideSpace(-getResources().getDimensionPixelSize(R.dimen.sw_4dp))
            .setCancelable(true)
            .setRadius(mBinding.osl.getHeight() / 2)
            .setOnclickListener(() -> SharedPreferenceUtils.setGuideSchedule(requireContext()))
            .build()
            .show());
    }

    /**
     * Maps tab position to the list type passed to each page: position 1 asks for type 2 and
     * position 2 for type 1.
     */
    private final int[] tabType = new int[]{0, 2, 1, 3};
    private TabPagerAdapter pagerAdapter;
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            // Swiping pages moves the tab selection to match.
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
            // When the adapter reports the selected position as not yet loaded,
            // notifyDataSetChanged is called on it.
            if (!pagerAdapter.hasLoaded(tab.getPosition())) {
                pagerAdapter.notifyDataSetChanged();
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
    public void onClick(View v) {

    }

    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager container) {
            super(fm, container);
        }

        @Override
        public Fragment lazyGetItem(int position) {
            // Every page shares id, entry and isMine and differs only by its type from tabType.
            return LessonPersonalPrepareSessionListFragment.getInstance(id, tabType[position], BaseConstant.ENTRY_PREPARE, isMine);
        }

        @Override
        public int getCount() {
            // The page count follows the number of tabs declared in the layout, which must not
            // exceed the length of tabType.
            return mBinding.tabLayout.getTabCount();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.SectionDeleteEvent event) {
        if (event == null) return;
        // A reload happens only when some section of any loaded day has a sectionId equal to the
        // event id; deletions elsewhere are ignored.
        if(adapter.getData().stream().flatMap(t->t.getSections().stream()).noneMatch(t->TextUtils.equals(t.getSectionId(),event.getId()))) return;
        getData();
    }

    private void getData() {
        showLoading();
        // type is always 2 here; offset and yearMonth together choose which week the server
        // returns.
        new RequestParams()
            .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_SESSION_TABLE)
            .setMethod(RequestMethod.GET)
            .addParams("teacherId", teacherId)
            .addParams("yearMonth", yearMonth)
            .addParams("offset", offset)
            .addParams("type", 2)
            .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
            .setOnResponseClass(LessonWeekDayBean.class)
            .setOnResponse(new IResponse<LessonWeekDayBean>() {
                @Override
                public void onSuccess(LessonWeekDayBean data) {
                    hideLoading();
                    String currentDay = data.getData().getNowDay();
                    nowYearMonth = data.getData().getNowYearMonth();
                    mBinding.date.setText(data.getData().getYearMonthFormat());
                    List<LessonWeekDay> list = data.getData().getData();
                    // An empty week clears both lists and returns before any day is chosen,
                    // leaving day as it was.
                    if (list.isEmpty()) {
                        adapter.setNewData(null);
                        sessionAdapter.setNewData(null);
                        return;
                    }
                    // A kept selection is matched by date: after a refetch of the same week the
                    // same date is checked again; after a week change day is null, so today is
                    // checked if present, otherwise the first entry.
                    if (day != null) {
                        list.stream().forEach(t -> {
                            t.setChecked(TextUtils.equals(t.getDate(), day.getDate()));
                        });
                    } else {
                        LessonWeekDay item = list.stream().filter(LessonWeekDay::isToday).findFirst().orElse(null);
                        if (item != null) {
                            item.setChecked(true);
                        } else {
                            list.get(0).setChecked(true);
                        }
                    }
                    adapter.setNewData(list);
                    // The server's current day is passed to the session adapter before its rows
                    // are replaced.
                    sessionAdapter.setCurrentDate(currentDay);
                    // day becomes the checked entry; if a kept date is missing from the new week
                    // nothing is checked and an empty LessonWeekDay is used.
                    day = list.stream().filter(LessonWeekDay::isChecked).findFirst().orElse(new LessonWeekDay());
                    sessionAdapter.setNewData(day.getSections().stream().peek(t -> t.setParentDate(day.getDate()).setChecked(TextUtils.equals(id, t.getId()))).collect(Collectors.toList()));
                    needShowGuide();
                }

                @Override
                public void onFailure(String code, String errorMsg) {
                    // On failure the lists keep their old content while offset or yearMonth keep
                    // their new values, so the header and lists may not match until the next
                    // success.
                    hideLoading();
                    ToastUtil.showToast(errorMsg);
                }
            }).request();
    }
}
