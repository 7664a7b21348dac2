/*
 * Drives the workspace tab, which shows today's date, a school switcher, a vertical banner of
 * today's lesson sections, workroom shortcuts and buttons that open lesson, inspection, note and
 * management screens. initData registers with EventBus, sets up the views and restores or defaults
 * the selected school, then starts the workroom-menu and today-lesson requests. A LessonTodayEvent
 * reruns the lesson request, and onDestroy unregisters. currentSchool is shared by the switcher
 * popup and the changeOrg success callback and is persisted through UserManager. Some entries
 * check permission before opening, either through a server request or UserManager.isRoleAdmin, and
 * show a toast when it is refused.
 */
package cn.selritor.note.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cn.selritor.note.R;
import cn.selritor.note.activity.NoteTeamActivity;
import cn.selritor.note.activity.inspection.TeachingInspectionActivity;
import cn.selritor.note.activity.lesson.LessonDaySummary;
import cn.selritor.note.activity.lesson.LessonDaySummaryAdapter;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.activity.lesson.LessonSessionActivity;
import cn.selritor.note.activity.lesson.cases.group.LessonGroupCaseActivity;
import cn.selritor.note.activity.lesson.dashboard.DashboardActivity;
import cn.selritor.note.activity.lesson.group.LessonGroupActivity;
import cn.selritor.note.activity.lesson.offline.LessonOfflineActivity;
import cn.selritor.note.activity.lesson.online.LessonOnlineActivity;
import cn.selritor.note.activity.lesson.open.LessonOpenActivity;
import cn.selritor.note.activity.lesson.personal.LessonPersonalActivity;
import cn.selritor.note.activity.lesson.plan.LessonPlanActivity;
import cn.selritor.note.activity.lesson.pm.LessonManageActivity;
import cn.selritor.note.activity.lesson.record.LessonRecordActivity;
import cn.selritor.note.activity.lesson.rm.LessonRecordManageActivity;
import cn.selritor.note.activity.lesson.teacher.TeacherListActivity;
import cn.selritor.note.activity.study.StudyOnlineActivity;
import cn.selritor.note.activity.workroom.MasterHomeActivity;
import cn.selritor.note.activity.workroom.MasterTypeActivity;
import cn.selritor.note.activity.workroom.WorkroomMenuBean;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.bean.BaseBooleanBean;
import cn.selritor.note.bean.BaseIdNameBean;
import cn.selritor.note.bean.LoginUserBean;
import cn.selritor.note.data.UserManager;
import cn.selritor.note.databinding.FragmentWorkspaceBinding;
import cn.selritor.note.global.BaseConstant;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.IResponse;
import cn.selritor.note.net.IResponseView;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.presenter.IBasePresenter;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.StatusBarUtil;
import cn.selritor.note.util.ToastUtil;
import cn.selritor.note.util.Utils;
import cn.selritor.note.widget.pop.MenuSchoolAttachPop;

