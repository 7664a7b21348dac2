/*
 * A full-width drop-down panel for filtering a dashboard. It first loads its option lists: grade
 * and subject when showGradeSubject is set, teacher group when showTeacherGroup is set. Each list
 * comes from the UserManager cache, or from a GET request whose result also refills that cache. It
 * then fills its views from the FilterConfig it was given. The user picks a time-range tab, a
 * custom start and end date inside the config's semester, and grade, subject or group through
 * nested pickers. Done builds a FilterConfig from these choices and hands it to the listener once
 * the panel has dismissed. Reset hands back a config for the school's current semester.
 */
package cn.selritor.note.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.OnDataPanelFilterCallback;
import cn.selritor.note.activity.lesson.dashboard.GradeSubjectBean;
import cn.selritor.note.activity.lesson.dashboard.SemesterBean;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.bean.BaseIdNameBean.IdNameBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.MenuPopUpDashboardFilterBinding;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.TimeUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.widget.LayoutDataPanelFilter;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class MenuDashboardFilterAttachPop extends PartShadowPopupView {

    /**
     * Bound in onCreate from the popup's implementation view, so no view is reachable before the
     * popup is created.
     */
    private MenuPopUpDashboardFilterBinding mBinding;

    /**
     * Controls whether the grade and subject rows are shown and fetched, and whether the chosen
     * grade and subject are returned or replaced by null.
     */
    private final boolean showGradeSubject;

    /**
     * Controls the teacher-group row the same way: shown and fetched when set, returned as null
     * when not.
     */
    private final boolean showTeacherGroup;

    /**
     * Replaced, never appended to, by the cached or fetched list. Click handlers read this field
     * when tapped, so a list that arrives from the network after onCreate is still used by later
     * taps.
     */
    private List<IdNameBean> grades = new ArrayList<>();

    private List<IdNameBean> subjects = new ArrayList<>();

    private List<IdNameBean> groups = new ArrayList<>();

    /**
     * The current selections. They are seeded from config in onCreate and overwritten by the
     * picker callbacks. Done reads them, not the row texts.
     */
    private IdNameBean grade, subject, group;

    /**
     * May be null, in which case onCreate binds the views and returns without filling them or
     * attaching any listener. The hidden-tab Done path changes this object in place.
     */
    private final LayoutDataPanelFilter.FilterConfig config;

    /**
     * May stay null; every result path checks it, so results are simply dropped when no listener
     * is set.
     */
    private OnDataPanelFilterCallback listener;

    public MenuDashboardFilterAttachPop(Context context, boolean showGradeSubject, boolean showTeacherGroup, LayoutDataPanelFilter.FilterConfig config) {
        super(context);
        this.showGradeSubject = showGradeSubject;
        this.showTeacherGroup = showTeacherGroup;
        this.config = config;
    }

    /**
     * Returns this so the call can be chained after the constructor, before the popup is shown.
     */
    public MenuDashboardFilterAttachPop setListener(OnDataPanelFilterCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.menu_pop_up_dashboard_filter;
    }

    @Override
    protected int getPopupWidth() {
        // Spans the full screen width in pixels, whatever the width of the anchor view.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = MenuPopUpDashboardFilterBinding.bind(getPopupImplView());
        if (config == null) {
            return;
        }
        // Both loads start before the views are filled. Network replies arrive later and only
        // replace the list fields.
        getGradeSubject();
        getTeacherGroup();

        // Only tabGroup is hidden here. The Done handler tests the visibility of tab itself, not
        // of tabGroup.
        mBinding.tabGroup.setVisibility(config.isCurrentSemester() ? View.VISIBLE : View.GONE);
        mBinding.grade.setVisibility(showGradeSubject ? View.VISIBLE : View.GONE);
        mBinding.subject.setVisibility(showGradeSubject ? View.VISIBLE : View.GONE);
        mBinding.group.setVisibility(showTeacherGroup ? View.VISIBLE : View.GONE);

        mBinding.dateStart.setText(config.getDateStart());
        mBinding.dateEnd.setText(config.getDateEnd());
        grade = config.getGrade();
        // Reads names straight off the config's grade, subject and group, so all three must be
        // non-null here even when their rows are hidden.
        mBinding.grade.setText(grade.getName());
        subject = config.getSubject();
        mBinding.subject.setText(subject.getName());
        group = config.getGroup();
        mBinding.group.setText(group.getName());

        // Only the last tab, the custom-date one, shows the date row. This listener is registered
        // before the initial selectTab below so that a preset custom range reveals the dates.
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == mBinding.tab.getTabCount() - 1) {
                    mBinding.date.setVisibility(View.VISIBLE);
                } else {
                    mBinding.date.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Maps the config category to a tab: 1 goes to 0, 3 to 1, 4 to 2, and anything else, for
        // example 2, to the custom tab 3. Picking tab 0 when it is already selected fires a
        // reselect, so the date row keeps its layout visibility.
        mBinding.tab.selectTab(mBinding.tab.getTabAt(config.getCategory() == 1
                ? 0
                : config.getCategory() == 3
                ? 1
                : config.getCategory() == 4
                ? 2
                : 3));

        //年级选择
        mBinding.grade.setOnClickListener(v -> new XPopup.Builder(getContext())
                .enableDrag(false)
                .isThreeDrag(false)
                .isViewMode(true)
                .asCustom(new PopItem(getContext(), grade, grades)
                        .setClickListener(grade -> {
                            // The lambda parameter shadows the field, hence this.grade, so the
                            // next picker opens on the new choice.
                            mBinding.grade.setText(grade.getName());
                            this.grade = grade;
                        })).show());

        //学科选择
        mBinding.subject.setOnClickListener(v -> new XPopup.Builder(getContext())
                .enableDrag(false)
                .isThreeDrag(false)
                .isViewMode(true)
                .asCustom(new PopItem(getContext(), subject, subjects)
                        .setClickListener(subject -> {
                            mBinding.subject.setText(subject.getName());
                            this.subject = subject;
                        })).show());

        //教研组选择
        mBinding.group.setOnClickListener(v -> new XPopup.Builder(getContext())
                .enableDrag(false)
                .isThreeDrag(false)
                .isViewMode(true)
                .asCustom(new PopItem(getContext(), group, groups)
                        .setClickListener(group -> {
                            mBinding.group.setText(group.getName());
                            this.group = group;
                        })).show());

        // Opens the date picker at the time parsed from the current start text. A pick is accepted
        // only if it falls inclusively between the dates of the semester whose name equals
        // config's name.
        mBinding.dateStart.setOnClickListener(v -> new XPopup.Builder(getContext())
                .enableDrag(false)
                .isThreeDrag(false)
                .isViewMode(true)
                .asCustom(new PopDate(getContext(), 1, TimeUtil.getLongTime1(mBinding.dateStart.getText().toString()))
                        .setClickListener(l -> {
                            // Looks the semester up by name among all school semesters. If none
                            // matches, it falls back to a new Semester, whose dates come from
                            // unshown defaults.
                            SemesterBean.Semester currentSemester = UserManager.getSchoolSemester()
                                    .stream()
                                    .filter(item -> TextUtils.equals(item.getName(), config.getName()))
                                    .findFirst()
                                    .orElse(new SemesterBean.Semester());
                            String start = currentSemester.getStartDate(), end = currentSemester.getEndDate();
                            if (TimeUtil.getLongTime1(start) <= l && TimeUtil.getLongTime1(end) >= l) {
                                mBinding.dateStart.setText(TimeUtil.getDateWithYearMonthDay(l));
                                // If the new start is later than the current end, the end is
                                // cleared so start never exceeds end. For example, moving the
                                // start to the 20th when the end is the 10th blanks the end, and
                                // the user must pick it again.
                                if (l > TimeUtil.getLongTime1(mBinding.dateEnd.getText().toString()))
                                    mBinding.dateEnd.setText(null);
                            } else ToastUtil.showToast("自定义日期需在学期日期区间");
                        }))
                .show());

        mBinding.dateEnd.setOnClickListener(v -> {
            // The end date can only be chosen once a start exists, because it is checked against
            // that start below.
            if (TextUtils.isEmpty(mBinding.dateStart.getText().toString())) {
                ToastUtil.showToast("请先设置开始日期");
                return;
            }
            new XPopup.Builder(getContext())
                    .enableDrag(false)
                    .isThreeDrag(false)
                    .isViewMode(true)
                    .asCustom(new PopDate(getContext(), 1, TimeUtil.getLongTime1(mBinding.dateEnd.getText().toString()))
                            .setClickListener(l -> {
                                SemesterBean.Semester currentSemester = UserManager.getSchoolSemester()
                                        .stream()
                                        .filter(item -> TextUtils.equals(item.getName(), config.getName()))
                                        .findFirst()
                                        .orElse(new SemesterBean.Semester());
                                String start = currentSemester.getStartDate(), end = currentSemester.getEndDate();
                                if (TimeUtil.getLongTime1(start) <= l && TimeUtil.getLongTime1(end) >= l) {
                                    // A pick inside the semester but before the current start is
                                    // rejected with a toast, and the old end text stays.
                                    if (TimeUtil.getLongTime1(mBinding.dateStart.getText().toString()) > l) {
                                        ToastUtil.showToast("开始日期不能大于结束日期");
                                        return;
                                    }
                                    mBinding.dateEnd.setText(TimeUtil.getDateWithYearMonthDay(l));
                                } else ToastUtil.showToast("自定义日期需在学期日期区间");
                            }))
                    .show();
        });

        //重置
        mBinding.reset.setOnClickListener(v -> dismissWith(() -> {
            if (listener != null) {
                // Reset dismisses first and then reports category 1 for the school's current
                // semester, not for config's semester. No grade, subject or group is set on the
                // result.
                SemesterBean.Semester currentSemester = UserManager.getSchoolCurrentSemester();
                listener.onResult(new LayoutDataPanelFilter.FilterConfig(1,
                        currentSemester.getName(), currentSemester.getStartDate(), currentSemester.getEndDate()));
            }
        }));

        //完成
        mBinding.done.setOnClickListener(v -> {
            //未显示tab时，按所选日期返回
            if (mBinding.tab.getVisibility() != VISIBLE) {
                // Both dates are needed. A missing one only shows a toast and keeps the panel
                // open.
                if (TextUtils.isEmpty(mBinding.dateStart.getText()) || TextUtils.isEmpty(mBinding.dateEnd.getText())) {
                    ToastUtil.showToast("请选择日期");
                } else {
                    // Writes the dates into the caller's config and returns that same object,
                    // after setting grade, subject and group, or null for hidden rows.
                    config.setDateStart(mBinding.dateStart.getText().toString());
                    config.setDateEnd(mBinding.dateEnd.getText().toString());
                    dismissWith(() -> {
                        if (listener != null) {
                            listener.onResult(config
                                    .setGrade(showGradeSubject ? grade : null)
                                    .setSubject(showGradeSubject ? subject : null)
                                    .setGroup(showTeacherGroup ? group : null));
                        }
                    });
                }
                return;
            }
            // Each tab yields a new config. Tab 0 gives category 1 with the current semester's
            // dates, tab 1 gives 3 and tab 2 gives 4 (both with config's name and null dates), and
            // tab 3 gives a custom range.
            switch (mBinding.tab.getSelectedTabPosition()) {
                case 0:
                    dismissWith(() -> {
                        // The current semester is read only after dismissal, when the callback
                        // runs.
                        SemesterBean.Semester currentSemester = UserManager.getSchoolCurrentSemester();
                        if (listener != null) {
                            listener.onResult(new LayoutDataPanelFilter.FilterConfig(1, currentSemester.getName(),
                                    currentSemester.getStartDate(), currentSemester.getEndDate())
                                    .setGrade(showGradeSubject ? grade : null)
                                    .setSubject(showGradeSubject ? subject : null)
                                    .setGroup(showTeacherGroup ? group : null));
                        }
                    });
                    break;
                case 1:
                    dismissWith(() -> {
                        if (listener != null) {
                            listener.onResult(new LayoutDataPanelFilter.FilterConfig(3,
                                    config.getName(), null, null)
                                    .setGrade(showGradeSubject ? grade : null)
                                    .setSubject(showGradeSubject ? subject : null)
                                    .setGroup(showTeacherGroup ? group : null));
                        }
                    });
                    break;
                case 2:
                    dismissWith(() -> {
                        if (listener != null) {
                            listener.onResult(new LayoutDataPanelFilter.FilterConfig(4, config.getName(),
                                    null, null)
                                    .setGrade(showGradeSubject ? grade : null)
                                    .setSubject(showGradeSubject ? subject : null)
                                    .setGroup(showTeacherGroup ? group : null));
                        }
                    });
                    break;
                case 3: //自定义日期
                    // The custom range needs both dates. Otherwise the panel stays open with a
                    // toast.
                    if (TextUtils.isEmpty(mBinding.dateStart.getText()) || TextUtils.isEmpty(mBinding.dateEnd.getText())) {
                        ToastUtil.showToast("请选择日期");
                    } else {
                        dismissWith(() -> {
                            SemesterBean.Semester currentSemester = UserManager.getSchoolCurrentSemester();
                            // Compares the parsed times as well as the name. A custom range that
                            // equals the current semester's own start and end dates exactly is
                            // reported as category 1, as if tab 0 had been chosen; any other range
                            // is category 2.
                            boolean matched = (TextUtils.equals(currentSemester.getName(), config.getName()))
                                    && TimeUtil.getLongTime1(currentSemester.getStartDate()) == TimeUtil.getLongTime1(mBinding.dateStart.getText().toString())
                                    && TimeUtil.getLongTime1(currentSemester.getEndDate()) == TimeUtil.getLongTime1(mBinding.dateEnd.getText().toString());
                            if (listener != null) {
                                // Uses the five-argument constructor. The first argument is 1 or 2
                                // from matched, and config's name is kept with the chosen date
                                // strings.
                                listener.onResult(new LayoutDataPanelFilter.FilterConfig(matched ? 1 : 2, 1,
                                        config.getName(), mBinding.dateStart.getText().toString(), mBinding.dateEnd.getText().toString())
                                        .setGrade(showGradeSubject ? grade : null)
                                        .setSubject(showGradeSubject ? subject : null)
                                        .setGroup(showTeacherGroup ? group : null));
                            }
                        });
                    }
                    break;
            }
        });
    }

    /**
     * Does nothing when the grade and subject rows are hidden. Each list is fetched on its own
     * only when its cache key returns an empty list, so a filled cache means no request.
     */
    private void getGradeSubject() {
        if (!showGradeSubject) {
            return;
        }
        grades = UserManager.getSchoolStageGradeSubjectGroupInfo("userGrade");
        subjects = UserManager.getSchoolStageGradeSubjectGroupInfo("userSubject");
        if (grades.isEmpty()) {
            new RequestParams()
                    .setUrl(GlobalUrl.API_UTIL_GRADE)
                    .setMethod(RequestMethod.GET)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(GradeSubjectBean.class)
                    .setOnResponse(new IResponseView<GradeSubjectBean>() {
                        @Override
                        public void onSuccess(GradeSubjectBean result) {
                            super.onSuccess(result);
                            // An empty response shows a toast and leaves the list empty, so the
                            // picker opens with no choices and the next creation tries again.
                            if (result.getData().isEmpty()) {
                                ToastUtil.showToast("暂无年级信息");
                            } else {
                                // The inline assignment stores the children of the first returned
                                // element into the field, and saves that same list under the cache
                                // key.
                                UserManager.saveSchoolStageGradeSubjectGroupInfo("userGrade",
                                        MenuDashboardFilterAttachPop.this.grades = result.getData().get(0).getChildren(), null);
                            }
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            // On failure the server's message is shown and the list stays as it
                            // was.
                            super.onFailure(code, errorMsg);
                            ToastUtil.showToast(errorMsg);
                        }
                    }).request();
        }
        if (subjects.isEmpty()) {
            new RequestParams()
                    .setUrl(GlobalUrl.API_UTIL_SUBJECT)
                    .setMethod(RequestMethod.GET)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(GradeSubjectBean.class)
                    .setOnResponse(new IResponseView<GradeSubjectBean>() {
                        @Override
                        public void onSuccess(GradeSubjectBean result) {
                            super.onSuccess(result);
                            if (result.getData().isEmpty()) {
                                ToastUtil.showToast("暂无学科信息");
                            } else {
                                // Subjects follow the same rule as grades: the first element's
                                // children become both the field and the cached list.
                                UserManager.saveSchoolStageGradeSubjectGroupInfo("userSubject",
                                        MenuDashboardFilterAttachPop.this.subjects = result.getData().get(0).getChildren(), null);
                            }
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            ToastUtil.showToast(errorMsg);
                        }
                    }).request();
        }
    }

    /**
     * Does nothing when the group row is hidden. Otherwise it uses the cached teacher groups, or
     * requests them when the cache is empty.
     */
    private void getTeacherGroup() {
        if (!showTeacherGroup) {
            return;
        }
        groups = UserManager.getSchoolStageGradeSubjectGroupInfo("userTeacherGroup");
        if (groups.isEmpty()) {
            new RequestParams()
                    .setUrl(GlobalUrl.API_MODULE_DATA_PANEL_TEACHER_GROUP)
                    .setMethod(RequestMethod.GET)
                    .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                    .setOnResponseClass(BaseIdNameBean.class)
                    .setOnResponse(new IResponseView<BaseIdNameBean>() {
                        @Override
                        public void onSuccess(BaseIdNameBean result) {
                            super.onSuccess(result);
                            if (result.getData().isEmpty()) {
                                ToastUtil.showToast("暂无教研组信息");
                            } else {
                                // Unlike grades and subjects, the response data itself is the
                                // group list, with no children level, and it is stored in both the
                                // field and the cache.
                                UserManager.saveSchoolStageGradeSubjectGroupInfo("userTeacherGroup",
                                        MenuDashboardFilterAttachPop.this.groups = result.getData(), null);
                            }
                        }

                        @Override
                        public void onFailure(String code, String errorMsg) {
                            super.onFailure(code, errorMsg);
                            // Failure shows the error text and leaves groups empty for this popup.
                            ToastUtil.showToast(errorMsg);
                        }
                    }).request();
        }
    }

}
