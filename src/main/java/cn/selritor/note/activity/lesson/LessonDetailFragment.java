/*
 * Shows one listening record as a teacher header plus a tabbed pager of notes, score and overall
 * evaluation. initData reads the record id from the host activity, builds the tabs and calls
 * getData. getData loads the record's teachers and passes the first to setMember. setMember
 * fetches that teacher's evaluation and then calls initTabData, which attaches the pager adapter.
 * The chosen teacher's record id, consistency value and conclusion are held in fields that the
 * adapter reads when it creates the pages.
 */
package cn.selritor.note.activity.lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.record.LessonListenedToDetailActivity;
import cn.selritor.note.activity.lesson.record.LessonListenedToMemberActivity;
import cn.selritor.note.activity.lesson.record.LessonListenedToTeacherBean;
import cn.selritor.note.activity.lesson.teacher.TeacherInfo;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.FragmentLessonDetailBinding;
import cn.selritor.note.fragment.BaseFragment;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.CheckableTextView;
import cn.selritor.note.widget.LLFragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class LessonDetailFragment extends BaseFragment<IBasePresenter, FragmentLessonDetailBinding> {

    /**
     * The bundle is empty; the page gets its record id from the host activity in initData instead.
     */
    public static LessonDetailFragment getInstance() {
        Bundle bundle = new Bundle();
        LessonDetailFragment fragment = new LessonDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Id of the whole listening record, used to list its teachers; null unless the host is
     * LessonListenedToDetailActivity.
     */
    private String recordId;
    private boolean isOpenEvent;
    /**
     * Record id of the teacher now shown; set in setMember and passed to every page and to the
     * member picker.
     */
    private String currentUserRecordId;
    private String currentUserConsistent;
    private String currentUserConclusion;

    /**
     * Defaults to three tabs; initData may replace it with two, and getCount and the tab widths
     * follow its length.
     */
    private String[] tabs = new String[]{"笔记", "评分", "总评"};
    /**
     * Always three slots, even when only two tabs exist, because lazyGetItem fills from the
     * requested slot up to slot 2.
     */
    private final Fragment[] fragments = new Fragment[]{null, null, null};

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (requireActivity() instanceof LessonListenedToDetailActivity) {
            LessonListenedToDetailActivity activity = (LessonListenedToDetailActivity) requireActivity();
            recordId = activity.getRecordId();
            isOpenEvent = activity.isOpenEvent();
        }

        // Users who are neither admin nor shown school evaluations lose the score tab, and the
        // teacher header is hidden, so they cannot switch teachers.
        if (!UserManager.isRoleAdmin() && !UserManager.isSchoolEvaluateShow()) {
            tabs = new String[]{"笔记", "总评"};
            mBinding.teacher.setVisibility(View.GONE);
        }

        getData();
        // Keeps every page alive, so switching tabs does not rebuild the page fragments.
        mBinding.viewPager.setOffscreenPageLimit(tabs.length);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mBinding.tabLayout.addOnTabSelectedListener(mOnTabChange);
        for (String tab : tabs) {
            TabLayout.Tab tabLayout = mBinding.tabLayout.newTab().setCustomView(R.layout.tab_custom_3388ff_0f0828_dot);
            // 获取tab
            View customView = tabLayout.getCustomView();
            if (customView != null) {
                // Splits the screen width evenly across the tabs, for example 1080 px gives 360 px
                // each with three tabs or 540 px with two.
                customView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels / tabs.length);
                // 获取tab中的tab
                CheckableTextView tabTextView = customView.findViewById(R.id.tab);
                tabTextView.setText(tab);
            }
            mBinding.tabLayout.addTab(tabLayout);
        }

        // Opens the member list for this record; a teacher picked there comes back through
        // onActivityResult.
        mBinding.teacher.setOnClickListener(view -> LessonListenedToMemberActivity.startActivity(requireActivity(), recordId, currentUserRecordId, isOpenEvent));
    }

    /**
     * Runs after each evaluation request, on success or failure, so a new adapter is built even
     * when no evaluation was loaded.
     */
    private void initTabData() {
        // Pages created for an earlier teacher get the current teacher's id, consistency and
        // conclusion before the new adapter replaces the old one.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                final Bundle bundle = new Bundle();
                bundle.putString("id", currentUserRecordId);
                bundle.putString("data", currentUserConsistent);
                bundle.putString("title", currentUserConclusion);
                fragments[i].setArguments(bundle);
            }
        }
        // 设置适配器
        mBinding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), mBinding.viewPager));
        // Selecting tab 0 runs mOnTabChange, which marks the first tab as checked and moves the
        // pager to page 0.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0));
    }

    /**
     * 显示老师信息 并查询该老师的听课记录详情
     */
    private void setMember(TeacherInfo teacher) {
        // Fills the header first, then requests this teacher's own record detail to feed the tabs.
        ImageLoader.loadImage(requireContext(), teacher.getAvatar(), mBinding.avatar);
        mBinding.name.setText(teacher.getName());
        mBinding.gradeSubject.setText(teacher.getGradeSubject1());
        mBinding.level.setText(teacher.getUserLevel());
        mBinding.judges.setVisibility(teacher.isJudges() ? View.VISIBLE : View.GONE);
        mBinding.school.setText(teacher.getSchool());

        currentUserRecordId = teacher.getRecordId();
        // 查询 具体某个老师的评价、总评详情
        new RequestParams().setUrl(GlobalUrl.API_MODULE_RECORD_DETAIL).addParams("id", currentUserRecordId).setMethod(RequestMethod.GET).setBaseUrlType(RequestBaseUrl.BASE_APP_API).setOnResponseClass(LessonInfoBean.class).setOnResponse(new IResponseView<LessonInfoBean>() {
            @Override
            public void onSuccess(LessonInfoBean result) {
                super.onSuccess(result);
                // 保留当前老师的评价和总评 给下面的页面用
                LessonDetailFragment.this.currentUserConsistent = result.getData().getListenRecord().getIsConsistent();
                LessonDetailFragment.this.currentUserConclusion = result.getData().getListenRecord().getEvaluate();
                initTabData();
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                super.onFailure(code, errorMsg);
                // Clears the previous teacher's values so the pages do not show stale evaluation
                // text.
                LessonDetailFragment.this.currentUserConsistent = null;
                LessonDetailFragment.this.currentUserConclusion = null;
                initTabData();
            }
        }).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 with RESULT_OK and a non-null intent is handled; the picked
        // teacher arrives as a serializable "data" extra.
        if (100 == requestCode && Activity.RESULT_OK == resultCode && null != data) {
            TeacherInfo teacher = (TeacherInfo) data.getSerializableExtra("data");
            // 返回的老师信息 为空  不作处理
            if (teacher == null) return;
            // 不为空 显示该老师
            setMember(teacher);
        }
    }

    private void getData() {
        // Without a record id no request is made, so no adapter is ever set and the pager stays
        // empty.
        if (TextUtils.isEmpty(recordId)) return;
        showLoading();
        new RequestParams().setUrl(GlobalUrl.API_MODULE_RECORD_LISTEN_TEACHER)
                .addParams("recordId", recordId)
                .addParams("subjectType", 0)
                .addParams("identityType", 0)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonListenedToTeacherBean.class)
                .setOnResponse(new IResponseView<LessonListenedToTeacherBean>() {
                    @Override
                    public void onSuccess(LessonListenedToTeacherBean result) {
                        super.onSuccess(result);
                        hideLoading();
                        // An empty teacher list hides the whole content area instead of showing an
                        // empty header.
                        if (result.getData().isEmpty()) {
                            mBinding.refreshLayout.setVisibility(View.GONE);
                        } else {
                            mBinding.refreshLayout.setVisibility(View.VISIBLE);
                            // 默认显示第一个老师
                            setMember(result.getData().get(0));
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        hideLoading();
                        ToastUtil.showToast(errorMsg);
                    }
                }).request();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Keeps the checked state of the custom tab views in step with the page that was swiped to.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Any exception here, for example from a missing tab or custom view, is printed and
            // the highlight update stops.
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView indicatorView = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator);
                    indicatorView.setChecked(false);

                    CheckableTextView tabTextView = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    tabTextView.setChecked(false);
                }

                CheckableTextView indicatorView = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.indicator);
                indicatorView.setChecked(true);
                CheckableTextView tabTextView = mBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab);
                tabTextView.setChecked(true);

                // Selecting the tab runs mOnTabChange, so the checked marks are set again and the
                // pager is moved to the same page.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position));
            } catch (Exception oe) {
                oe.printStackTrace();
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Handles taps on tabs: it clears every tab's indicator and text, checks the tapped one and
     * scrolls the pager to its page.
     */
    TabLayout.OnTabSelectedListener mOnTabChange = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            try {
                for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                    CheckableTextView indicatorView = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.indicator);
                    indicatorView.setChecked(false);

                    CheckableTextView tabTextView = mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab);
                    tabTextView.setChecked(false);
                }

                CheckableTextView indicatorView = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.indicator);
                indicatorView.setChecked(true);
                CheckableTextView tabTextView = mBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView().findViewById(R.id.tab);
                tabTextView.setChecked(true);

                // Tapping the tab that is already selected calls onTabReselected instead, which
                // does nothing here.
                mBinding.viewPager.setCurrentItem(tab.getPosition(), true);
            } catch (Exception oe) {
                oe.printStackTrace();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    /**
     * Pages are built on demand through lazyGetItem from the current teacher fields, so they are
     * created after those fields are set.
     */
    class TabPagerAdapter extends LLFragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
            super(fm, viewPager);
        }

        /**
         * Without break statements, asking for position 0 creates all three slots, asking for 1
         * creates slots 1 and 2, and asking for 2 creates slot 2.
         */
        @Override
        public Fragment lazyGetItem(int position) {
            // 有意贯穿：从当前页起，后续页面一并创建
            switch (position) {
                case 0:
                    fragments[0] = LessonRecordFragment.getInstance(false, currentUserRecordId);
                case 1:
                    // With two tabs the second page is the overall evaluation, so slot 2 holds a
                    // page that getCount never shows.
                    fragments[1] = tabs.length == 3 ? LessonRateFragment.getInstance(currentUserRecordId) : LessonConclusionFragment.getInstance(currentUserRecordId, currentUserConsistent, currentUserConclusion);
                case 2:
                    fragments[2] = LessonConclusionFragment.getInstance(currentUserRecordId, currentUserConsistent, currentUserConclusion);
                // Returns the slot just filled for the requested position.
                default:
                    return fragments[position];
            }
        }

        @Override
        public int getCount() {
            // Two or three pages, matching the tab titles chosen in initData.
            return tabs.length;
        }
    }
}