import com.lxj.xpopup.XPopup;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkFragment extends BaseFragment<IBasePresenter, FragmentWorkspaceBinding> {

    public static final String WEB_LESSON_DETAIL = "/#/teacher/lesson/mobile/myLessonDetail";
    public static final String WEB_PREPARE = "/#/teacher/lesson/mobile/myLessonList";
    public static final String WEB_SET_TIME = "/#/teacher/lesson/mobile/myLessonSetTime";
    public static final String WEB_NOTE = "/#/teacher/lesson/mobile/myLessonNote";
    /**
     * Created empty in initData and refilled by getTodayLesson; each item is one banner page
     * holding up to three sessions.
     */
    private LessonDaySummaryAdapter adapter;

    /**
     * Id of the selected school; stays null when the user has no school, because it is only
     * assigned in the non-empty branch of initData. It changes only after changeOrg succeeds.
     */
    private String currentSchool;

    /**
     * Attaches an empty Bundle so getArguments() is non-null even though no arguments are read.
     */
    public static WorkFragment getInstance() {
        Bundle bundle = new Bundle();
        WorkFragment fragment = new WorkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData; without it EventBus would keep the destroyed
        // fragment and keep delivering LessonTodayEvent to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws if the same instance is registered twice, so this relies on initData
        // running once per instance between creation and onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil.setPaddingSmart(requireContext(), mBinding.layoutTitle);
        // Shows the device date until getTodayLesson succeeds and overwrites it with the server's
        // date.
        mBinding.date.setText(Utils.convertTimestamp6Date(System.currentTimeMillis()));
        mBinding.schedule.setOnClickListener(v -> LessonSessionActivity.startActivity(requireContext()));
        mBinding.banner.setAutoTurningTime(5000);
        mBinding.banner.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        adapter = new LessonDaySummaryAdapter(new ArrayList<>());
        // Every banner page behaves like the schedule view and opens LessonSessionActivity,
        // whatever the position.
        adapter.setOnItemClickListener((adapter, view, position) -> mBinding.schedule.callOnClick());
        mBinding.banner.setAdapter(adapter);

        List<LoginUserBean.Bean> school = UserManager.getSchool();
        // With no school the switcher is hidden and no request or id is saved for it.
        if (school.isEmpty()) {
            mBinding.school.setVisibility(View.GONE);
        } else {
            // The switch icon and clicks are enabled only for two or more schools; with exactly
            // one, the name is shown but cannot be tapped.
            mBinding.school.setCompoundDrawablesWithIntrinsicBounds(school.size() > 1 ? R.mipmap.icon_switch2 : 0, 0, 0, 0);
            mBinding.school.setEnabled(school.size() > 1);
            String saved = UserManager.getSchoolId();
            // Falls back to the first school when nothing is stored, e.g. schools [A, B] and no
            // saved id gives currentSchool = A's id, which is then saved so later reads see a
            // value.
            if (TextUtils.isEmpty(saved)) {
                saved = school.get(0).getSchoolId();
            }
            currentSchool = saved;
            UserManager.saveSchoolId(currentSchool);
            mBinding.school.setVisibility(View.VISIBLE);
            // If the saved id matches none of the listed schools, the text is left as the layout
            // default while currentSchool still holds that id.
            school.stream()
                    .filter(bean -> TextUtils.equals(bean.getSchoolId(), currentSchool))
                    .findFirst()
                    .ifPresent(bean -> mBinding.school.setText(bean.getSchoolName()));
            mBinding.school.setOnClickListener(v -> {
                // A new popup is built on each tap so it receives the currentSchool value at that
                // moment.
                new XPopup.Builder(requireContext())
                        .atView(mBinding.school)
                        .isViewMode(true)
                        .asCustom(new MenuSchoolAttachPop(requireContext(), school, currentSchool)
                                .setListener((id, name) -> {
                                    // Both callbacks hide the loading view, so it cannot stay on
                                    // screen after the request ends.
                                    showLoading();
                                    changeOrg(id, new IResponseView<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean bean) {
                                            super.onSuccess(bean);
                                            WorkFragment.this.hideLoading();
                                            // Stored id, field and label change only on success;
                                            // on failure the previous school stays selected.
                                            UserManager.saveSchoolId(id);
                                            currentSchool = id;
                                            mBinding.school.setText(name);
                                            ToastUtil.showToast("切换成功");
                                        }

                                        @Override
                                        public void onFailure(String code, String errorMsg) {
                                            super.onFailure(code, errorMsg);
                                            WorkFragment.this.hideLoading();
                                            ToastUtil.showToast("切换失败，请稍后重试");
                                        }
                                    });
                                }))
                        .show();
            });
        }
        getUserMenu();
        getTodayLesson();
    }

    private void changeOrg(String id, IResponseView<BaseBean> iResponse) {
        // Sends the chosen id as orgId in a JSON POST and hands the reply straight to the caller's
        // callback.
        new RequestParams()
                .setUrl(GlobalUrl.API_CHANGE_ORG)
                .setMethod(RequestMethod.POST_JSON)
                .addParams("orgId", id)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBean.class)
                .setOnResponse(iResponse)
                .request();
    }

    /**
     * Delivered on the main thread; any non-null event simply refetches today's lessons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Events.LessonTodayEvent event) {
        if (event == null) return;
        getTodayLesson();
    }

    private void getTodayLesson() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_PERSONAL_PREPARATION_TODAY)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(LessonDaySummary.class)
                .setOnResponse(new IResponse<LessonDaySummary>() {
                    @Override
                    public void onSuccess(LessonDaySummary data) {
                        // Assumes the response carries a data object with a date; the three labels
                        // come from the server's date fields.
                        mBinding.date.setText(data.getData().getDate().getDate());
                        mBinding.day.setText(data.getData().getDate().getDay());
                        mBinding.week.setText(data.getData().getDate().getWeekday());
                        if (data.getData().getSections().isEmpty()) {
                            mBinding.empty.setVisibility(View.VISIBLE);
                            // Passing null clears the banner so sessions from an earlier fetch do
                            // not stay visible.
                            adapter.setNewData(null);
                        } else {
                            mBinding.empty.setVisibility(View.GONE);
                            // Ceiling division into pages of three, e.g. 7 sections gives (7 + 2)
                            // / 3 = 3 pages.
                            int page = (data.getData().getSections().size() + 3 - 1) / 3;
                            // Page p skips p * 3 sections and takes up to 3, so 7 sections become
                            // [0..2], [3..5], [6]; both streams are ordered, so collecting to
                            // lists keeps page and section order despite parallel().
                            List<List<SessionDetailBean>> iterate = Stream.iterate(0, i -> i + 1)
                                    .limit(page)
                                    .parallel()
                                    .map(p -> data.getData().getSections().stream()
                                            .skip(p * 3L)
                                            .limit(3)
                                            .parallel()
                                            .collect(Collectors.toList()))
                                    .collect(Collectors.toList());
                            adapter.setNewData(iterate);
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                })
                .request();
    }

    private void getUserMenu() {
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_WORKROOM_MENU)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(WorkroomMenuBean.class)
                .setOnResponse(new IResponse<WorkroomMenuBean>() {
                    @Override
                    public void onSuccess(WorkroomMenuBean data) {
                        // Master is shown only when some menu item of type 1 has a positive count,
                        // yb the same for type 2.
                        mBinding.master.setVisibility(data.getData().stream().noneMatch(b -> b.getMenuType() == 1 && b.getCount() > 0) ? View.GONE : View.VISIBLE);
                        mBinding.yb.setVisibility(data.getData().stream().noneMatch(b -> b.getMenuType() == 2 && b.getCount() > 0) ? View.GONE : View.VISIBLE);
                        // The workroom container is hidden when both of its entries are hidden.
                        mBinding.workroom.setVisibility(mBinding.master.getVisibility() == View.VISIBLE || mBinding.yb.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

                        // Listeners are replaced on each successful response and capture that
                        // response's list.
                        mBinding.master.setOnClickListener(v -> {
                            WorkroomMenuBean.DataBean bean = data.getData().stream().filter(b -> b.getMenuType() == 1 && b.getCount() > 0).findFirst().orElse(null);
                            if (bean == null) return;
                            // One matching item opens its home page directly with its id; more
                            // opens the type list for menu 1 (index 0).
                            if (bean.getCount() == 1) {
                                MasterHomeActivity.startActivity(requireContext(), 0, 1, null, bean.getId());
                            } else {
                                MasterTypeActivity.startActivity(requireContext(), 0);
                            }
                        });
                        mBinding.yb.setOnClickListener(v -> {
                            WorkroomMenuBean.DataBean bean = data.getData().stream().filter(b -> b.getMenuType() == 2 && b.getCount() > 0).findFirst().orElse(null);
                            if (bean == null) return;
                            if (bean.getCount() == 1) {
                                // Unlike the master entry, the second one passes the item's
                                // category and puts its id in the fourth argument instead of the
                                // fifth.
                                MasterHomeActivity.startActivity(requireContext(), 1, bean.getCategory(), bean.getId(), null);
                            } else {
                                MasterTypeActivity.startActivity(requireContext(), 1);
                            }
                        });
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                })
                .request();
    }

    private void toTeachingInspection() {
        // Picks the inspection mode from the server's identity list: an empty list means school
        // mode, otherwise union mode.
        new RequestParams()
                .setUrl(GlobalUrl.API_MODULE_TEACHING_INSPECTION_IDENTITY)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseIdNameBean.class)
                .setOnResponse(new IResponse<BaseIdNameBean>() {
                    @Override
                    public void onSuccess(BaseIdNameBean data) {
                        // The list is stored through UserManager.saveUnion first, and the activity
                        // opens from its callback, so it starts after the save.
                        UserManager.saveUnion(data.getData(), s -> TeachingInspectionActivity.startActivity(requireActivity(), data.getData().isEmpty() ? BaseConstant.TEACHING_INSPECTION_SCHOOL : BaseConstant.TEACHING_INSPECTION_UNION));
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        // Any failed request still opens the screen, in school mode.
                        TeachingInspectionActivity.startActivity(requireActivity(), BaseConstant.TEACHING_INSPECTION_SCHOOL);
                    }
                })
                .request();
    }

    private void toTeamNote() {
        // Opens the team note screen only when the server answers true; otherwise a no-permission
        // toast is shown, and a failed request shows the server's error text.
        new RequestParams()
                .setUrl(GlobalUrl.API_TEAM_NOTE_PERMISSION)
                .setMethod(RequestMethod.GET)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .setOnResponseClass(BaseBooleanBean.class)
                .setOnResponse(new IResponse<BaseBooleanBean>() {
                    @Override
                    public void onSuccess(BaseBooleanBean data) {
                        if (data.isData()) {
                            NoteTeamActivity.startActivity(requireActivity());
                        } else {
                            ToastUtil.showToast("暂无权限");
                        }
                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }
                })
                .request();
    }

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        super.setListener();
        mBinding.prepare.setOnClickListener(v -> {
            LessonPersonalActivity.startActivity(requireActivity());
        });

        mBinding.groupPrepare.setOnClickListener(v -> {
            LessonGroupActivity.startActivity(requireActivity());
        });
        mBinding.offline.setOnClickListener(v -> LessonOfflineActivity.startActivity(requireActivity()));
        mBinding.online.setOnClickListener(v -> LessonOnlineActivity.startActivity(requireActivity()));
        mBinding.open.setOnClickListener(v -> LessonOpenActivity.startActivity(requireActivity()));
        mBinding.record.setOnClickListener(v -> LessonRecordActivity.startActivity(requireActivity()));
        mBinding.plan.setOnClickListener(v -> LessonPlanActivity.startActivity(requireActivity()));

        // This entry never opens a screen; every tap shows the no-permission toast.
        mBinding.casePrepare.setOnClickListener(v -> ToastUtil.showToast("暂无权限"));
        mBinding.caseGroupPrepare.setOnClickListener(v -> LessonGroupCaseActivity.startActivity(requireActivity()));

        mBinding.dashboard.setOnClickListener(v -> DashboardActivity.startActivity(requireActivity()));

        mBinding.teachingInspection.setOnClickListener(v -> toTeachingInspection());

        mBinding.teamNote.setOnClickListener(v -> toTeamNote());

        mBinding.userManage.setOnClickListener(v -> {
            if (UserManager.isRoleAdmin()) {
                TeacherListActivity.startActivity(requireActivity());
            } else {
                ToastUtil.showToast("暂无权限");
            }
        });
        mBinding.userStudy.setOnClickListener(v -> StudyOnlineActivity.startActivity(requireActivity()));

        mBinding.recordManage.setOnClickListener(v -> {
            if (UserManager.isRoleAdmin()) {
                LessonRecordManageActivity.startActivity(requireActivity());
            } else {
                ToastUtil.showToast("暂无权限");
            }
        });

        mBinding.planManage.setOnClickListener(v -> {
            if (UserManager.isRoleAdmin()) {
                LessonManageActivity.startActivity(requireActivity());
            } else {
                ToastUtil.showToast("暂无权限");
            }
        });
    }
}
